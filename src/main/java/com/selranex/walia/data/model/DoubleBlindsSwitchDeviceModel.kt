package com.selranex.walia.data.model

import java.io.Serializable

/**
 * The on/off state of one switch variant of SwitchDeviceModel.
 */
class DoubleBlindsSwitchDeviceModel(var state: Boolean) : Serializable
