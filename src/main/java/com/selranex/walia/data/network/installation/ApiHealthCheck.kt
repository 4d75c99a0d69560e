/*
 * Realm-stored model of a network health check result that Gson fills from JSON using the
 * @SerializedName keys. Each constructor argument sets the mutable property of the same name.
 * Every argument has a default, so Kotlin also emits the no-argument constructor Realm needs.
 */
package com.selranex.walia.data.network.installation

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class ApiHealthCheck(
    lastHealthCheck: String? = "",
    networkHealthProcessStatus: String = "",
    nodesChecked: Int = 0,
    nodesTotal: Int = 0,
    report: RealmList<HealthReport>? = null,
    discrepancies: Boolean? = null
) : RealmObject() {

    @SerializedName("lastHealthCheck")
    var lastHealthCheck: String? = lastHealthCheck
    @SerializedName("networkHealthProcessStatus")
    var networkHealthProcessStatus: String = networkHealthProcessStatus
    /**
     * nodesChecked and nodesTotal are separate counts, and nothing here keeps checked at or below
     * total.
     */
    @SerializedName("nodesChecked")
    var nodesChecked: Int = nodesChecked
    @SerializedName("nodesTotal")
    var nodesTotal: Int = nodesTotal
    @SerializedName("report")
    var report: RealmList<HealthReport>? = report
    @SerializedName("discrepancies")
    var discrepancies: Boolean? = discrepancies

}
