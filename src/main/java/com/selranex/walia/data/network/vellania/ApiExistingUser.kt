/*
 * Maps a user's name and role list from JSON by their serialized keys.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName

data class ApiExistingUser(
    @SerializedName("roles")
    var roles: List<String>,
    @SerializedName("username")
    var username: String,
)
