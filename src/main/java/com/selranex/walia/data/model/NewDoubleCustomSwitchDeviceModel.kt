/*
 * Takes state from the map only when it is a Boolean; a null map keeps the default null.
 */
package com.selranex.walia.data.model

class NewDoubleCustomSwitchDeviceModel(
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
