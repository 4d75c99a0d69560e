/*
 * Holds an OAuth error body that Gson reads from error and error_description.
 */
package com.selranex.walia.data.network.error

import com.google.gson.annotations.SerializedName

data class ApiOAuthErrorResponse(
    @SerializedName("error")
    val error: String = "",
    @SerializedName("error_description")
    val errorDescription: String = "",
)
