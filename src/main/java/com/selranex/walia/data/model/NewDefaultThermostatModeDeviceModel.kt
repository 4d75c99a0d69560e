/*
 * Reads a thermostat mode from a map: a string id and, when "setPoint" is itself a map, a nested
 * setpoint model; other value types leave the field null.
 */
package com.selranex.walia.data.model

class NewDefaultThermostatModeDeviceModel (
    var id: String? = null,
    var setPoint: NewDefaultThermostatModeSetpointDeviceModel? = null
){
    constructor(map: Map<*,*>?) : this() {
        map?.let {
            if (it["id"] is String) {
                this.id = it["id"] as String
            }
            if (it["setPoint"] is Map<*,*>) {
                this.setPoint = NewDefaultThermostatModeSetpointDeviceModel(it["setPoint"] as Map<*, *>)
            }
        }
    }
}
