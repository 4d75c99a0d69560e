/*
 * Lets a caller override the connect, read and write timeouts of a single request by sending
 * CONNECT_TIMEOUT, READ_TIMEOUT or WRITE_TIMEOUT headers in milliseconds. Each header that is
 * present replaces the chain's value and is removed before sending; any header that is absent
 * leaves the chain's value in place.
 */
package com.selranex.walia.data.network.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor is used to allow setting custom timeouts on API calls
 */
class TimeOutInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()

        val newRequest = request.newBuilder()

        // For example, CONNECT_TIMEOUT: 30000 gives a 30-second connect timeout, while a
        // non-numeric value makes parseInt throw NumberFormatException.
        request.header("CONNECT_TIMEOUT")?.let {
            connectTimeout = Integer.parseInt(it)
            newRequest.removeHeader("CONNECT_TIMEOUT")
        }

        request.header("READ_TIMEOUT")?.let {
            readTimeout = Integer.parseInt(it)
            newRequest.removeHeader("READ_TIMEOUT")
        }

        request.header("WRITE_TIMEOUT")?.let {
            writeTimeout = Integer.parseInt(it)
            newRequest.removeHeader("WRITE_TIMEOUT")
        }

        request = newRequest.build()
        // Each withXTimeout call returns a new chain, so proceed must run on the chain returned
        // last for all three values to apply.
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(request)
    }
}
