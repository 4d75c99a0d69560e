/*
 * Result of a replace check, made of details, a status flag and device ids, with an enum of
 * lowercase result strings.
 */
package com.selranex.walia.data.model

import java.util.ArrayList

class CheckReplaceToken(
    val details: String = "",
    val status: Boolean = false,
    val deviceIds: ArrayList<String> = arrayListOf()
) {
    /**
     * Reports only how many device ids there are, not the ids themselves.
     */
    override fun toString(): String {
        return "details $details, status: $status, devices: ${deviceIds.size}"
    }

    enum class ReplaceResult(var result: String) {
        UNDEFINED("undefined"),
        SCANNING("scanning"),
        REPLACED("replaced"),
        INCLUDED("included"),
        FOUND("found"),
        FAILED("failed");
    }
}
