/*
 * A scheduled point: a value id, week days and a time of day, with helpers for labels and minute
 * offsets used to order points.
 */
package com.selranex.walia.data.model.scheduler

import android.content.Context
import app.scheduler.SchedulerHelper
import java.io.Serializable

class SchedulerAction(
    var valueId: String = "-1",
    var weekDays: ArrayList<Int> = arrayListOf(0),
    var hour: Int = 0,
    var minute: Int = 0,
    var isDuplicated: Boolean? = false
) : Serializable, Cloneable {

    public override fun clone(): Any {
        return SchedulerAction(valueId, ArrayList(weekDays), hour, minute, isDuplicated)
    }

    fun dayAndTimeString(context: Context?, type: SchedulerType?): String {
        var str = ""
        if (type == SchedulerType.WEEKLY && weekDays.isNotEmpty()) {
            // The first weekDays entry indexes WeekDay.values(), so it must be a valid ordinal.
            str = "" + context?.getString(WeekDay.values()[(weekDays.first() as Number).toInt()].shortName)
        }
        return "$str ${timeString()}"
    }

    fun getAbsoluteMinutesInDay() = hour * 60 + minute

    /**
     * Minutes from week start: the day from SchedulerHelper.firstWeekDay times 1440, plus the
     * minutes in the day.
     */
    fun getAbsoluteMinutesInWeek(schedulerType: SchedulerType) =
        SchedulerHelper.firstWeekDay(this.weekDays, schedulerType) * 24 * 60 + hour * 60 + minute

    fun isBeforeTime(schedulerType: SchedulerType, day: Int, hour: Int, minute: Int) =
        getAbsoluteMinutesInWeek(schedulerType) < day * 24 * 60 + hour * 60 + minute

    /**
     * Hour 7 and minute 5 give "07:05".
     */
    fun timeString() = "${if (hour < 10) "0$hour" else "$hour"}:${if (minute < 10) "0$minute" else "$minute"}"
    override fun toString() = "$valueId -> $weekDays, ${timeString()}, isDuplicated: $isDuplicated"
}
