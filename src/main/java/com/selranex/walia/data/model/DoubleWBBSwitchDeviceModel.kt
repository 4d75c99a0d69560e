package com.selranex.walia.data.model

import java.io.Serializable

/**
 * The on/off state of one switch variant of SwitchDeviceModel.
 */
class DoubleWBBSwitchDeviceModel(var state: Boolean) : Serializable
