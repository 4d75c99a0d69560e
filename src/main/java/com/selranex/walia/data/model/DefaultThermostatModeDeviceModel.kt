package com.selranex.walia.data.model

import com.selranex.walia.data.enums.ThermostatMode
import java.io.Serializable

/**
 * One thermostat mode; id is compared against ThermostatMode labels.
 */
open class DefaultThermostatModeDeviceModel(
    open var id: String,
    open var setPoint: DefaultThermostatModeSetpointDeviceModel?
) : Serializable {

    fun hasSetpoint(): Boolean {
        return this.setPoint != null
    }

    // The energy save heat mode is always schedulable; other modes depend on their set point
    fun supportsScheduler(): Boolean {
        // A null set point counts as not schedulable here.
        return (this.id == ThermostatMode.ENERGY_SAVE_HEAT.label) || this.setPoint?.scheduleSupported == true
    }
}
