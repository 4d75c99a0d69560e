/*
 * Gson model for OTA parameters; the URL and the size both arrive as strings that default to
 * empty.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName

class ApiDeviceOtaParams(
    @SerializedName("otaUrl")
    val otaUrl: String = "",
    @SerializedName("otaSize")
    val otaSize: String = ""
)
