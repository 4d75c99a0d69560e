/*
 * Holds one trigger rule for a multilevel sensor, read from JSON through the Gson key names and
 * storable in Realm.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor that Realm needs.
 */
open class ApiMultilevelSensorTriggers(
    @SerializedName("deviceId")
    var deviceId: String = "",
    @SerializedName("sensorId")
    var sensorId: String = "",
    @SerializedName("delay")
    var delay: Int = 0,
    @SerializedName("value")
    var value: Float = 0f,
    @SerializedName("condition")
    var condition: String = "",
    @SerializedName("hysteresis")
    var hysteresis: Float = 0f
) : RealmObject()
