/*
 * Scene with the devices it holds, parsed by Gson and stored in Realm.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * devices has no SerializedName, so Gson matches it by its own field name.
 */
open class ApiScene(
    @SerializedName("name")
    var name: String = "",
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0,
    var devices: RealmList<ApiDevice> = RealmList()
) : RealmObject()
