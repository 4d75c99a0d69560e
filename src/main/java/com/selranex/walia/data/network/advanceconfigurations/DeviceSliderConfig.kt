/*
 * The range, step and number of shown decimals for a numeric device setting.
 */
package com.selranex.walia.data.network.advanceconfigurations

data class DeviceSliderConfig(
    val min: Double,
    val max: Double,
    val resolution: Double,
    val precision: Int,
)
