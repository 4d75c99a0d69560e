/*
 * Minute counts: MINUTES_IN_DAY = 24 * 60 = 1440, and MINUTES_IN_WEEK = 1440 * 7 = 10080.
 */
package com.selranex.walia.data.model.scheduler;

public final class SchedulerKt {

    public static final int MINUTES_IN_DAY = 24 * 60;

    public static final int MINUTES_IN_WEEK = MINUTES_IN_DAY * 7;
}
