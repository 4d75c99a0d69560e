/*
 * Describes one event sensor by id and type; unlike the binary record, its seen flag is nullable.
 */
package com.selranex.walia.data.network.vellania

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class ApiDeviceInfoSensorsEvent(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("seen")
    var seen: Boolean? = null
) : RealmObject()
