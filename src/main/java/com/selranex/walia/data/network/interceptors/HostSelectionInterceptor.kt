/*
 * Sends requests flagged with a lanIP header to the current installation's LAN address from
 * PreferenceHelper. Only the host is replaced, so scheme, path and query stay as they were.
 * Requests without the flag are passed on untouched. So are flagged requests while the connection
 * mode is APS or APNS.
 */
package com.selranex.walia.data.network.interceptors

import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.network.LocalHosts
import com.selranex.walia.data.preferences.PreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor(private val preferenceHelper: PreferenceHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val headers = request.headers()
        // The header's value is never read; only its presence matters.
        headers["lanIP"]?.let {
            val connectionMode = preferenceHelper.getConnectionMode()

            // Requests marked with the lanIP header use the installation's LAN IP as host, except in APS or APNS mode
            if (connectionMode != AppConnectionMode.APS && connectionMode != AppConnectionMode.APNS) {
                val securityHost = LocalHosts.lanIp(preferenceHelper.getCurrentInstallationLanIp())
                val newUrl = request.url().newBuilder().host(securityHost).build()
                request = request.newBuilder().removeHeader("lanIP").url(newUrl).build()
            }
        }
        return chain.proceed(request)
    }
}
