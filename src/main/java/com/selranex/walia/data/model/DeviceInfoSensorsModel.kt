/*
 * Keeps a device's sensors in three typed lists and exposes them merged, looked up by type, or
 * filtered into alarm issues. The merged list is always in the order event, binary, then
 * multilevel, so earlier lists win type lookups.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.SensorType
import java.io.Serializable

class DeviceInfoSensorsModel(
    var event: ArrayList<DeviceInfoSensorsEventModel>,
    var binary: ArrayList<DeviceInfoSensorsBinaryModel>,
    var multilevel: ArrayList<DeviceInfoSensorsMultilevelModel>
) : Serializable {

    /**
     * Set once at construction: 0 when any sensor exists, otherwise null; later changes to the
     * lists do not update it.
     */
    var displaySensorIndex: Int? = if (getSensorList().isNotEmpty()) 0 else null

    // Return null if the sensor isn't in the list
    fun getSensorIdBySensorType(senorType: SensorType): String? {
        for (sensor in getSensorList()) {
            if (sensor.getSensorType() == senorType) return sensor.id
        }
        return null
    }

    fun getSensorList() = ArrayList<DeviceSensorModel>().apply {
        addAll(event)
        addAll(binary)
        addAll(multilevel)
    }

    /**
     * Recomputed on each read: binary sensors with value true and seen false come first, then
     * events whose seen is exactly false; a null value or null seen adds nothing.
     */
    val alarmIssues: ArrayList<DeviceModel.DeviceIssues?> get() = ArrayList<DeviceModel.DeviceIssues?>().apply {
        // Binary Alarm Sensors
        addAll(
            binary.filter { binarySensor ->
                binarySensor.value == true && !binarySensor.seen
            }.map { activeSensor ->
                activeSensor.getSensorAlarmIssue()
            }
        )
        // Event Alarm Sensors
        addAll(
            event.filter { eventSensor ->
                eventSensor.seen == false
            }.map { activeSensor ->
                activeSensor.getSensorAlarmIssue()
            }
        )
    }
}
