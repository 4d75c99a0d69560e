/*
 * Reads a whole asset file as text, and use closes the reader. A missing asset makes open throw.
 */
package com.selranex.walia.data.network.interceptors

import android.content.Context

fun Context.readFileFromAssets(filePath: String): String {
    val inputStream = resources.assets.open(filePath)
    return inputStream.bufferedReader().use { it.readText() }
}
