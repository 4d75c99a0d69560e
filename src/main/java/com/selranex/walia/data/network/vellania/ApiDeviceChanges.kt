/*
 * Pairs a device id with its experience changes; changes defaults to an empty instance but may be
 * null.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceChanges(

    @SerializedName("deviceId")
    var deviceId: String = "",

    @SerializedName("changes")
    var changes: ApiExperienceChanges? = ApiExperienceChanges()

): RealmObject()
