package com.selranex.walia.data.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Refresh grant body; field names are serialised in the snake_case form given by each
 * SerializedName.
 */
data class RefreshToken(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String
)
