/*
 * Holds untyped switch, multilevel, thermostat and socket maps for scheduling, and turns each into
 * a typed model on demand. The thermostat helpers find one mode among the thermostat's default
 * modes. A read copies that mode's set point into a caller-supplied model and returns its
 * magnitude. A write edits a fresh model and stores its toMap() result back into thermostat.
 */
package com.selranex.walia.data.model.scheduler

import com.selranex.walia.data.model.DefaultThermostatModeSetpointDeviceModel
import com.selranex.walia.data.model.MagnitudeValue
import com.selranex.walia.data.model.NewDefaultThermostatModeSetpointDeviceModel
import com.selranex.walia.data.model.NewDeviceSocketModel
import com.selranex.walia.data.model.NewDeviceSwitchModel
import com.selranex.walia.data.model.NewMultilevelDeviceModel
import com.selranex.walia.data.model.NewThermostatDeviceModel
import com.selranex.walia.data.preferences.PreferenceHelper

import java.io.Serializable

class PropertiesToSchedule(
    var switch: Map<*, *>? = null,
    var multilevel: Map<*, *>? = null,
    var thermostat: Map<*, *>? = null,
    var socket: Map<*, *>? = null
) : Serializable, Cloneable {

    /**
     * Every read builds a new model from the current map, so edits to it reach the map only when
     * written back.
     */
    private val multilevelToSend
        get() = NewMultilevelDeviceModel(multilevel)

    private val socketToSend
        get() = NewDeviceSocketModel(socket)

    private val switchToSend
        get() = NewDeviceSwitchModel(switch)

    private val thermostatToSend
        get() = NewThermostatDeviceModel(thermostat)

    public override fun clone(): Any {
        // Shallow copy: the clone refers to the same four maps.
        return PropertiesToSchedule(switch, multilevel, thermostat, socket)
    }

    fun getThermostatSetPointValue(
        preferenceHelper: PreferenceHelper,
        thermostatValues : DefaultThermostatModeSetpointDeviceModel?,
        mode:String, showUserScale: Boolean = true
    ) : MagnitudeValue? {
        val defaultValue = thermostatToSend.`default`
        var setPoint: NewDefaultThermostatModeSetpointDeviceModel? = null

        if (!defaultValue?.modes.isNullOrEmpty()) {
            val modeObject = defaultValue?.modes?.find {
                it.id == mode
            }

            setPoint = modeObject?.setPoint
        }

        // This mutates the caller's thermostatValues. Null is returned when no mode matches, the
        // mode has no set point, or thermostatValues is null.
        if(setPoint != null) {
            thermostatValues?.value=setPoint.value
            return if(showUserScale)
                thermostatValues?.getMagnitudeValueInUserScale(preferenceHelper)
            else
                thermostatValues?.magnitudeValue
        }
        return null
    }

    fun setThermostatSetPointValue(
        mode:String,
        value:Float?
    ) {
        // Keep one instance, because each getter call builds a new model and edits to another
        // would be lost.
        val thermostat = thermostatToSend
        val defaultValue = thermostat.`default`
        var setPoint: NewDefaultThermostatModeSetpointDeviceModel? = null

        if (!defaultValue?.modes.isNullOrEmpty()) {
            val modeObject = defaultValue?.modes?.find {
                it.id == mode
            }

            setPoint = modeObject?.setPoint
        }

        // When the mode is missing, nothing is edited here, yet thermostat is still reassigned
        // from toMap().
        setPoint?.value=value
        this.thermostat=thermostat.toMap()
    }
}
