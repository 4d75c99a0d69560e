/*
 * Request body with the email address a recovery mail goes to.
 */
package com.selranex.walia.data.network.auth

data class RecoverPassword(
    val emailAddress: String
)
