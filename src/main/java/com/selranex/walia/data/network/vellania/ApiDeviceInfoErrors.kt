/*
 * Holds one entry of a device's error list for Gson and Realm; every field defaults to empty text,
 * so the constructor never leaves one null.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceInfoErrors(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("priority")
        var priority: String = "",
        @SerializedName("errorTitle")
        var errorTitle: String = "",
        @SerializedName("errorDescription")
        var errorDescription: String = ""
) : RealmObject()
