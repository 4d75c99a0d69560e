/*
 * Realm-storable wrapper for a single boolean read from the JSON key state.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceBinaryState (
    @SerializedName("state")
    var state: Boolean = false,
) : RealmObject()
