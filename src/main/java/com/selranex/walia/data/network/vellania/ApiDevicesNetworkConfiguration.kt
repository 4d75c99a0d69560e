/*
 * Pairs an optional network name and password with a list of device IDs.
 */
package com.selranex.walia.data.network.vellania

import java.util.ArrayList

class ApiDevicesNetworkConfiguration(
    val ssid: String?,
    val password: String?,
    val deviceIds: ArrayList<String>
)
