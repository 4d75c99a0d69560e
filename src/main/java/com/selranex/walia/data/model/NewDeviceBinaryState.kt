/*
 * Reads an on/off flag from a map; a null map or a non-Boolean "state" leaves state null.
 */
package com.selranex.walia.data.model

class NewDeviceBinaryState(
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
