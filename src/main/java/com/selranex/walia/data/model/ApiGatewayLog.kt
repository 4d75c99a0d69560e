/*
 * Read-only log entry that Gson maps from the JSON keys "message" and "timestamp".
 */
package com.selranex.walia.data.model

import com.google.gson.annotations.SerializedName

class ApiGatewayLog(
        @field:SerializedName("message") val message: String,
        @field:SerializedName("timestamp") val timestamp: String
)
