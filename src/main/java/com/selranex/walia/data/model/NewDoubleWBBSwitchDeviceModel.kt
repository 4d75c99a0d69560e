/*
 * Copies a Boolean "state" out of the map; any other value type is ignored and leaves null.
 */
package com.selranex.walia.data.model

class NewDoubleWBBSwitchDeviceModel(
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
