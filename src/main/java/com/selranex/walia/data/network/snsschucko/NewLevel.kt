/*
 * Wraps a single integer level value in a data class.
 */
package com.selranex.walia.data.network.snsschucko

data class NewLevel(
    val level: Int
)
