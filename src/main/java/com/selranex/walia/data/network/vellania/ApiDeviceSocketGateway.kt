/*
 * Same shape as ApiDeviceSocketDefault: a Realm-persisted on/off state and plug type read from the
 * JSON keys "state" and "plugType".
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceSocketGateway(
    state: Boolean = false,
    plugType: String? = "F"
) : RealmObject() {

    @SerializedName("state")
    @get:JvmName("getState")
    var state: Boolean

    /**
     * Nullable, and set to "F" when the constructor gets no value for it.
     */
    @SerializedName("plugType")
    @get:JvmName("getPlugType")
    var plugType: String?

    init {
        this.state = state
        this.plugType = plugType
    }

}
