/*
 * Gson model with a "deviceIds" list, which is empty by default.
 */
package com.selranex.walia.data.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class CheckInclusionToken(
    @field:SerializedName("deviceIds")
    val deviceIds: ArrayList<String> = arrayListOf()
)
