/*
 * Adds the same three fields as MultilevelSensorTrigger to SensorTriggerHelper, and prints as
 * device name and subtype.
 */
package com.selranex.walia.data.model

class MultilevelSensorTriggerHelper: SensorTriggerHelper() {
    var value = 0.0f
    var hysteresis = 0.0f
    var condition = ""

    override fun toString(): String {
        return "$deviceName - $subtype"
    }
}
