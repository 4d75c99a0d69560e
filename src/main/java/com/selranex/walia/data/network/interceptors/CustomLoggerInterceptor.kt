/*
 * Logger for HttpLoggingInterceptor that sends each line both to the OkHttp platform log and to
 * AppLogManager.
 */
package com.selranex.walia.data.network.interceptors

import com.selranex.walia.util.AppLogManager
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

class CustomLoggerInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Platform.get().log(Platform.INFO, message, null)

        // For example, "<-- 404 ..." has the digit '4' at index 4 and is logged as ERROR, while
        // any "<-- 2xx" line stays DEBUG.
        val loglevel = if (
            message.contains("<--") && message[4].isDigit() && !message.contains("<-- 2")
        ) AppLogManager.LogLevel.ERROR
        else AppLogManager.LogLevel.DEBUG

        AppLogManager.log(loglevel, message)
    }
}
