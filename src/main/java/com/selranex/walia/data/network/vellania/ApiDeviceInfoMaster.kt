/*
 * Holds a device's master flag and two string lists, associations and experiences; both lists
 * start as empty RealmLists rather than null.
 */
package com.selranex.walia.data.network.vellania

import io.realm.RealmList
import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class ApiDeviceInfoMaster(
    @SerializedName("isMaster")
    var isMaster: Boolean = false,
    @SerializedName("associations")
    var associations: RealmList<String> = RealmList(),
    @SerializedName("experiences")
    var experiences: RealmList<String> = RealmList()
) : RealmObject()
