/*
 * Redirects API base URLs and the installation's LAN address to the loopback host when per-API
 * system properties are set; otherwise it returns its inputs unchanged.
 */
package com.selranex.walia.data.network

import okhttp3.HttpUrl

/**
 * Points the app at stand-in servers on this machine. When the system property "walia.local.<api>"
 * ("auth", "sns", "gateway" or "device") holds a port, that API's base URL becomes
 * http://127.0.0.1:<port> with its path kept, and with "walia.local.gateway" set the installation's
 * LAN address becomes 127.0.0.1 too. Unset, every host stays as the code has it.
 */
object LocalHosts {
    private const val LOCAL_HOST = "127.0.0.1"

    fun baseUrl(api: String, url: String): String {
        val port = System.getProperty("walia.local.$api") ?: return url
        // For example, with walia.local.auth set to 8080, an https base URL keeps its path but
        // becomes http on the loopback host at port 8080. A port that isn't a number throws
        // NumberFormatException.
        return HttpUrl.get(url).newBuilder().scheme("http").host(LOCAL_HOST).port(port.toInt())
            .build().toString()
    }

    fun lanIp(lanIp: String): String =
        if (System.getProperty("walia.local.gateway") != null) LOCAL_HOST else lanIp
}
