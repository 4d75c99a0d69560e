/*
 * Gson body that sends a group number, an id and a list of member ids under the keys "group", "id"
 * and "members".
 */
package com.selranex.walia.data.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class AssociateDeviceModel(
        @field:SerializedName("group") var group: Int,
        @field:SerializedName("id") var id: String,
        @field:SerializedName("members") var members: ArrayList<String>
)
