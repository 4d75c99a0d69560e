/*
 * Adds to every outgoing request a User-Agent built from the device SDK level and an
 * Accept-Language taken from the preferred language in PreferenceHelper.
 */
package com.selranex.walia.data.network.interceptors

import android.os.Build
import com.selranex.walia.data.preferences.PreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to add headers to all requests
 */
class HeaderInterceptor(private val preferenceHelper: PreferenceHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() overwrites any value already set for these names, so these two headers always
        // win over values set earlier.
        val request = chain.request().newBuilder()
            .header("User-Agent", "Android-${Build.VERSION.SDK_INT}-com.example.walia-3.0.0")
            .header("Accept-Language", preferenceHelper.getPreferredLanguage())
            .build()

        return chain.proceed(request)
    }
}
