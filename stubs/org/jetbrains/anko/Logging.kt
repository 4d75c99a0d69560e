// Stand-in for Anko's logging (org.jetbrains.anko:anko-commons 0.10.8, served by no registry):
// only the members this app calls. Messages go to android.util.Log under the logger's tag.
package org.jetbrains.anko

import android.util.Log

interface AnkoLogger {
    val loggerTag: String
        get() = tagOf(javaClass)
}

fun AnkoLogger(clazz: Class<*>): AnkoLogger = object : AnkoLogger {
    override val loggerTag = tagOf(clazz)
}

/**
 * Anko's info, warn and error also take an optional Throwable to log with the message; these do
 * not.
 */
fun AnkoLogger.info(message: Any?) {
    if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, message.toString())
}

fun AnkoLogger.info(message: () -> Any?) {
    if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, message().toString())
}

fun AnkoLogger.warn(message: Any?) {
    if (Log.isLoggable(loggerTag, Log.WARN)) Log.w(loggerTag, message.toString())
}

fun AnkoLogger.warn(message: () -> Any?) {
    if (Log.isLoggable(loggerTag, Log.WARN)) Log.w(loggerTag, message().toString())
}

fun AnkoLogger.error(message: Any?) {
    if (Log.isLoggable(loggerTag, Log.ERROR)) Log.e(loggerTag, message.toString())
}

// Android log tags are at most 23 characters long.
private fun tagOf(clazz: Class<*>): String = clazz.simpleName.take(23)
