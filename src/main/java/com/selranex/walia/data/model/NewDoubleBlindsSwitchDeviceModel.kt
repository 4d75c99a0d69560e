/*
 * Reads a Boolean "state" from a map, leaving it null when absent, mistyped or the map is null.
 */
package com.selranex.walia.data.model

class NewDoubleBlindsSwitchDeviceModel(
    var state: Boolean? = null
){
    constructor(map: Map<*,*>?):this(){
        map?.let {
            if(it["state"] is Boolean){
                this.state = it["state"] as Boolean
            }
        }
    }
}
