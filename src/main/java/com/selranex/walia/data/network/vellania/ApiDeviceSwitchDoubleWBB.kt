/*
 * A Realm-stored boolean taken from the JSON key "state", which is false when the object is
 * created without arguments.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceSwitchDoubleWBB(
    state: Boolean = false
) : RealmObject() {
    @SerializedName("state")
    @get:JvmName("getState")
    var state: Boolean

    init {
        this.state = state
    }
}
