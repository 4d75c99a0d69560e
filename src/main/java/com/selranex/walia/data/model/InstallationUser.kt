package com.selranex.walia.data.model

import io.realm.RealmObject
import p5.c_2

/**
 * Unlike the other fields, selected has no serialized-name annotation, and it starts as false.
 */
open class InstallationUser(
        @c_2("id") var id: String = "",
        @c_2("name") var name: String = "",
        @c_2("lastName") var lastName: String = "",
        @c_2("email") var email: String = "",
        @c_2("role") var role: String = "",
        @c_2("registered") var registered: Boolean = false,
        var selected: Boolean = false
) : RealmObject()
