/*
 * Data class with only the device token and device UUID.
 */
package com.selranex.walia.data.model

data class TokenInformationLogout(var deviceToken: String,
                             var deviceUUID: String)
