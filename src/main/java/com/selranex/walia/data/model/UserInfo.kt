/*
 * Serializable user profile. Id, names and email are required and non-null, while the other fields
 * are nullable. The installer fields default to null, but both consent flags have no default and
 * must be passed, even as null.
 */
package com.selranex.walia.data.model

import java.io.Serializable

class UserInfo(var id: String,
               var name: String,
               var lastName: String,
               var email: String,
               var country: String?,
               var phone: String?,
               var language: String?,
               var gender: String?,
               var installer: Boolean? = null,
               var installerType: String? = null,
               var installerName: String? = null,
               var commercialAccepted: Boolean?,
               var termsPrivacyAccepted: Boolean?
)
    : Serializable
