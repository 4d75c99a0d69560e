/*
 * Stores whether security is supported and its state string, which default to false and empty.
 */
package com.selranex.walia.data.network.vellania

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class ApiDeviceInfoSecurity(
    @SerializedName("isSupported")
    var isSupported: Boolean = false,
    @SerializedName("state")
    var state: String = ""
) : RealmObject()
