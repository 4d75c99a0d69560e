/*
 * Sensor trigger helper that adds a boolean value, which defaults to true.
 */
package com.selranex.walia.data.model

class BinarySensorTriggerHelper(): SensorTriggerHelper(){
    var value = true

    /**
     * Only another BinarySensorTriggerHelper can be equal, and deviceId, sensorId, toString() and
     * value must all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BinarySensorTriggerHelper) {
            return other.deviceId == this.deviceId && other.toString() == this.toString()
                    && other.sensorId == this.sensorId && other.value == this.value
        }

        return false
    }

    /**
     * Two helpers whose parent hashes match but whose values differ hash differently.
     */
    override fun hashCode(): Int {
        return super.hashCode() * 31 + value.hashCode()
    }
}
