/*
 * Checks two in-place edits of a weekly Scheduler's action list, built by the weekly helper with
 * every other part empty. The first test keeps an iterator over getActions while
 * getSchedulerActionsInDay runs, so it fails if an already ordered list is rewritten. The second
 * edits the week's only action and compares the list's toString, so the expected text fixes both
 * the order and the action that was added.
 */
package com.selranex.walia.data.model.scheduler;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

public class SchedulerTest {

    private static Scheduler weekly(SchedulerAction... actions) {
        return new Scheduler(new SchedulerInfo(null, "", "weekly", true, ""), new SchedulerElements(), "0",
                new ArrayList<>(), new ArrayList<>(Arrays.asList(actions)));
    }

    /** Drawing a day orders the actions in place; one in order is left as it is, as it may be being sent meanwhile. */
    @Test
    public void drawingADayOrdersTheActionsButLeavesAnOrderedListUntouched() {
        // Both actions fall on day 4; comfort then off is the sorted order, as the second half of
        // the test confirms.
        SchedulerAction comfort = new SchedulerAction("1", new ArrayList<>(Arrays.asList(4)), 2, 0, false);
        SchedulerAction off = new SchedulerAction("0", new ArrayList<>(Arrays.asList(4)), 7, 0, false);
        Scheduler ordered = weekly(comfort, off);
        Iterator<SchedulerAction> sending = ordered.getActions().iterator();
        sending.next();
        ordered.getSchedulerActionsInDay(4);
        assertEquals(off, sending.next()); // a re-sorted list throws ConcurrentModificationException here

        // Given in reverse, the list is sorted in place, so getActions afterwards returns comfort
        // then off.
        Scheduler unordered = weekly(off, comfort);
        unordered.getSchedulerActionsInDay(4);
        assertEquals(Arrays.asList(comfort, off), unordered.getActions());
    }

    /** A block made of the week's only action ends where asked: the default value follows it. */
    @Test
    public void aBlockEditedFromTheWeeksOnlyActionEndsOnTheDefaultValue() {
        SchedulerAction comfort = new SchedulerAction("1", new ArrayList<>(Arrays.asList(0)), 0, 0, false);
        Scheduler scheduler = weekly(comfort);
        // The edit keeps the action at 00:00 and adds one with value 0 at 08:00, as the expected
        // string shows.
        scheduler.editAction("1", comfort, 0, 0, 0, 0, 8, 0, false);
        assertEquals("[1 -> [0], 00:00, isDuplicated: false, 0 -> [0], 08:00, isDuplicated: false]", scheduler.getActions().toString());
    }
}
