package com.selranex.walia.data.model

/**
 * contentDescription has a default but a required parameter follows it, so callers who skip it must
 * pass deviceIcon by name.
 */
class DeviceDefaultInfo(
    val defaultNameRes: Int,
    val contentDescription: String = "",
    val deviceIcon: Int,
)
