package com.selranex.walia.data.model

/**
 * defaultIconId has a default but a required parameter follows it, so callers who skip it must
 * pass defaultIconResourceId by name.
 */
class DeviceDefaultInfo(
    val defaultNameId: Int,
    val defaultIconId: String = "",
    val defaultIconResourceId: Int,
)
