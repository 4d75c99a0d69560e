/*
 * Realm-storable, Gson-mapped pair of a device id and an integer status. The defaults give Realm
 * its no-argument constructor.
 */
package com.selranex.walia.data.network.installation

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
open class HealthReport(
    @SerializedName("deviceId")
    var deviceId: String = "",

    @SerializedName("status")
    var status: Int = 0

) : RealmObject()
