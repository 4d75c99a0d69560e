/*
 * Holder of a single message string that may be null but defaults to empty.
 */
package com.selranex.walia.data.network.installationprocess

class ApiMessage (
    val message: String? = ""
)
