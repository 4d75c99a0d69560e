/*
 * One step holding an optional delay and its device changes, parsed by Gson and stored in Realm.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class ApiSteps(
    @SerializedName("delay")
    var delay:Int? = 0,
    @SerializedName("deviceChanges")
    var deviceChanges: RealmList<ApiDeviceChanges> = RealmList()
): RealmObject()
