/*
 * Converts switch state to and from untyped maps: each known key holding a map becomes a
 * binary-state model, and toMap serializes the object back through Jackson. Keys with non-map
 * values are ignored and leave that field null.
 */
package com.selranex.walia.data.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.annotations.SerializedName

class NewDeviceSwitchModel(
    var default: NewDeviceBinaryState? = null,
    var din: NewDeviceBinaryState? = null,
    var blinds: NewDeviceBinaryState? = null,
    var salute: NewDeviceBinaryState? = null,
    var custom: NewDeviceBinaryState? = null,
    var actuator: NewDeviceBinaryState? = null,
    @field:SerializedName("umodule") @get:JsonProperty("umodule") var microModule: NewDeviceBinaryState? = null,
    var charger: NewDeviceBinaryState? = null,
){
    /**
     * A null map leaves every field null; each key is checked on its own, so one mistyped value
     * does not stop the others from being read.
     */
    constructor(map: Map<*,*>?):this(){
        map?.let {
            if(it["default"] is Map<*,*>){
                this.default = NewDeviceBinaryState(it["default"] as Map<*, *>)
            }

            if(it["din"] is Map<*,*>){
                this.din = NewDeviceBinaryState(it["din"] as Map<*, *>)
            }

            if(it["blinds"] is Map<*,*>){
                this.blinds = NewDeviceBinaryState(it["blinds"] as Map<*, *>)
            }

            if(it["salute"] is Map<*,*>){
                this.salute = NewDeviceBinaryState(it["salute"] as Map<*, *>)
            }

            if(it["custom"] is Map<*,*>){
                this.custom = NewDeviceBinaryState(it["custom"] as Map<*, *>)
            }

            if(it["actuator"] is Map<*,*>){
                this.actuator = NewDeviceBinaryState(it["actuator"] as Map<*, *>)
            }

            // The key differs from the property name on purpose, matching the SerializedName above.
            if(it["umodule"] is Map<*,*>){
                this.microModule = NewDeviceBinaryState(it["umodule"] as Map<*, *>)
            }

            if(it["charger"] is Map<*,*>){
                this.charger = NewDeviceBinaryState(it["charger"] as Map<*, *>)
            }
        }
    }

    fun toMap() :Map<*,*>{
        return try {
            // A new ObjectMapper is made on each call; nested states become maps such as {"state":
            // true}, and any conversion error is printed and returns an empty map.
            ObjectMapper().convertValue<Map<String, Any>>(this, object : TypeReference<Map<String, Any>>() {})
        }catch(e:java.lang.Exception){
            e.printStackTrace()
            mapOf<String,String>()
        }
    }
}
