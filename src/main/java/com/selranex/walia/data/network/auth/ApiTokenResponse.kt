package com.selranex.walia.data.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Token reply of /oauth/v2/token. A client-credentials grant sends no refresh token, so it stays
 * null.
 */
data class ApiTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String? = null
)
