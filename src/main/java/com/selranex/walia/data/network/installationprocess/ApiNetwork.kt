/*
 * Serializable description of one network: channel, SSID, signal and password. Every field may be
 * null, though none defaults to null.
 */
package com.selranex.walia.data.network.installationprocess

import java.io.Serializable

class ApiNetwork(
    var channel: Int? = 0,

    var ssid: String? = "",

    var signal: Int? = 0,

    var psw: String? = ""
) : Serializable
