package com.selranex.walia.data.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Password grant body; field names are serialised in the snake_case form given by each
 * SerializedName.
 */
data class SignIn(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("client_secret") val clientSecret: String,
    @SerializedName("grant_type") val grantType: String
)
