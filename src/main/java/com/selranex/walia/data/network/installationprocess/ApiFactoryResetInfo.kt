/*
 * Factory-reset payload: a hardware token, a list of reset entries, and an uploaded flag that
 * defaults to null.
 */
package com.selranex.walia.data.network.installationprocess

import java.util.ArrayList

class ApiFactoryResetInfo (
    val hardwareToken: String = "",

    val resetList: ArrayList<String> = arrayListOf(),

    val uploaded: Boolean? = null
)
