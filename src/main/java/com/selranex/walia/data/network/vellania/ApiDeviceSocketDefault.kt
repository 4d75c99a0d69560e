/*
 * A Realm-persisted record that Gson fills from the JSON keys "state" and "plugType".
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Every parameter has a default, so a no-argument constructor also exists, and it starts plugType
 * at "F".
 */
open class ApiDeviceSocketDefault(
    state: Boolean = false,
    plugType: String? = "F"
) : RealmObject() {

    @SerializedName("state")
    @get:JvmName("getState")
    var state: Boolean

    @SerializedName("plugType")
    @get:JvmName("getPlugType")
    var plugType: String?

    init {
        this.state = state
        this.plugType = plugType
    }
}
