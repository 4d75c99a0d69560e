package com.selranex.walia.data.model

import java.io.Serializable

/**
 * Whether the device's local controls are blocked.
 */
class DeviceExposedConfigsBlockedModel(var state: Boolean) : Serializable
