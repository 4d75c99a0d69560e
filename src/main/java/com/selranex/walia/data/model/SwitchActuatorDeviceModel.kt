package com.selranex.walia.data.model

import java.io.Serializable

/**
 * The on/off state of one switch variant of SwitchDeviceModel.
 */
class SwitchActuatorDeviceModel(var state: Boolean) : Serializable
