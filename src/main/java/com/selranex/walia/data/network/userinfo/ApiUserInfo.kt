/*
 * User profile record that Gson fills from JSON and Realm persists. All constructor parameters
 * have defaults, which gives Realm its required no-argument constructor.
 */
package com.selranex.walia.data.network.userinfo

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class ApiUserInfo(
    @field:SerializedName("id")
    var id: String = "",
    @field:SerializedName("name")
    var name: String = "",
    @field:SerializedName("lastName")
    var lastName: String = "",
    @field:SerializedName("email")
    var email: String = "",
    @field:SerializedName("country")
    var region: String = "",
    @field:SerializedName("phone")
    var phone: String = "",
    @field:SerializedName("language")
    var language: String = "",
    @field:SerializedName("gender")
    var gender: String = "",
    @field:SerializedName("installer")
    var installer: Boolean? = null,
    @field:SerializedName("installerType")
    var installerType: String? = null,
    @field:SerializedName("installerName")
    var installerName: String? = null,
    @field:SerializedName("externalServices")
    var externalServices: ApiUserExternalServices? = ApiUserExternalServices(),
    @field:SerializedName("commercialAccepted")
    var commercialAccepted: Boolean = false,
    @field:SerializedName("termsPrivacyAccepted")
    var termsPrivacyAccepted: Boolean = false
) : RealmObject()
