/*
 * Holds a bad-request error body that Gson reads from the keys title, detail and msg.
 */
package com.selranex.walia.data.network.error

import com.google.gson.annotations.SerializedName

data class ApiBadRequestResponse(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("detail")
    val detail: String = "",
    @SerializedName("msg")
    val msg: String
)
