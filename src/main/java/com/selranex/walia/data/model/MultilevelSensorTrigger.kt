/*
 * Adds a float value, a float hysteresis and a condition string to SensorTrigger.
 */
package com.selranex.walia.data.model

class MultilevelSensorTrigger: SensorTrigger() {
    var value = 0.0f
    var hysteresis = 0.0f
    var condition = ""
}
