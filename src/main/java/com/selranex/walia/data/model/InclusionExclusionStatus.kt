/*
 * Gson-mapped inclusion or exclusion outcome, with defaults of result -1, status false and no
 * devices.
 */
package com.selranex.walia.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class InclusionExclusionStatus(
    @SerializedName("result") val result: Int = -1,
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("device_ids") val deviceIds: ArrayList<String> = arrayListOf()
){
    /**
     * Prints only the device count, e.g. "Result 0, status: true, devices: 2", never the ids.
     */
    override fun toString(): String {
        return "Result $result, status: $status, devices: ${deviceIds.size}"
    }
}
