/*
 * Reply to a gateway restore, telling whether a software upgrade is needed.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName

data class ApiRestoreGatewayResponse(
    @SerializedName("upgradeNeeded")
    val upgradeNeeded:Boolean
)
