/*
 * Constants read when building OAuth requests and for status bar styling; statusBarColor is a
 * colour resource id, not a colour value.
 */
package com.selranex.walia.data.network

/**
 * The OAuth client the app signs in as, and the status bar colour of builds outside "prod".
 */
object WaliaApiValues {
    const val clientId = "walia_android_client"
    const val clientSecretId = "walia_android_secret"
    val statusBarColor = android.R.color.holo_orange_dark
}
