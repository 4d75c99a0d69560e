/*
 * Maps a JSON trigger keyed by device and sensor into a Realm-storable record, with a delay and a
 * boolean value.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiBinarySensorTrigger (

    @SerializedName("deviceId")
    var deviceId: String = "",

    @SerializedName("sensorId")
    var sensorId: String = "",

    @SerializedName("delay")
    var delay: Int = 0,

    @SerializedName("value")
    var value: Boolean = false

): RealmObject()
