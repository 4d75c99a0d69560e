/*
 * Gson model carrying a single integer error code from a device's last process status. It defaults
 * to 0.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName

class ApiDeviceLastProcessStatus(
    @SerializedName("error")
    val error: Int = 0
)
