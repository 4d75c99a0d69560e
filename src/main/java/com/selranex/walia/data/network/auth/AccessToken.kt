/*
 * Holds the three fields of a token request, which Gson serializes under snake_case JSON keys.
 */
package com.selranex.walia.data.network.auth

import com.google.gson.annotations.SerializedName

data class AccessToken(
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String
)
