/*
 * Mutable set of control fields for one device, such as on state, level, stop position, ramp and
 * thermostat mode, with unknown and off defaults.
 */
package com.selranex.walia.data.model

class DeviceChangesModelHelper {

    var state: Boolean = false
    var level: Int? = null
    var courtesy: Boolean = false
    var deviceId: String = ""
    var headerName: String? = ""
    var angle: Int? = null //Stop Position
    var ramp: Int? = null //Ramp Time
    var deviceType: String = "unknown"
    var deviceSubType: String = "unknown"
    var thermostatMode: String = "off"
}
