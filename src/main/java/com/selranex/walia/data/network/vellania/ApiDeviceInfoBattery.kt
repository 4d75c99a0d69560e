/*
 * Holds a device's battery state for Gson and Realm; level stays null when the JSON omits it,
 * while lowBattery defaults to false.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceInfoBattery (
        @SerializedName("hasBattery")
        var hasBattery: Boolean = false,
        @SerializedName("level")
        var level: Int? = null,
        @SerializedName("lowBattery")
        var lowBattery: Boolean? = false
) : RealmObject()
