/*
 * Realm-stored Gson model holding one Boolean charger state, which is false unless the response
 * sets it.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceSocketCharger(
    state: Boolean = false,
) : RealmObject() {

    @SerializedName("state")
    var state: Boolean = state
}
