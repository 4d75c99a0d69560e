/*
 * Fills a thermostat state from an untyped map, keeping operatingState and mode only when they are
 * strings and building one mode model per map in the "modes" list.
 */
package com.selranex.walia.data.model

class NewDefaultThermostatDeviceModel(
    var operatingState: String? = null,
    var mode: String? = null,
    var modes: ArrayList<NewDefaultThermostatModeDeviceModel>? = null
){
    constructor(map: Map<*,*>?) : this() {
        map?.let {
            if (it["operatingState"] is String) {
                this.operatingState = it["operatingState"] as String
            }
            if (it["mode"] is String) {
                this.mode = it["mode"] as String
            }
            var listModes = arrayListOf<NewDefaultThermostatModeDeviceModel>()
            // Only an ArrayList value sets modes, and entries that are not maps are skipped, so
            // ["x"] yields an empty list rather than null.
            if (it["modes"] is ArrayList<*>) {
                (it["modes"] as ArrayList<*>).forEach { e ->
                    if (e is Map<*,*>) {
                        listModes.add(NewDefaultThermostatModeDeviceModel(e))
                    }
                }
                this.modes = listModes
            }
        }
    }
}
