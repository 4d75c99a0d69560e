/*
 * Realm-stored model of one inclusion security option, filled by Gson from JSON keys named like
 * its properties. Every constructor argument defaults to empty, false or zero, which gives the
 * no-argument constructor Realm requires.
 */
package com.selranex.walia.data.network.installation

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiInclusionSecurityItem(
    defaultname : String = "",
    description : String = "",

    enabled : Boolean = false,
    securityLevel : Int = 0,
    translationKey : String = "",

    ) : RealmObject() {

@SerializedName("defaultname")
    var defaultname : String = defaultname
    @SerializedName("description")
        var description : String = description
    @SerializedName("enabled")
        var enabled : Boolean = enabled
    @SerializedName("securityLevel")
        var securityLevel : Int = securityLevel
    @SerializedName("translationKey")
        var translationKey : String = translationKey


}
