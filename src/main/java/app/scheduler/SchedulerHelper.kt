/*
 * Builds and queries weekly thermostat schedules: createScheduler assembles a Scheduler from
 * elementsFor, valuesFor and actionsForMode, and each default value carries device changes made by
 * changesFor through thermostatMap. The other helpers serve the schedule editor with week-day
 * lookups and labels, hour and minute picker labels, minute-of-week arithmetic for ordering and
 * wrapping actions, action equality and lookup, and the next free value id. The object keeps no
 * state, so its functions can be called in any order.
 */
package app.scheduler

import android.content.Context
import app.dialog.DeviceMapper
import app.ui.view.getColorHex
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.model.scheduler.DeviceValuesChanges
import com.selranex.walia.data.model.scheduler.DeviceValuesToSchedule
import com.selranex.walia.data.model.scheduler.PropertiesToSchedule
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerAction
import com.selranex.walia.data.model.scheduler.SchedulerChanges
import com.selranex.walia.data.model.scheduler.SchedulerElements
import com.selranex.walia.data.model.scheduler.SchedulerInfo
import com.selranex.walia.data.model.scheduler.SchedulerType
import com.selranex.walia.data.model.scheduler.SchedulerValue
import com.selranex.walia.data.model.scheduler.SchedulerValue.ThermostatDefaultSchedulerValues
import com.selranex.walia.data.model.scheduler.WeekDay
import com.selranex.walia.data.preferences.PreferenceHelper

object SchedulerHelper {
    /**
     * Only weekly schedules use the day list; any other type, or an empty list, gives 0, otherwise
     * the first stored entry is returned, not the smallest.
     */
    fun firstWeekDay(weekDays: ArrayList<Int>, schedulerType: SchedulerType): Int {
        return when (schedulerType) {
            SchedulerType.WEEKLY -> {
                if (weekDays.isNotEmpty()) {
                    weekDays.first()
                } else 0
            }
            else -> 0
        }
    }

    /**
     * Matches on each day's index field, and an index that no day carries falls back to MONDAY
     * instead of failing.
     */
    fun weekDayFromIndex(index: Int): WeekDay {
        return listOf(
            WeekDay.MONDAY,
            WeekDay.TUESDAY,
            WeekDay.WEDNESDAY,
            WeekDay.THURSDAY,
            WeekDay.FRIDAY,
            WeekDay.SATURDAY,
            WeekDay.SUNDAY,
        ).firstOrNull { index == it.index } ?: WeekDay.MONDAY
    }

    /**
     * Weekly schedules get seven localized short names in Monday-to-Sunday order, with empty
     * strings when context is null; any other type, including null, gets one empty label.
     */
    fun weekDayShortNames(context: Context?, type: SchedulerType?): Array<String> {
        return if (type == SchedulerType.WEEKLY)
            arrayOf(
                context?.getString(WeekDay.MONDAY.shortName) ?: "",
                context?.getString(WeekDay.TUESDAY.shortName) ?: "",
                context?.getString(WeekDay.WEDNESDAY.shortName) ?: "",
                context?.getString(WeekDay.THURSDAY.shortName) ?: "",
                context?.getString(WeekDay.FRIDAY.shortName) ?: "",
                context?.getString(WeekDay.SATURDAY.shortName) ?: "",
                context?.getString(WeekDay.SUNDAY.shortName) ?: ""
            )
        else arrayOf("")

    }

    /**
     * Splits a minute count into day, hour and minute, keeping only the value id of the given
     * action, so fields not passed here take the constructor's defaults; for example 3,000 minutes
     * gives day 2 (2,880), hour 2 (120) and minute 0.
     */
    private fun normalizeAction(action: SchedulerAction, minutes: Int): SchedulerAction {
        val days = minutes / 1_440
        val remainedAfterDays = minutes - (days * 1_440)

        val hours = (remainedAfterDays) / 60
        val reminedAfterHours = remainedAfterDays - (hours * 60)

        // Shadows the parameter, so from here minutes means the remainder under one hour.
        val minutes = reminedAfterHours

        return SchedulerAction(
            action.valueId,
            arrayListOf(days),
            hours,
            minutes
        )

    }

    /**
     * Wrap minutes from week minutes (7 * 24 * 60)
     */
    fun wrapWeekMinutes(refAction: SchedulerAction, minutes: Int): SchedulerAction {
        // Subtracts one week only once and only above 10,080: 10,100 becomes 20 and normalizes to
        // day 0, 00:20, while exactly 10,080 is kept and normalizes to day 7.
        val m = if (minutes > 10_080) minutes - 10_080 else minutes

        return normalizeAction(refAction, m)
    }

    /**
     * Compares field by field, including isDuplicated; the weekDays lists are compared element by
     * element through ArrayList equality.
     */
    fun isSameAction(a1: SchedulerAction, a2: SchedulerAction) =
        a1.valueId == a2.valueId
                && a1.weekDays == a2.weekDays
                && a1.hour == a2.hour
                && a1.minute == a2.minute
                && a1.isDuplicated == a2.isDuplicated

    /**
     * Linear search with isSameAction; the counter is bumped before the test so the first item
     * reports 0, and no match or an empty list gives -1.
     */
    fun indexOfAction(action: SchedulerAction, actionsList: ArrayList<SchedulerAction>): Int {
        var index = -1
        for (item in actionsList) {
            index++
            if (isSameAction(item, action)) {
                return index
            }
        }

        return -1
    }

    /**
     * Resolves five color resources to hex strings, keeping the fixed order from white to red.
     */
    fun weekColors(context: Context): ArrayList<String> = arrayListOf(
        context.getColorHex(R.color.simon_white, false),
        context.getColorHex(R.color.simon_yellow, false),
        context.getColorHex(R.color.simon_orange, false),
        context.getColorHex(R.color.simon_strong_orange, false),
        context.getColorHex(R.color.simon_red, false)
    )

    /**
     * Builds a fresh weekly scheduler for one device: four default values (OFF, COMFORT, SLEEPING,
     * AWAY) whose changes target the given set-point mode, default value id "0", and either no
     * actions or a single day-0 00:00 block, depending on the view mode.
     */
    fun createScheduler(
        context: Context,
        deviceId: String,
        setPointModeId: ThermostatMode,
        actionViewMode: ActionViewMode,
    ): Scheduler {
        // Returns the scheduler info with default values
        fun schedulerInfo() = SchedulerInfo(
            name = context.getString(R.string.device_schedulers),
            type = "weekly",
            propertyType = setPointModeId.label,
        )

        return Scheduler(
            schedulerInfo = schedulerInfo(),
            elements = elementsFor(deviceId, setPointModeId),
            defaultValueId = "0",
            values = valuesFor(context, deviceId, setPointModeId),
            actions = actionsForMode(actionViewMode),
        )
    }

    /**
     * Wraps one device's thermostat property map in a single-entry changes list; a null
     * temperature becomes a set point of 0 inside thermostatMap.
     */
    fun changesFor(
        deviceId: String,
        setPointModeId: ThermostatMode,
        temperature: Float?,
    ) =
        SchedulerChanges(
            arrayListOf(
                DeviceValuesChanges(
                    id = deviceId,
                    propertiesToChange = PropertiesToSchedule(
                        thermostat = thermostatMap(setPointModeId, temperature),
                    ),
                )
            )
        )

    fun thermostatSetPointText(
        context: Context?,
        preferences: PreferenceHelper,
        device: DeviceModel?,
        setPointModeId: ThermostatMode,
        schedulerValue: SchedulerValue,
    ): String {
        // Null when the device, its thermostat or its default is missing, and it is passed on as
        // it is.
        val setPointMode = device?.thermostat?.default?.getSetPoint(setPointModeId.label)

        // Gives an empty string when context is null, the value has no device changes, or any step
        // of the property chain is null; otherwise only the first device change is formatted.
        return context?.let {
            schedulerValue.changes.deviceValuesChanges.firstOrNull()?.let { scheduleChanged ->
                scheduleChanged.propertiesToChange?.getThermostatSetPointValue(
                    preferences, setPointMode, setPointModeId.label
                )?.getString(context, 1)
            }
        } ?: ""
    }

    /**
     * Uses the mode label both as id and as shouldTurnOn, and returns the built thermostat as a
     * map, or null if DeviceMapper gives no thermostat.
     */
    private fun thermostatMap(setPointModeId: ThermostatMode, temperature: Float?) =
        DeviceMapper.createThermostatDevice(
            id = setPointModeId.label,
            shouldTurnOn = setPointModeId.label,
            setPointValue = temperature ?: 0f
        ).thermostat?.toMap()

    /**
     * AS_CHANGE schedules start with no actions; AS_BLOCK ones start with one action at day 0,
     * 00:00, pointing to value "0".
     */
    private fun actionsForMode(actionViewMode: ActionViewMode) = when (actionViewMode) {
        ActionViewMode.AS_CHANGE -> ArrayList()
        ActionViewMode.AS_BLOCK -> arrayListOf(
            SchedulerAction(
                "0", // first value always initializes with 0 default index
                weekDays = arrayListOf(0),
                hour = 0,
                minute = 0
            )
        )
    }

    /**
     * Declares which device and properties the scheduler controls; the temperature is null here,
     * so the set point in this template map is 0.
     */
    private fun elementsFor(deviceId: String, setPointModeId: ThermostatMode) =
        SchedulerElements(
            devicesToSchedule = arrayListOf(
                DeviceValuesToSchedule(
                    id = deviceId,
                    propertiesToSchedule = PropertiesToSchedule(
                        thermostat = thermostatMap(
                            setPointModeId,
                            null
                        ),
                    )
                )
            )
        )

    /**
     * Each default keeps its own id from the enum rather than its list position, and nextValueId
     * later works from those ids.
     */
    private fun valuesFor(
        context: Context,
        deviceId: String,
        setPointModeId: ThermostatMode,
    ) = arrayListOf(
        createDefaultValue(
            context,
            deviceId,
            setPointModeId,
            ThermostatDefaultSchedulerValues.OFF
        ),
        createDefaultValue(
            context,
            deviceId,
            setPointModeId,
            ThermostatDefaultSchedulerValues.COMFORT
        ),
        createDefaultValue(
            context,
            deviceId,
            setPointModeId,
            ThermostatDefaultSchedulerValues.SLEEPING
        ),
        createDefaultValue(
            context,
            deviceId,
            setPointModeId,
            ThermostatDefaultSchedulerValues.AWAY
        ),
    )

    /**
     * Resolves the default's title and color resources and attaches its preset temperature as the
     * device change.
     */
    private fun createDefaultValue(
        context: Context,
        deviceId: String,
        setPointModeId: ThermostatMode,
        type: ThermostatDefaultSchedulerValues,
    ) = SchedulerValue(
        id = type.id,
        title = context.getString(type.title),
        color = context.getColorHex(type.color, false),
        changes = changesFor(deviceId, setPointModeId, type.temperature)
    )

    /**
     * Makes labels from start to end inclusive in steps of by, padding single digits with a zero;
     * for example (0, 55, 5) gives 00, 05 … 55, twelve labels. The range throws if by is not
     * positive, and start greater than end yields an empty array.
     */
    fun timeRange(start: Int, end: Int, by: Int = 1): Array<String> {
        var arrayListOfLabels = arrayListOf<String>()
        for (i in start..end step by) {
            arrayListOfLabels.add(if (i < 10) "0$i" else i.toString())
        }

        return arrayListOfLabels.toTypedArray()
    }

    /**
     * Twenty-four labels, 00 through 23.
     */
    fun hourOptions() = timeRange(0, 23)

    /**
     * Twelve labels in five-minute steps, 00 through 55.
     */
    fun minuteOptions() = timeRange(0, 55, 5)


    /**
     * Converts both times to minutes from day 0 and compares them strictly: day 1 08:00 (1,920) is
     * before day 1 08:05 (1,925), and equal times return false.
     */
    fun isBeforeTime(
        day1: Int,
        hour1: Int,
        minute1: Int,
        day2: Int,
        hour2: Int,
        minute2: Int,
    ) = (day1 * 24 * 60) + (hour1 * 60) + minute1 < (day2 * 24 * 60) + (hour2 * 60) + minute2

    /**
     * Returns one more than the largest numeric value id and skips ids that do not parse as
     * integers; a null scheduler, no values or no numeric ids give "0", and ids 0, 1 and 3 give
     * "4".
     */
    fun nextValueId(scheduler: Scheduler?): String {
        if (scheduler == null) return "0"

        val keys = scheduler.values.map {
            it.id.toIntOrNull()
        }.filterNotNull()

        return (keys.maxOrNull()?.plus(1) ?: 0).toString()
    }
}
