/*
 * Realm-stored Gson model that splits a multilevel device's state into three optional parts:
 * default, blinds and slats. Each part is its own Realm object and stays null when absent.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceMultilevel(
    defaultValue: ApiDeviceMultilevelDefault? = null,
    blinds: ApiDeviceMultilevelBlinds? = null,
    slats: ApiDeviceMultilevelSlats? = null
) : RealmObject() {
    /**
     * The JSON key "default" is mapped onto the property defaultValue.
     */
    @SerializedName("default")
    var defaultValue: ApiDeviceMultilevelDefault? = defaultValue
    @SerializedName("blinds")
    var blinds: ApiDeviceMultilevelBlinds? = blinds
    @SerializedName("slats")
    var slats: ApiDeviceMultilevelSlats? = slats
}
