/*
 * OkHttp interceptor that writes an Authorization header on every request, using a token from
 * PreferenceHelper and replacing any Authorization value already set.
 */
package com.selranex.walia.data.network.interceptors

import com.selranex.walia.data.preferences.PreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val preferenceHelper: PreferenceHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val headers = request.headers()

        val newRequest = request.newBuilder()
        // If the CREDENTIALS_TOKEN_HEADER marker is present, whatever its value, the credentials
        // token is used and the marker is removed before the request is sent.
        val authToken = if (headers.get("CREDENTIALS_TOKEN_HEADER") != null) {
            newRequest.removeHeader("CREDENTIALS_TOKEN_HEADER")
            preferenceHelper.credentialsToken
        } else {
            preferenceHelper.accessToken
        }

        request = newRequest
            .header("Authorization", authToken)
            .build()
        return chain.proceed(request)
    }
}
