/*
 * Summary of a scheduler entry, parsed by Gson and stored in Realm without a primary key.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * name is the only nullable field here, and its default is still an empty string.
 */
open class ApiSchedulerInfo(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("propertyType")
    var propertyType: String = ""
) : RealmObject()
