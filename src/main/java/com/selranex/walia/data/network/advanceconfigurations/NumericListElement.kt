package com.selranex.walia.data.network.advanceconfigurations

/**
 * key is the magnitude shown to the user; value is the raw string sent back to the device.
 */
data class NumericListElement(
    val key: Double,
    val value: String,
)
