/*
 * Realm-stored Gson model for a device's Z-Wave node and endpoint ids. Both are strings that
 * default to empty.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceInfoZwave(
    nodeId: String = "",
    endpointId: String = "",
) : RealmObject() {

    @SerializedName("nodeId")
    var nodeId: String = nodeId

    @SerializedName("endpointId")
    var endpointId: String = endpointId
}
