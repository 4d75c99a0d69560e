/*
 * Builds a context whose locale and layout direction follow the given language, and as a side
 * effect also makes that locale the JVM-wide default.
 */
package com.selranex.walia.ui.base.view

import android.content.Context
import app.dialog.SignUpOptions
import java.util.Locale

fun wrapContext(context: Context, language: String): Context = context.applyLocale(language)

private fun Context.applyLocale(language: String): Context {
    val locale = SignUpOptions.toLocale(language)
    Locale.setDefault(locale)
    val config = resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)
    return createConfigurationContext(config)
}
