/*
 * Carries a control id with its current value and level; all three are nullable.
 */
package com.selranex.walia.data.network.advanceconfigurations

data class DeviceConfigValue(
    val id: String? = "",
    var value: String? = null,
    val level: Double? = null,
)
