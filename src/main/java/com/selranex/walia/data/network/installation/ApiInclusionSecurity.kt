/*
 * Realm-stored model with one list of inclusion security options for zigbee and one for zwave.
 * Each list defaults to a new empty list, not null.
 */
package com.selranex.walia.data.network.installation

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class ApiInclusionSecurity(
    zigbee : RealmList<ApiInclusionSecurityItem> = RealmList(),
    zwave : RealmList<ApiInclusionSecurityItem> = RealmList()
) :
    RealmObject() {

@SerializedName("zigbee")
    var zigbee : RealmList<ApiInclusionSecurityItem> = zigbee
    @SerializedName("zwave")
    var zwave : RealmList<ApiInclusionSecurityItem> = zwave
}
