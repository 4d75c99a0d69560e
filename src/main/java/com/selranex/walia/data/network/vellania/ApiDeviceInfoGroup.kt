/*
 * Holds a device's grouping fields, which Gson reads from JSON keys of the same names and Realm
 * persists.
 */
package com.selranex.walia.data.network.vellania

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

/**
 * Every argument has a default, so Kotlin generates the no-argument constructor that Realm needs.
 */
open class ApiDeviceInfoGroup(
    @SerializedName("isGrouped")
    var isGrouped: Boolean = false,
    @SerializedName("groupId")
    var groupId: String? = null,
    @SerializedName("numberOfChannels")
    var numberOfChannels: Int? = null,
    @SerializedName("channel")
    var channel: Int? = null,
    @SerializedName("order")
    var order: String? = null
) : RealmObject()
