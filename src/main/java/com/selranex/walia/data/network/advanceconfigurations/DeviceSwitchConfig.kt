package com.selranex.walia.data.network.advanceconfigurations

/**
 * The values the config takes when switched on and off.
 */
data class DeviceSwitchConfig(
    val valueTrue: String,
    val valueFalse: String,
)
