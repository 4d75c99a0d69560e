/*
 * Holds a device's firmware state for Gson and Realm: the main version text, a Realm list of extra
 * firmware strings, and two upgrade flags that default to false when the JSON omits them.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class ApiDeviceInfoFirmware (
        @SerializedName("firmwareVersion")
        var firmwareVersion: String = "",
        @SerializedName("additionalFirmwares")
        var additionalFirmwares: RealmList<String> = RealmList(),
        @SerializedName("upgradeAvailable")
        var upgradeAvailable: Boolean = false,
        @SerializedName("mandatoryUpgrade")
        var mandatoryUpgrade: Boolean = false

) : RealmObject()
