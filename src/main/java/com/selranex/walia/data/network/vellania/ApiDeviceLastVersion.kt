/*
 * Gson model for a device's latest firmware info. The three version strings default to empty. The
 * download URL and file size are nullable strings, so they stay null when the response leaves them
 * out.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName

class ApiDeviceLastVersion(
    @SerializedName("lastVersion")
    val lastVersion: String = "",
    @SerializedName("hardwareVersion")
    val hardwareVersion: String = "",
    @SerializedName("lastMandatoryVersion")
    val lastMandatoryVersion: String = "",
    @SerializedName("lastVersionDownloadUrl")
    val lastVersionDownloadUrl: String? = null,
    @SerializedName("fileSize")
    val fileSize: String? = null,
)
