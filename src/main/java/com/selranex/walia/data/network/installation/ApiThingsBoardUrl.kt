/*
 * Immutable, Gson-mapped holder of a single url string, also Java Serializable.
 */
package com.selranex.walia.data.network.installation

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ApiThingsBoardUrl(
    @SerializedName("url")
    val url: String
) : Serializable
