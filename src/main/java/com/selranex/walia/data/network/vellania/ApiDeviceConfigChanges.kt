/*
 * Describes one device configuration change by config id, size and integer value, each nullable
 * and defaulting to zero.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceConfigChanges (

    @SerializedName("deviceId")
    var deviceId: String = "",

    @SerializedName("configId")
    var configId: Int? = 0,

    @SerializedName("size")
    var size: Int? = 0,

    @SerializedName("value")
    var value: Int? = 0

): RealmObject()
