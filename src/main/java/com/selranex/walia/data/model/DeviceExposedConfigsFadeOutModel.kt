package com.selranex.walia.data.model

import java.io.Serializable

/**
 * The fade-out time as the gateway gives it, a raw string.
 */
class DeviceExposedConfigsFadeOutModel(var value: String) : Serializable
