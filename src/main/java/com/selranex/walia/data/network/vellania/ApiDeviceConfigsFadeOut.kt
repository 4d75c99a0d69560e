/*
 * Fade-out section of a device configuration: one string value, empty by default.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceConfigsFadeOut(

        @SerializedName("value")
        var value: String = ""

) : RealmObject()
