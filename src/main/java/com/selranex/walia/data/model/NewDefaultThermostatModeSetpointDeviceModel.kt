/*
 * Reads a setpoint from a map, converting any Number (Int, Long, Double) to Float for value, min,
 * max and resolution, and taking unit only as a string.
 */
package com.selranex.walia.data.model

class NewDefaultThermostatModeSetpointDeviceModel(
    var value: Float? = null,
    var min: Float? = null,
    var max: Float? = null,
    var resolution: Float? = null,
    var unit: String? = null
){
    constructor(map: Map<*,*>?) : this() {
        map?.let {
            if (it["value"] is Number) {
                // toFloat rounds to the nearest Float, so a Double such as 21.3 may shift
                // slightly, and a Double above Float range becomes Infinity.
                this.value = (it["value"] as Number).toFloat()
            }
            if (it["min"] is Number) {
                this.min = (it["min"] as Number).toFloat()
            }
            if (it["max"] is Number) {
                this.max = (it["max"] as Number).toFloat()
            }
            if (it["resolution"] is Number) {
                this.resolution = (it["resolution"] as Number).toFloat()
            }
            if (it["unit"] is String) {
                this.unit = it["unit"] as String
            }
        }
    }
}
