/*
 * Realm-stored record keyed by id, pairing a cleanMac string with a list of InstallationUser
 * entries. Gson maps each field from the JSON key of the same name.
 */
package com.selranex.walia.data.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import com.google.gson.annotations.SerializedName

open class InstallationInfoWithUsers(
        @PrimaryKey @SerializedName("id") var id: String = "",
        @SerializedName("cleanMac") var cleanMac: String = "",
        @SerializedName("users") var users: RealmList<InstallationUser> = RealmList()
) : RealmObject()
