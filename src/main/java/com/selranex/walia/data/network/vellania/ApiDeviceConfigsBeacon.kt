/*
 * Beacon section of a device configuration: a state flag and a level, stored in Realm.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceConfigsBeacon(

        @SerializedName("state")
        var state: Boolean = false,

        @SerializedName("level")
        var level: Int = -1

) : RealmObject()
