/*
 * Serializable base model for a device sensor, made of an id, a type string and a format that
 * tells which subclass shape it has. getSensorType maps the type string to a SensorType.
 * getSensorAlarmIssue builds on that mapping to turn alarm types into DeviceModel issues.
 * getSensorValueText formats a readable value for whichever sensor subclass it is given.
 */
package com.selranex.walia.data.model

import android.content.Context
import com.selranex.walia.R
import com.selranex.walia.data.enums.SensorType
import com.selranex.walia.data.preferences.PreferenceHelper
import java.io.Serializable

open class DeviceSensorModel(open var id: String,
                             open var type: String,
                             var sensorFormat: SensorFormat): Serializable {

    /**
     * The multilevel subclass passes MULTILEVEL to this constructor.
     */
    enum class SensorFormat {
        MULTILEVEL,
        BINARY,
        EVENT
    }

    fun getSensorType(): SensorType {
        // Exact, case-sensitive comparison against each enum label. Any string not listed here,
        // including an empty one, gives UNKNOWN.
        return when {
            type == SensorType.TEMPERATURE.label ->
                SensorType.TEMPERATURE
            type == SensorType.HUMIDITY.label ->
                SensorType.HUMIDITY
            type == SensorType.POWER.label ->
                SensorType.POWER
            type == SensorType.ELECTRIC_CURRENT.label ->
                SensorType.ELECTRIC_CURRENT
            type == SensorType.VOLTAGE.label ->
                SensorType.VOLTAGE
            type == SensorType.FLOOD.label ->
                SensorType.FLOOD
            type == SensorType.SMOKE.label ->
                SensorType.SMOKE
            type == SensorType.GAS.label ->
                SensorType.GAS
            type == SensorType.OVER_HEATING.label ->
                SensorType.OVER_HEATING
            type == SensorType.UNDER_HEATING.label ->
                SensorType.UNDER_HEATING
            type == SensorType.OPEN_WINDOW.label ->
                SensorType.OPEN_WINDOW
            type == SensorType.OPEN_DOOR.label ->
                SensorType.OPEN_DOOR
            type == SensorType.ANTI_FREEZE.label ->
                SensorType.ANTI_FREEZE
            type == SensorType.INTRUSION_SHOCK.label ->
                SensorType.INTRUSION_SHOCK
            type == SensorType.MOTION.label ->
                SensorType.MOTION
            else ->
                SensorType.UNKNOWN
        }
    }

    /**
     * Formats the sensor argument, not the receiver, by checking its runtime class. Unrecognised
     * subclasses show "-".
     */
    fun getSensorValueText(context: Context, preferences: PreferenceHelper, sensor: DeviceSensorModel): String {
        when (sensor) {
            is DeviceInfoSensorsEventModel -> {

                // seen true means no pending events and false means a new event. Any other value,
                // such as null, shows "-".
                return when (sensor.seen) {
                    true -> {
                        context.getString(R.string.sensor_no_events)
                    }
                    false -> {
                        context.getString(R.string.sensor_new_event)
                    }
                    else -> {
                        "-"
                    }
                }
            }
            is DeviceInfoSensorsMultilevelModel -> {
                // Checked before conversion, because getMagnitudeValue would turn null into 0.0
                // and show a false zero.
                if (sensor.value == null) {
                    return "-"
                }
                val magValueInUserScale = sensor.getMagnitudeValueInUserScale(preferences)
                // The device's own precision is passed here, not the value from
                // getPrecisionInUserScale.
                return magValueInUserScale.getString(context, sensor.precision)
            }
            is DeviceInfoSensorsBinaryModel -> {
                // true and false map to the on and off strings. Anything else shows "-".
                return when (sensor.value) {
                    true -> {
                        context.getString(R.string.sensor_on)
                    }
                    false -> {
                        context.getString(R.string.sensor_off)
                    }
                    else -> {
                        "-"
                    }
                }
            }
            else -> {
                return "-"
            }
        }
    }

    /**
     * Nine types map to an alarm issue. UNDER_HEATING, the measurement types such as TEMPERATURE
     * and POWER, and UNKNOWN give null.
     */
    fun getSensorAlarmIssue(): DeviceModel.DeviceIssues? {
        return when (getSensorType()) {
            SensorType.FLOOD ->
                DeviceModel.DeviceIssues.FLOOD_ALARM
            SensorType.SMOKE ->
                DeviceModel.DeviceIssues.SMOKE_ALARM
            SensorType.GAS ->
                DeviceModel.DeviceIssues.GAS_ALARM
            SensorType.INTRUSION_SHOCK ->
                DeviceModel.DeviceIssues.SHOCK_ALARM
            SensorType.MOTION ->
                DeviceModel.DeviceIssues.MOTION_ALARM
            SensorType.ANTI_FREEZE ->
                DeviceModel.DeviceIssues.ANTIFREEZE_ALARM
            SensorType.OVER_HEATING ->
                DeviceModel.DeviceIssues.OVER_HEATING_ALARM
            SensorType.OPEN_WINDOW ->
                DeviceModel.DeviceIssues.OPEN_WINDOW_ALARM
            SensorType.OPEN_DOOR ->
                DeviceModel.DeviceIssues.OPEN_DOOR_ALARM
            else ->
                null
        }
    }
}
