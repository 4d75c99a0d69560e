/*
 * Realm-stored user record keyed by id, whose name, last name, email, role and registration flag
 * Gson maps from JSON keys of the same names. selected has no such mapping and starts false.
 */
package com.selranex.walia.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import com.google.gson.annotations.SerializedName

open class InstallationUser(
        @PrimaryKey @SerializedName("id") var id: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("lastName") var lastName: String = "",
        @SerializedName("email") var email: String = "",
        @SerializedName("role") var role: String = "",
        @SerializedName("registered") var registered: Boolean = false,
        var selected: Boolean = false
) : RealmObject()
