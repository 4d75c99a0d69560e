package com.selranex.walia.data.network.userinfo

import io.realm.RealmObject
import java.io.Serializable
import json.JsonName

/**
 * Open, with a default for every field, so Realm gets the no-argument constructor it needs.
 */
open class ApiCountry(
    @field:JsonName("alpha2")
    var alpha2: String = "",
    @field:JsonName("alpha3")
    var alpha3: String = "",
    @field:JsonName("code")
    var code: String = "",
    @field:JsonName("name")
    var name: String = "",
    @field:JsonName("nativeName")
    var nativeName: String = ""
) : RealmObject(), Serializable
