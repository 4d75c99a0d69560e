/*
 * Pairs a rejected parameter name with its validation message; both are required.
 */
package com.selranex.walia.data.network.error

class ApiValidationErrorResponse(
    val parameter: String,
    val message: String
)
