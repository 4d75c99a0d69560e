package com.selranex.walia.data.model

import java.io.Serializable

/**
 * Whether the device's LED stays lit while idle.
 */
class DeviceExposedConfigsLedInReposeModel(var state: Boolean) : Serializable
