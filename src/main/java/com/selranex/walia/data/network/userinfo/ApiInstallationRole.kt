/*
 * Holds an email, a role and a nullable list of device strings.
 */
package com.selranex.walia.data.network.userinfo

import java.util.ArrayList

class ApiInstallationRole(
    var email: String? = "",
    var role: String? = "",
    var devices: ArrayList<String>? = arrayListOf()
)
