package com.selranex.walia.data.network.auth

/**
 * Sign-up body; the nullable fields may be left out of the JSON.
 */
data class SignUp(
    val name: String,
    val lastName: String,
    val subscribed: Boolean?,
    val nickname: String?,
    val code: String?,
    val email: String,
    val password: String,
    val lang: String,
    val consent: Boolean,
    val commercial: Boolean
)
