/*
 * Blocked section of a device configuration: one state flag, stored in Realm.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceConfigsBlocked(

        @SerializedName("state")
        var state: Boolean = false

) : RealmObject()
