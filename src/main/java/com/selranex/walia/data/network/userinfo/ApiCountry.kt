/*
 * Country record that Gson fills from JSON and Realm persists; the class is open and every field
 * has a default so Realm gets a no-argument constructor.
 */
package com.selranex.walia.data.network.userinfo

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import com.google.gson.annotations.SerializedName

open class ApiCountry(
    @PrimaryKey
    @field:SerializedName("alpha2")
    var alpha2: String = "",
    @field:SerializedName("alpha3")
    var alpha3: String = "",
    @field:SerializedName("code")
    var code: String = "",
    @field:SerializedName("name")
    var name: String = "",
    @field:SerializedName("nativeName")
    var nativeName: String = ""
) : RealmObject(), Serializable
