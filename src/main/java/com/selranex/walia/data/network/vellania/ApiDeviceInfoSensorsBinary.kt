/*
 * Describes one binary sensor by id and type; value stays null unless the JSON supplies it, and
 * seen defaults to false.
 */
package com.selranex.walia.data.network.vellania

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class ApiDeviceInfoSensorsBinary(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("value")
    var value: Boolean? = null,
    @SerializedName("seen")
    var seen: Boolean = false
) : RealmObject()
