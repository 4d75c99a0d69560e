/*
 * Section of a device configuration holding the ledInRepose state flag, false by default.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceConfigsLedInRepose(

        @SerializedName("state")
        var state: Boolean = false

) : RealmObject()
