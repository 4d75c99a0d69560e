/*
 * Holds the outcome of a replacement: a details text, a status flag and the affected device ids.
 */
package com.selranex.walia.data.model

import java.util.ArrayList

class ReplaceStatus (val details: String = "", val status: Boolean = false, val deviceIds: ArrayList<String> = arrayListOf<String>()) {
    /**
     * Each constant carries its lowercase string form, such as "found" for FOUND.
     */
    enum class ReplaceResult(var result: String) {
        UNDEFINED("undefined"),
        SCANNING("scanning"),
        REPLACED("replaced"),
        INCLUDED("included"),
        FOUND("found"),
        FAILED("failed");
    }

    override fun toString(): String {
        // Shows only the count of device ids, not the ids themselves.
        return "details $details, status: $status, devices: ${deviceIds.size}"
    }
}
