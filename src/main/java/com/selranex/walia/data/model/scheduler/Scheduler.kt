/*
 * Models a daily or weekly cycle as change points: each SchedulerAction gives a value from its
 * time until the next action, wrapping at the end of the cycle. The values list holds the choices,
 * and defaultValueId fills removed spans. Readers go through getOrderedActions, which sorts the
 * shared actions list in place, and getOrderedActionsFromTime, which rotates a copy to start at a
 * given time. The per-day views build on that rotation and prepend the action carried in from
 * before midnight. The editing methods change actions and then call joinActions to drop redundant
 * change points, while the Raw variants skip that step.
 */
package com.selranex.walia.data.model.scheduler

import android.content.Context
import app.scheduler.SchedulerHelper
import app.ui.view.getColorHex
import com.selranex.walia.R
import java.io.Serializable

class Scheduler(
    val schedulerInfo: SchedulerInfo = SchedulerInfo(),
    val elements: SchedulerElements = SchedulerElements(),
    val defaultValueId: String? = null,
    val values: ArrayList<SchedulerValue> = arrayListOf(),
    var actions: ArrayList<SchedulerAction> = arrayListOf()
) :
    Serializable, Cloneable {
    /**
     * Any type string other than "weekly" or "daily" gives UNKNOWN, which getDaysToRepresent maps
     * to 0 days.
     */
    fun getSchedulerType(): SchedulerType {
        return if (schedulerInfo.type == "weekly")
            SchedulerType.WEEKLY
        else if (schedulerInfo.type == "daily")
            SchedulerType.DAILY
        else
            SchedulerType.UNKNOWN

    }

    // sorts the actions in place by their absolute minute in the week
    private fun getOrderedActions(): ArrayList<SchedulerAction> {
        val minutes = actions.map { it.getAbsoluteMinutesInWeek(getSchedulerType()) }
        if (actions.size > 1 && minutes != minutes.sorted()) {
            // This sorts the shared list in place, so every caller of getOrderedActions reorders
            // actions as a side effect. A list already in order is left as it is, so drawing the
            // week doesn't change a scheduler that is being sent on another thread.
            actions.sortWith { action1, action2 ->
                compareValues(
                    action1.getAbsoluteMinutesInWeek(getSchedulerType()),
                    action2.getAbsoluteMinutesInWeek(getSchedulerType())
                )
            }
        }
        // This is the live actions list, not a copy, so callers that add to or remove from the
        // result change the scheduler directly.
        return actions
    }

    // ordered actions starting at the given time, followed by the ones before it
    private fun getOrderedActionsFromTime(day: Int, hour: Int, minute: Int): ArrayList<SchedulerAction> {
        // The actions for which isBeforeTime is false come first, in order, followed by the
        // earlier ones, so the list is rotated to start at the time. For example, actions at day 1
        // 08:00, day 1 12:00 and day 2 09:00, rotated from day 1 10:00, give 12:00, day 2 09:00,
        // then 08:00.
        val orderedActionsFromTime = getOrderedActions().filter {
            !it.isBeforeTime(
                getSchedulerType(),
                day,
                hour,
                minute
            )
        }.toMutableList()
        orderedActionsFromTime.addAll(getOrderedActions().filter {
            it.isBeforeTime(
                getSchedulerType(),
                day,
                hour,
                minute
            )
        })
        // The list is new but holds the same action objects, so changing an element still changes
        // the scheduler.
        return ArrayList(orderedActionsFromTime)
    }

    /**
     * schedulerInfo and defaultValueId are reused as they are, while elements, each value and each
     * action are passed through their own clone into new lists.
     */
    public override fun clone(): Any {
        val newInfo = schedulerInfo
        val newElements = elements.clone() as SchedulerElements
        val newDefaultValue = defaultValueId
        val newValues = ArrayList(values.map { it.clone() as SchedulerValue })
        val newActions = ArrayList(actions.map { it.clone() as SchedulerAction })
        return Scheduler(
            schedulerInfo = newInfo,
            elements = newElements,
            defaultValueId = newDefaultValue,
            values = newValues,
            actions = newActions
        )
    }

    /**
     * Gives id the span from the old time to the new time. Actions swept by that span are dropped,
     * and the value that was active at its end resumes at the new time.
     */
    fun editAction(
        id: String,
        schedulerAction: SchedulerAction?,
        oldDay: Int,
        oldHour: Int,
        oldMinute: Int,
        newDay: Int,
        newHour: Int,
        newMinute: Int,
        isExceptionDay: Boolean
    ) {
        // first remove the action to edit.

        actions.remove(schedulerAction)

        val editedActions = arrayListOf<SchedulerAction>()
        // The edited action always lands at the old time, and the new time only decides where the
        // following value resumes.
        editedActions.add(SchedulerAction(id, arrayListOf(oldDay), oldHour, oldMinute))

        if (oldDay == newDay && oldHour == newHour && oldMinute == newMinute) {
            // With an empty span, the whole list is replaced by this single action.
            actions.clear()
            actions.addAll(editedActions)
        } else {

            // hour and/or week day are different so we must calculate values to sequence
            val valuesToSequence =
                if (SchedulerHelper.isBeforeTime(oldDay, oldHour, oldMinute, newDay, newHour, newMinute))
                    // The span runs forward from the old time to the new one. Here it does not
                    // cross the end of the cycle, so it keeps the actions that are not before the
                    // old time but are before the new time.
                    ArrayList(getOrderedActions().filter { !it.isBeforeTime(getSchedulerType(), oldDay, oldHour, oldMinute) }
                        .filter { it.isBeforeTime(getSchedulerType(), newDay, newHour, newMinute) })
                else {

                    // When the new time is not after the old one, the span wraps past the end of
                    // the cycle. Starting the rotation at the new time and dropping the actions
                    // that lie between the new and old times leaves those from the old time to the
                    // end, then those from the start up to the new time, still in forward order.
                    ArrayList(getOrderedActionsFromTime(newDay, newHour, newMinute)
                        .filter {
                            !(it.isBeforeTime(getSchedulerType(), oldDay, oldHour, oldMinute) && !it.isBeforeTime(
                                getSchedulerType(),
                                newDay,
                                newHour,
                                newMinute
                            ))
                        })
                }


            // now prepare values with previous and next scheduler actions.
            if (valuesToSequence.isNotEmpty() && valuesToSequence.lastOrNull() != null) {
                // The last swept action is the value that was active just before the new time, so
                // it is the one that must continue afterwards.
                val previStart = valuesToSequence.last()
                val previEnd = getNextAction(valuesToSequence.last())

                // If that action already sits at the old time and its successor at the new time,
                // it is added to the list a second time, so removeAll drops it.
                if (previStart.weekDays == arrayListOf(oldDay) && previStart.hour == oldHour && previStart.minute == oldMinute &&
                    previEnd.weekDays == arrayListOf(newDay) && previEnd.hour == newHour && previEnd.minute == newMinute
                ) {
                    // this new action is between same action. should keep old value. (user want to move this in its same place)
                    valuesToSequence.add(previStart)
                } else {
                    // move the previous action to the new time
                    previStart.hour = newHour
                    previStart.minute = newMinute
                    // Moving it to the new time and taking it off the list keeps it through
                    // removeAll. Example: v1 at 08:00, v2 at 10:00 and v3 at 12:00, edited as vX
                    // from 09:00 to 11:00, give v1 08:00, vX 09:00, v2 11:00 and v3 12:00.
                    previStart.weekDays = arrayListOf(newDay)
                    // we want to keep this action, but it is moved and value will change.
                    valuesToSequence.removeAt(valuesToSequence.size - 1)
                }
            } else {
                // take the value of the action that is active at the new time.

                if (getOrderedActionsFromTime(newDay, newHour, newMinute + 1).lastOrNull() != null) {
                    // Rotating from one minute after the new time puts the action active at the
                    // new time last. For example, with v1 at 08:00 and v3 at 12:00, a span from
                    // 09:00 to 11:00 adds v1 at 11:00.
                    val previousAction = getOrderedActionsFromTime(newDay, newHour, newMinute + 1).last()
                    editedActions.add(
                        SchedulerAction(
                            previousAction.valueId,
                            arrayListOf(newDay),
                            newHour,
                            newMinute
                        )
                    )

                } else {
                    // This branch runs only when actions is empty, so the value falls back to
                    // defaultValueId and then to id.
                    val previousAction = getOrderedActionsFromTime(newDay, newHour, newMinute).firstOrNull()
                    editedActions.add(
                        SchedulerAction(
                            previousAction?.valueId ?: defaultValueId ?: id,
                            arrayListOf(newDay),
                            newHour,
                            newMinute
                        )
                    )
                }

            }
            // Both calls work on the live list. The sort inside getOrderedActions then places the
            // added actions before actions is replaced by a fresh copy rotated from day 0 00:00.
            getOrderedActions().removeAll(valuesToSequence)
            getOrderedActions().addAll(editedActions)
            actions = getOrderedActions()
            actions = getOrderedActionsFromTime(0, 0, 0)
        }
        // Merging afterwards removes change points that now repeat their neighbour's value.
        joinActions()
    }

    /**
     * Appends without sorting or joining, so the new action takes its place only when a later call
     * sorts the list.
     */
    fun editRawAction(
        valueId: String,
        previousAction: SchedulerAction?,
        day: Int,
        hour: Int,
        minute: Int
    ) {
        if (previousAction != null) {
            removeRawAction(previousAction)
        }
        // add the new scheduler action.
        actions.add(
            SchedulerAction(valueId, arrayListOf(day), hour, minute)
        )
    }

    /**
     * This never returns null, because an unknown id gives a new SchedulerValue.
     */
    fun getActionValueById(valueId: String?): SchedulerValue {
        return values.firstOrNull { it.id == valueId } ?: SchedulerValue()
    }

    /**
     * For a weekly cycle, the count is 1 when a day is given and 7 when weekDay is null.
     */
    fun getDaysToRepresent(weekDay: Int?): Int {
        return when (getSchedulerType()) {
            SchedulerType.DAILY -> 1
            SchedulerType.WEEKLY -> weekDay?.let { 1 } ?: 7
            else -> 0
        }
    }

    fun getFirstDefaultActionInDay(weekDay: Int): SchedulerAction? {
        // first action in the day that has the default value.

        return getSchedulerActionsInDay(weekDay).firstOrNull { it.valueId == defaultValueId }
            ?.run {
                // A matching action that begins before this day's midnight was carried in from
                // earlier, so a copy clamped to 00:00 of weekDay is returned instead of it.
                if (isBeforeTime(getSchedulerType(), weekDay, 0, 0)) {
                    SchedulerAction().apply {
                        this.valueId = this@run.valueId
                        this.weekDays = arrayListOf(weekDay)
                        this.hour = 0
                        this.minute = 0
                    }
                } else this
            }

    }

    /**
     * Uses the list in its current order without sorting it first. An empty list returns the
     * action itself.
     */
    fun getNextAction(
        action: SchedulerAction,
        isDuplicated: Boolean = false
    ): SchedulerAction {
        // returns the action after the given one, wrapping to the start of the list after the last one.
        return if (actions.isNotEmpty()) {
            val actionIndex =
                SchedulerHelper.indexOfAction(action, actions)
            try {
                actions[actionIndex + 1]
            } catch (ex: IndexOutOfBoundsException) {
                // When the index runs off the end, isDuplicated makes the wrap skip to the second
                // element, or to the first if there is only one.
                if (isDuplicated) {
                    try {
                        actions[1]
                    } catch (ex2: IndexOutOfBoundsException) {
                        actions[0]
                    }
                } else actions[0]
            }
        } else {
            action
        }
    }

    fun getNextFreeColor(context: Context): String {
        val noColor = context.getColorHex(R.color.simon_white, false)
        val colors = SchedulerHelper.weekColors(context)
        val occurrences = colors.map { color ->
            val occurrencesList = values.filter {
                it.color == color
            }
            Pair(color, occurrencesList.size)
        }

        // Picks the palette colour used by the fewest values, taking the first on ties. For
        // example, palette red, green, blue and values red, red, green give blue. An empty palette
        // gives the white fallback.
        val minColor = occurrences.minByOrNull { it.second }?.first ?: noColor

        return minColor


    }

    /**
     * Suggests a start and end for a new interval on day, based on the action that covers the
     * chosen space.
     */
    fun getProposedIntervals(
        day: Int,
        firstInSpaceAction: SchedulerAction?
    ): Pair<SchedulerAction, SchedulerAction> {
        var start: SchedulerAction
        val end: SchedulerAction

        if (firstInSpaceAction == null) {
            // With no covering action, the fixed proposal is 12:00 to 13:00 with value id "-1".
            start = SchedulerAction("-1", arrayListOf<Int>(day), 12, 0)
            end = SchedulerAction("-1", arrayListOf<Int>(day), 13, 0)
        } else {

            // A non-default action already spans to its successor, so that span is proposed as it
            // is.
            if (firstInSpaceAction.valueId != defaultValueId) {
                start = firstInSpaceAction
                end = getNextAction(firstInSpaceAction)
            } else {

                start = firstInSpaceAction
                // A default action carried in from an earlier day is clamped to this day's
                // midnight.
                if (firstInSpaceAction.isBeforeTime(getSchedulerType(), day, 0, 0)) {
                    // wrap.
                    start = SchedulerAction().apply {
                        this.valueId = firstInSpaceAction.valueId
                        this.weekDays = arrayListOf(day)
                        this.hour = 0
                        this.minute = 0
                    }
                }

                val firstActionFromStart =
                    getOrderedActionsFromTime(day, start.hour, start.minute).first()

                val nextAction = getNextAction(firstActionFromStart)
                // end is the next action when it starts within the next hour, otherwise one hour after start.
                val startAbsoluteMinutes =
                    start.weekDays[0] * 24 * 60 + start.hour * 60 + start.minute
                // The distance uses weekDays[0] * 1440 plus minutes. For example, a start at day 2
                // 10:00 is 3480, and a next action at day 2 10:30 is 3510, which gives 30.
                val minutesToNext =
                    nextAction.weekDays[0] * 24 * 60 + nextAction.hour * 60 + nextAction.minute - startAbsoluteMinutes

                // Only a next action 1 to 59 minutes ahead shortens the interval. A zero, negative
                // (wrapped) or longer distance falls back to start plus 60, so day 2 10:00 with
                // the next action at 12:00 ends at minute 3540.
                if (minutesToNext in 1..59) {
                    end = SchedulerAction(
                        start.valueId,
                        arrayListOf(nextAction.weekDays[0]),
                        nextAction.hour,
                        nextAction.minute
                    )
                } else {
                    // default behaviour: 60 min further.
                    val tempTime = SchedulerHelper.wrapWeekMinutes(
                        start,
                        startAbsoluteMinutes + 60
                    )

                    end = tempTime
                }
            }
        }

        return Pair(start, end)
    }

    // return absolute actions ordered inside one day.
    fun getRawSchedulerActionsInDay(position: Int): ArrayList<SchedulerAction> {
        // Unlike getSchedulerActionsInDay, this adds no carried-in action, so a day without its
        // own actions gives an empty list.
        val restart = getOrderedActionsFromTime(position, 0, 0)
        return ArrayList(restart.filter {
            SchedulerHelper.firstWeekDay(
                it.weekDays,
                getSchedulerType()
            ) == position
        })
    }

    // fraction of the day covered by the action, used to draw its interval.
    fun getRelativeActionMinutesInDay(position: Int, currentAction: SchedulerAction): Double {
        // The returned number is the action's share of 1440 minutes, not a minute count.
        val actionsInDay = getSchedulerActionsInDay(position)
        val actionIndex = SchedulerHelper.indexOfAction(currentAction, actionsInDay)

        val nextAction = run {
            if (actionsInDay.size > actionIndex + 1) {
                // The first entry not at 00:00 is the one carried in from earlier, so its share
                // runs from midnight to the next action. For example, a list of 20:00 carried in,
                // then 08:00 and 17:00, gives 480, 540 and 420 minutes, which sum to 1440.
                if (actionIndex == 0 && (currentAction.hour != 0 || currentAction.minute != 0)) {
                    (actionsInDay[actionIndex + 1].hour * 60 + actionsInDay[actionIndex + 1].minute).toDouble()
                } else {
                    (actionsInDay[actionIndex + 1].hour * 60 + actionsInDay[actionIndex + 1].minute - (currentAction.hour * 60 + currentAction.minute)).toDouble()
                }
            } else {
                // A lone action fills the whole day, while the last of several runs until
                // midnight.
                if (actionsInDay.size == 1)
                    1440.toDouble()
                else {
                    (1440 - (currentAction.hour * 60 + currentAction.minute)).toDouble()
                }


            }
        }
        return (nextAction / 1440.toDouble())

    }

    fun getSchedulerActionsInDay(position: Int): ArrayList<SchedulerAction> {
        // The rotation from this day's 00:00 puts last the latest action before midnight, which is
        // the one active when the day starts.
        val restart = getOrderedActionsFromTime(position, 0, 0)
        // get those in position first week day
        val actionsInDay =
            restart.filter { SchedulerHelper.firstWeekDay(it.weekDays, getSchedulerType()) == position }
        val sortedActionsInDay = ArrayList(actionsInDay)
        if (sortedActionsInDay.isNotEmpty()) {
            // in case first one is not at 00:00 then, add the action active at the start of the day
            if (!(sortedActionsInDay.first().hour == 0 && sortedActionsInDay.first().minute == 0)) {

                // For example, v1 at day 0 17:00 and v3 at day 1 09:00, for day 1, give the
                // carried 17:00 first and then 09:00.
                if (!sortedActionsInDay.contains(restart.last())) {
                    sortedActionsInDay.add(0, restart.last())
                } else if (restart.last() != sortedActionsInDay.first()) {
                    // When the carried-in action is itself one of this day's actions, as when only
                    // this day has actions, a new action built from its fields with a trailing
                    // true is put in front. This avoids listing the same object twice.
                    sortedActionsInDay.add(
                        0,
                        SchedulerAction(
                            restart.last().valueId,
                            restart.last().weekDays,
                            restart.last().hour,
                            restart.last().minute,
                            true
                        )
                    )
                }
            }
        } else {
            // last in list
            val initAction =
                if (restart.isNotEmpty()) restart.last() else SchedulerAction()
            // A day without its own actions shows only the carried-in action, or a blank
            // SchedulerAction when there are none, so the result is never empty.
            sortedActionsInDay.add(0, initAction)
        }

        return sortedActionsInDay
    }

    // in change mode the default value is left out.
    fun getValues(actionViewMode: ActionViewMode): ArrayList<SchedulerValue> {
        return when (actionViewMode) {
            // AS_BLOCK hands out the live values list, so changes to the result change the
            // scheduler.
            ActionViewMode.AS_BLOCK -> values
            ActionViewMode.AS_CHANGE -> ArrayList(values.filter { it.id != defaultValueId })
        }
    }
    /**
     * Removes change points that add nothing, then returns the live actions list.
     */
    fun joinActions(): ArrayList<SchedulerAction> {
        val toRemove = mutableListOf<SchedulerAction>()
        // This call also sorts actions in place, which keeps the removeAt(0) below on the earliest
        // action.
        val ordered = getOrderedActionsFromTime(0, 0, 0)

        if (ordered.isNotEmpty()) {
            ordered.forEachIndexed { index, action ->
                if (index < ordered.lastIndex) {
                    val next = ordered[index + 1]
                    if (next.valueId == action.valueId) {
                        // When an action has the same value as the one before it, it changes
                        // nothing. A run v1, v1, v1 keeps only the first.
                        toRemove.add(ordered[index + 1])
                    } else if (next.getAbsoluteMinutesInWeek(getSchedulerType()) == action.getAbsoluteMinutesInWeek(getSchedulerType())) {
                        // When two actions with different values share a minute, the earlier one
                        // in the list is dropped.
                        toRemove.add(action)
                    }
                }
            }
        }
        actions.removeAll(toRemove)
        if (actions.isNotEmpty()) {
            // The last action's value wraps into the start of the cycle, so a first action with
            // that same value is redundant. For example, v1 08:00, v1 10:00, v2 14:00 and v1 20:00
            // become v2 14:00 and v1 20:00.
            if (actions.size > 1 && actions.first().valueId == actions.last().valueId) {
                actions.removeAt(0)
            }
        }

        return actions
    }

    /**
     * Returns this for chaining and does not join or reassign any value.
     */
    fun removeRawAction(action: SchedulerAction): Scheduler {
        // should remove exactly the absolute value and associated value.
        actions.remove(action)

        return this
    }

    fun removeSchedulerAction(action: SchedulerAction): Scheduler {
        // when removing should set value to the default value if not already.
        if (defaultValueId != null && action.valueId != defaultValueId) {
            // With a default value, a non-default action is kept but switched to the default, so
            // its span merges into its neighbours. The passed object itself is changed.
            action.valueId = defaultValueId
        } else {
            actions.remove(action)
        }
        actions = actions

        actions = joinActions()

        // A single remaining action covers the whole cycle, so it is moved to day 0 00:00.
        if (actions.size == 1) {
            actions[0].weekDays = arrayListOf(0)
            actions[0].hour = 0
            actions[0].minute = 0
        }

        return this
    }

    fun removeSchedulerValue(value: SchedulerValue): Scheduler {
        // change those values to default and collapse if it needs.
        val newActions: ArrayList<SchedulerAction>
        if (defaultValueId != null) {
            // The default value itself is never removed, but the join below still runs.
            if (value.id != defaultValueId) {
                values.remove(value)
                actions.filter { it.valueId == value.id }
                    .forEach { it.valueId = defaultValueId }
            }

            // The actions that used the removed value now carry the default.
            newActions = actions
        } else {
            values.remove(value)
            // Without a default, the actions of the removed value are dropped, and the previous
            // action's value extends over their spans.
            newActions = ArrayList(actions.filter { it.valueId != value.id })

        }

        actions = newActions
        actions = joinActions()
        return this

    }


    // removes the value and its actions without joining actions.
    fun removeSchedulerValueRaw(value: SchedulerValue): Scheduler {

        // remove all actions with that value
        val filtered = actions.filter { it.valueId != value.id }
        // The list is replaced, so actions are neither joined nor reassigned to another value.
        actions = ArrayList(filtered)

        // it also needs to be removed in values.
        values.remove(value)

        return this
    }

}
