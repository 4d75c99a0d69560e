/*
 * Data class bundling the device token with OS, activation date, model, UUID and installation id.
 * It gets value equality and copy().
 */
package com.selranex.walia.data.model

data class TokenInformationLogin(var deviceToken: String,
                             var mobileOS: String,
                             var activationDate: String,
                             var deviceModel: String,
                             var deviceUUID: String,
                             var installationId: String)
