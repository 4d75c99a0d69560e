package com.selranex.walia.data.network.advanceconfigurations

/**
 * A switch (valueTrue/valueFalse) whose on state carries a level within min..max.
 */
data class DeviceSwitchSliderConfig(
    val valueTrue: String,
    val valueFalse: String,
    val min: Double,
    val max: Double,
    val resolution: Double,
    val precision: Int,
)
