/*
 * Carries one thermostat set point for JSON mapping and Realm storage: an optional current value
 * plus its range, step, unit and schedule flag.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceThermostatModesSetPoint(
    @SerializedName("value")
    var value: Float? = null,
    @SerializedName("min")
    var min: Float = 1f,
    @SerializedName("max")
    var max: Float = 1f,
    @SerializedName("resolution")
    var resolution: Float = 1f,
    @SerializedName("unit")
    var unit: String = "",
    @SerializedName("scheduleSupported")
    var scheduleSupported: Boolean = false
) : RealmObject()
