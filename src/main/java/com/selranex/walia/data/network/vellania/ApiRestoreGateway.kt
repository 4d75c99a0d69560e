/*
 * Request body for restoring a gateway from a backup, serialized by Gson.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName

data class ApiRestoreGateway(
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("hardwareToken")
    val hardwareToken: String,
    @SerializedName("backupId")
    val backUpId: String,
    @SerializedName("softwareVersion")
    val softwareVersion: String
)
