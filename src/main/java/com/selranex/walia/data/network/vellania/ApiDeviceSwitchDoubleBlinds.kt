/*
 * Holds only the boolean JSON "state" of this switch variant as a Realm object, and the
 * no-argument form starts it at false.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceSwitchDoubleBlinds(
    state: Boolean = false
) : RealmObject() {
    @SerializedName("state")
    @get:JvmName("getState")
    var state: Boolean

    init {
        this.state = state
    }
}
