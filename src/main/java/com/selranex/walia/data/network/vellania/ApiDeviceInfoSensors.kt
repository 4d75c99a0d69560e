/*
 * Groups a device's sensors into three Realm lists of multilevel, binary and event records, each
 * filled by Gson from the matching JSON array.
 */
package com.selranex.walia.data.network.vellania

import io.realm.RealmList
import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class ApiDeviceInfoSensors(
    @SerializedName("multilevel")
    var multilevel: RealmList<ApiDeviceInfoSensorsMultilevel> = RealmList(),
    @SerializedName("binary")
    var binary: RealmList<ApiDeviceInfoSensorsBinary> = RealmList(),
    @SerializedName("event")
    var event: RealmList<ApiDeviceInfoSensorsEvent> = RealmList()
) : RealmObject()
