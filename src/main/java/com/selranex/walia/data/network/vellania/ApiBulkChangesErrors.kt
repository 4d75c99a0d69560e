/*
 * Nested error summary for bulk changes: a total count plus a Realm list of device strings.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class ApiBulkChangesErrors(

    @SerializedName("total")
    var total: Int = 0,

    @SerializedName("devices")
    var devices: RealmList<String> = RealmList()

) : RealmObject()
