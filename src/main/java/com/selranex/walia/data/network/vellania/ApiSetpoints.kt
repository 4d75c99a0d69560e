/*
 * A setpoint value with its unit code, parsed by Gson and stored in Realm.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Because id is the Realm primary key, two setpoints with the same id cannot both be stored.
 */
open class ApiSetpoints(
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("unit")
    var unit: Int = 0,
    @SerializedName("value")
    var value: Float = 0.0f
) : RealmObject()
