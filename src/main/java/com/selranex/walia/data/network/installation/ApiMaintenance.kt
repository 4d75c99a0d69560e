/*
 * Realm-storable, Gson-mapped record of a maintenance run: how many nodes have been checked out of
 * the total, a status string, and the ids of devices that failed. Every field has a default, so
 * Realm gets the no-argument constructor it needs.
 */
package com.selranex.walia.data.network.installation

import io.realm.RealmList
import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
open class ApiMaintenance(
    @SerializedName("nodesChecked")
    var nodesChecked: Int = 0,

    @SerializedName("nodesTotal")
    var nodesTotal: Int = 0,

    @SerializedName("maintenanceProcessStatus")
    var maintenanceProcessStatus: String = "",

    @SerializedName("failedDeviceIds")
    var failedDeviceIds: RealmList<String> = RealmList(),

    ) : RealmObject()
