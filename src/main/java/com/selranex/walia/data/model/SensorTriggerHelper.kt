/*
 * Holds one sensor-trigger entry: device and sensor ids, device name, delay, subtype, icon
 * resource and type. It is Serializable and open for subclassing, with custom equality and
 * hashing.
 */
package com.selranex.walia.data.model

import java.io.Serializable

open class SensorTriggerHelper : Serializable {
    var deviceId: String = ""
    var sensorId: String = ""
    var deviceName: String = ""
    var delay: Int = 0
    var subtype: String = ""
    var iconResource: Int = 0
    var type: String = ""

    /**
     * Two helpers are equal when deviceId, sensorId and their toString() results all match. No
     * other field is compared directly.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is SensorTriggerHelper -> other.deviceId == deviceId && other.toString() == toString() && other.sensorId == sensorId
        else -> false
    }

    /**
     * Folds all seven fields into a hash, starting from deviceName. Each later field is added
     * after multiplying the running result by 31.
     */
    override fun hashCode(): Int {
        var result = deviceName.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + sensorId.hashCode()
        result = 31 * result + delay
        result = 31 * result + subtype.hashCode()
        result = 31 * result + iconResource
        result = 31 * result + type.hashCode()
        return result
    }
}
