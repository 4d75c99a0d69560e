/*
 * Serializable holder of a nullable status string, empty by default.
 */
package com.selranex.walia.data.network.installationprocess

import java.io.Serializable

class ApiSetTime(
    var status: String? = ""
) : Serializable
