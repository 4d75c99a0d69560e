/*
 * Wraps a default thermostat state: the map constructor builds it from a nested "default" map, and
 * toMap converts the object back into a string-keyed map through Jackson.
 */
package com.selranex.walia.data.model

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

class NewThermostatDeviceModel (
    var default: NewDefaultThermostatDeviceModel? = null
) {

    @Suppress("UNCHECKED_CAST")
    constructor(dic: Map<*, *>?) : this() {
        if (dic != null) {
            if (dic["default"] != null && dic["default"] is Map<*, *>) {
                this.default = NewDefaultThermostatDeviceModel(dic["default"] as Map<*, *>)
            }
        }
    }

    fun toMap(): Map<*, *> {
        return try {
            ObjectMapper().convertValue(this, object: TypeReference<Map<String, Any>>() {})
        } catch(e: Exception) {
            // If Jackson cannot convert the object, the stack trace is printed and an empty map is
            // returned instead of throwing.
            e.printStackTrace()
            mapOf<String, Any>()
        }
    }

}
