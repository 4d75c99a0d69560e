/*
 * Holds a socket's on/off state, filled from a map's "state" entry only when it is a Boolean.
 */
package com.selranex.walia.data.model

class NewGatewaySocketDeviceModel(var state: Boolean? = null){
    constructor(map: Map<*, *>?) : this(){
        if(map != null){
            val status = map["state"]
            if (status != null && status is Boolean ) state = status
        }
    }
}
