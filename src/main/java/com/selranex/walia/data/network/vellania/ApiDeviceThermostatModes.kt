/*
 * One thermostat mode entry, a string id plus an optional ApiDeviceThermostatModesSetPoint, stored
 * in Realm and read from the JSON keys "id" and "setPoint".
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceThermostatModes(
    id: String = "",
    setPoint: ApiDeviceThermostatModesSetPoint? = null
) : RealmObject() {
    @SerializedName("id")
    @get:JvmName("getId")
    var id: String

    /**
     * Null when the mode carries no set point.
     */
    @SerializedName("setPoint")
    @get:JvmName("getSetPoint")
    var setPoint: ApiDeviceThermostatModesSetPoint?

    init {
        this.id = id
        this.setPoint = setPoint
    }
}
