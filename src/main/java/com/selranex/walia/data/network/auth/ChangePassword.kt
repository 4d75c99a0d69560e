/*
 * Request body with the current password and the new one.
 */
package com.selranex.walia.data.network.auth

data class ChangePassword(
    val oldPassword: String,
    val newPassword: String
)
