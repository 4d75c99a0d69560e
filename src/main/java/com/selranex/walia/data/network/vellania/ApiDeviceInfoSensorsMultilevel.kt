/*
 * Describes one multilevel sensor reading: id, type, magnitude and unit as strings, a nullable
 * float value, and a precision that stays -1 until the JSON supplies one.
 */
package com.selranex.walia.data.network.vellania

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class ApiDeviceInfoSensorsMultilevel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("magnitude")
    var magnitude: String = "",
    @SerializedName("value")
    var value: Float? = null,
    @SerializedName("precision")
    var precision: Int = -1,
    @SerializedName("unit")
    var unit: String = ""
) : RealmObject()
