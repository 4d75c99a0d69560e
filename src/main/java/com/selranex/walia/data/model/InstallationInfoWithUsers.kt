package com.selranex.walia.data.model

import io.realm.RealmList
import io.realm.RealmObject
import p5.c_2

/**
 * Realm model classes must be open and need a no-argument constructor, which the default for every
 * field provides.
 */
open class InstallationInfoWithUsers(
        @c_2("id") var id: String = "",
        @c_2("cleanMac") var cleanMac: String = "",
        @c_2("users") var users: RealmList<InstallationUser> = RealmList()
) : RealmObject()
