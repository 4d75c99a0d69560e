/*
 * Builds a multilevel device from a nested map, with one optional sub-model each for default,
 * blinds and slats. toMap turns the object back into a map with Jackson.
 */
package com.selranex.walia.data.model

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

class NewMultilevelDeviceModel(
    var default: NewDefaultMultilevelDeviceModel? = null,
    var blinds: NewBlindsMultilevelDeviceModel? = null,
    var slats: NewSlatsMultilevelDeviceModel? = null
) {
    /**
     * A key that is missing or not itself a map leaves that sub-model null; a null map leaves all
     * three null.
     */
    constructor(map: Map<*, *>?) : this(){
        if(map != null){
            val defaultMultilevelDevice = map["default"]
            if (defaultMultilevelDevice != null && defaultMultilevelDevice is Map<*, *>) default = NewDefaultMultilevelDeviceModel(defaultMultilevelDevice)

            val blindsMultilevelDevice = map["blinds"]
            if (blindsMultilevelDevice != null && blindsMultilevelDevice is Map<*, *>) blinds = NewBlindsMultilevelDeviceModel(blindsMultilevelDevice)

            val slatsMultilevelDevice = map["slats"]
            if (slatsMultilevelDevice != null && slatsMultilevelDevice is Map<*, *>) slats = NewSlatsMultilevelDeviceModel(slatsMultilevelDevice)
        }
    }

    /**
     * Jackson reads the three properties through their getters, so null sub-models appear as null
     * entries; any conversion error prints a stack trace and yields an empty map.
     */
    fun toMap(): Map<*, *> {
        return try{
            val objectMapper = ObjectMapper()
            val map = objectMapper.convertValue(this, object : TypeReference<Map<String, Any>>() {})
            map
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap<String, Any>()
        }
    }
}
