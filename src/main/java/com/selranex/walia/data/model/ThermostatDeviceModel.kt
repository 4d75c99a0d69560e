/*
 * Wraps a DefaultThermostatDeviceModel and forwards each set-point and scheduling query to it
 * unchanged. Every property and method is open, so a subclass can swap the wrapped default or
 * override single queries.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.ThermostatMode

import java.io.Serializable
import java.util.ArrayList

open class ThermostatDeviceModel(open var default: DefaultThermostatDeviceModel)
    : Serializable {
    open fun hasSetPoints(): Boolean = default.hasSetPoints()
    /**
     * The mode id is passed through as given, with no checking here.
     */
    open fun setPointSupportSchedule(modeId: String): Boolean = default.setPointSupportSchedule(modeId)
    open fun getSchedulableSetPointsModes(): ArrayList<ThermostatMode> = default.getSchedulableSetPointsModes()
    open fun supportsScheduling(): Boolean = default.supportsScheduling()
    open fun supportsMultipleScheduling(): Boolean = default.supportsMultipleScheduling()
}
