/*
 * Converts socket state to and from untyped maps: the map constructor reads nested "default" and
 * "gateway" maps into their models, and toMap turns the object back into a map through Jackson.
 */
package com.selranex.walia.data.model

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

class NewDeviceSocketModel(
    var default: NewDefaultSocketDeviceModel? = null,
    var gateway: NewGatewaySocketDeviceModel? = null
){
    constructor(map: Map<*,*>?):this(){
        map?.let {
            if(it["default"] is Map<*,*>){
                this.default = NewDefaultSocketDeviceModel(it["default"] as Map<*, *>)
            }
            if(it["gateway"] is Map<*,*>){
                this.gateway = NewGatewaySocketDeviceModel(it["gateway"] as Map<*, *>)
            }
        }
    }

    fun toMap() :Map<*,*>{
        return try {
            // Any conversion failure is printed and yields an empty map instead of throwing.
            ObjectMapper().convertValue<Map<String, Any>>(this, object : TypeReference<Map<String, Any>>() {})
        }catch(e:java.lang.Exception){
            e.printStackTrace()
            mapOf<String,String>()
        }
    }
}
