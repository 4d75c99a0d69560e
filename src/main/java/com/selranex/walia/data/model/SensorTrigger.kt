/*
 * Open class naming a device, one of its sensors and a delay, zero by default.
 */
package com.selranex.walia.data.model

open class SensorTrigger {
    var deviceId: String = ""
    var sensorId: String = ""
    var delay: Int = 0
}
