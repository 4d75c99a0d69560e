/*
 * Groups a device's five optional configuration sections, each a separate Realm object mapped from
 * the JSON keys named below.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * All-default parameters give Realm its no-argument constructor, and absent sections stay null.
 */
open class ApiDeviceConfigs(

        @SerializedName("beacon")
        var beacon: ApiDeviceConfigsBeacon? = null,

        @SerializedName("ledInRepose")
        var ledInRepose: ApiDeviceConfigsLedInRepose? = null,

        @SerializedName("blocked")
        var blocked: ApiDeviceConfigsBlocked? = null,

        @SerializedName("fadeIn")
        var fadeIn: ApiDeviceConfigsFadeIn? = null,

        @SerializedName("fadeOut")
        var fadeOut: ApiDeviceConfigsFadeOut? = null

) : RealmObject()
