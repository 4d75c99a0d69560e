/*
 * Sets a numeric control's bounds, resolution and integer precision; none has a default.
 */
package com.selranex.walia.data.network.advanceconfigurations

data class DeviceNumericConfig(
    val min: Double,
    val max: Double,
    val resolution: Double,
    val precision: Int,
)
