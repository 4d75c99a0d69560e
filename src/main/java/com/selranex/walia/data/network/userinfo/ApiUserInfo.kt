package com.selranex.walia.data.network.userinfo

import io.realm.RealmObject
import json.JsonName

/**
 * The JSON key "country" is read into region. externalServices defaults to a new empty instance,
 * not null. The installer fields default to null, unlike the string fields.
 */
open class ApiUserInfo(
    @field:JsonName("id")
    var id: String = "",
    @field:JsonName("name")
    var name: String = "",
    @field:JsonName("lastName")
    var lastName: String = "",
    @field:JsonName("email")
    var email: String = "",
    @field:JsonName("country")
    var region: String = "",
    @field:JsonName("phone")
    var phone: String = "",
    @field:JsonName("language")
    var language: String = "",
    @field:JsonName("gender")
    var gender: String = "",
    @field:JsonName("installer")
    var installer: Boolean? = null,
    @field:JsonName("installerType")
    var installerType: String? = null,
    @field:JsonName("installerName")
    var installerName: String? = null,
    @field:JsonName("externalServices")
    var externalServices: ApiUserExternalServices? = ApiUserExternalServices(),
    @field:JsonName("commercialAccepted")
    var commercialAccepted: Boolean = false,
    @field:JsonName("termsPrivacyAccepted")
    var termsPrivacyAccepted: Boolean = false
) : RealmObject()
