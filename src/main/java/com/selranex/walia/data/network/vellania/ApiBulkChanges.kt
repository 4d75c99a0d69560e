/*
 * Holds a bulk-change progress record parsed from JSON: config and state strings, device counts
 * and a nested error summary, all storable in Realm.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiBulkChanges(

    @SerializedName("config")
    var config: String = "",

    @SerializedName("state")
    var state: String = "",

    @SerializedName("totalDevices")
    var totalDevices: Int = 0,

    @SerializedName("currentDevice")
    var currentDevice: Int = 0,

    @SerializedName("errors")
    var errors: ApiBulkChangesErrors = ApiBulkChangesErrors()

): RealmObject()
