package com.selranex.walia.data.model

import java.io.Serializable

/**
 * The fade-in time as the gateway gives it, a raw string.
 */
class DeviceExposedConfigsFadeInModel(var value: String) : Serializable
