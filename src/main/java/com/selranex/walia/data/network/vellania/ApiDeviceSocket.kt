/*
 * Realm-stored Gson model that splits socket state into optional default and gateway parts. Each
 * part is a separate Realm object that stays null when absent.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceSocket(
    defaultValue: ApiDeviceSocketDefault? = null,
    gateway: ApiDeviceSocketGateway? = null,
) : RealmObject() {
    @SerializedName("default")
    var defaultValue: ApiDeviceSocketDefault? = defaultValue
    @SerializedName("gateway")
    var gateway: ApiDeviceSocketGateway? = gateway
}
