/*
 * Models a thermostat's current mode and its list of modes, and works out which modes can be set,
 * cycled through or scheduled. The settable ids come from settableModes when it is not null, and
 * otherwise from the ids in modes. The OFF label is then dropped to give the list that
 * getNextSettableMode and firstSettableMode walk through. The scheduling queries rely on each
 * mode's supportsScheduler, and getModeById maps id strings to ThermostatMode by label.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.ThermostatMode
import java.io.Serializable

open class DefaultThermostatDeviceModel(
    open var operatingState: String = "",
    open var settableModes: ArrayList<String>? = null,
    open var mode: String,
    open var modes: ArrayList<DefaultThermostatModeDeviceModel>
) : Serializable {

    private val thermostatSettableModes: ArrayList<String>
        get() {
            // Only a null settableModes falls back to the mode ids; an empty list is used as it is
            // and leaves no settable modes.
            return settableModes ?: modes
                .map { it.id }
                .toCollection(ArrayList())
        }

    private val schedulableSetPointsId: ArrayList<String>
        get() {
            // Needs both a set point and scheduler support, so an energy save heat mode with no
            // set point is left out here even though supportsScheduler is true for it.
            return modes
                .filter { it.setPoint != null && it.supportsScheduler() }
                .map { it.id }
                .toCollection(ArrayList())
        }

    private val settableModesButOff: ArrayList<String>
        get() {
            return thermostatSettableModes
                .filter { it != ThermostatMode.OFF.label }
                .toCollection(ArrayList())
        }

    val currentMode: ThermostatMode
        get() = getModeById(mode)

    val firstSettableMode: DefaultThermostatModeDeviceModel?
        get() {
            return if (settableModesButOff.isNotEmpty()) {
                // Returns null if the first non-off settable id has no matching entry in modes.
                this.modes.firstOrNull { it.id == this.settableModesButOff[0] }
            } else {
                null
            }
        }

    /**
     * Any id that matches none of the labels maps to UNKNOWN rather than failing.
     */
    fun getModeById(modeId: String): ThermostatMode {
        return when (modeId) {
            ThermostatMode.OFF.label -> ThermostatMode.OFF
            ThermostatMode.HEAT.label -> ThermostatMode.HEAT
            ThermostatMode.COOL.label -> ThermostatMode.COOL
            ThermostatMode.AUTO.label -> ThermostatMode.AUTO
            ThermostatMode.AUX_HEAT.label -> ThermostatMode.AUX_HEAT
            ThermostatMode.RESUME.label -> ThermostatMode.RESUME
            ThermostatMode.FAN.label -> ThermostatMode.FAN
            ThermostatMode.FURNACE.label -> ThermostatMode.FURNACE
            ThermostatMode.DRY_AIR.label -> ThermostatMode.DRY_AIR
            ThermostatMode.MOST_AIR.label -> ThermostatMode.MOST_AIR
            ThermostatMode.AUTO_CHANGEOVER.label -> ThermostatMode.AUTO_CHANGEOVER
            ThermostatMode.ENERGY_SAVE_HEAT.label -> ThermostatMode.ENERGY_SAVE_HEAT
            ThermostatMode.ENERGY_SAVE_COOL.label -> ThermostatMode.ENERGY_SAVE_COOL
            ThermostatMode.AWAY.label -> ThermostatMode.AWAY
            ThermostatMode.FULL_POWER.label -> ThermostatMode.FULL_POWER
            ThermostatMode.MANUFACTURER_SPECIFIC.label -> ThermostatMode.MANUFACTURER_SPECIFIC
            ThermostatMode.EMERGENCY_HEATING.label -> ThermostatMode.EMERGENCY_HEATING
            ThermostatMode.PRE_COOLING.label -> ThermostatMode.PRE_COOLING
            ThermostatMode.MODE_SLEEP.label -> ThermostatMode.MODE_SLEEP
            ThermostatMode.MODE_ECO.label -> ThermostatMode.MODE_ECO
            else -> ThermostatMode.UNKNOWN
        }
    }

    fun getNextSettableMode(): DefaultThermostatModeDeviceModel? {
        val supportedModes = settableModesButOff
        // indexOf gives -1 when the current mode is not in the list (for example off), so index +
        // 1 picks the first entry.
        val index = supportedModes.indexOf(this.mode)
        // With list [a, b, c] and mode b, index 1 returns c; with mode c, index 2 equals lastIndex
        // and wraps to firstSettableMode. An empty list gives -1 == -1, so it ends in
        // firstSettableMode, which is null.
        return if (index != supportedModes.lastIndex) {
            this.modes.firstOrNull { it.id == supportedModes[index + 1] }
        } else {
            firstSettableMode
        }
    }

    fun getSchedulableSetPointsModes(): ArrayList<ThermostatMode> {
        // The order follows modes, and every id is run through the label lookup.
        return schedulableSetPointsId
            .map { setPointId -> getModeById(setPointId) }
            .toCollection(ArrayList())
    }

    fun getSetPoint(modeId: String): DefaultThermostatModeSetpointDeviceModel? {
        return this.modes.firstOrNull { it.id == modeId }?.setPoint
    }

    fun hasOffMode(): Boolean {
        // Checks the settable ids, so an OFF entry in modes that is not settable does not count.
        return thermostatSettableModes.any { it == ThermostatMode.OFF.label }
    }

    fun hasSetPoints(): Boolean {
        return modes.any { it.setPoint != null }
    }

    fun setPointSupportSchedule(modeId: String): Boolean {
        // False for a mode that supports the scheduler but has no set point.
        return schedulableSetPointsId.contains(modeId)
    }

    fun supportsMultipleScheduling(): Boolean {
        // Counts every mode whose supportsScheduler is true, including ones with no set point,
        // unlike the set point queries above.
        return modes.count { it.supportsScheduler() } > 1
    }

    fun supportsScheduling(): Boolean {
        return this.modes.any { it.supportsScheduler() }
    }
}
