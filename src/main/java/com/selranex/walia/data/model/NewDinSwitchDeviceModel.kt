/*
 * Reads the switch flag from a map; state stays null unless "state" holds a Boolean.
 */
package com.selranex.walia.data.model

class NewDinSwitchDeviceModel(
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
