/*
 * Thermostat modes, each pairing a text label with optional drawable and string resource ids for
 * display. Callers must handle a null icon or stringId: OFF has neither, and several modes set
 * only a string.
 */
package com.selranex.walia.data.enums

import com.selranex.walia.R

enum class ThermostatMode(val label: String = "unknown", val icon: Int? = null, val stringId: Int? = null) {
    OFF("off"),
    HEAT("heat", R.drawable.ic_thermostat_heat_mode, R.string.thermostat_mode_heat),
    COOL("cool", R.drawable.ic_thermostat_cool_mode, R.string.thermostat_mode_cool),
    AUTO("auto", R.drawable.ic_thermostat_auto_mode, R.string.thermostat_mode_auto),
    /**
     * The named argument skips icon, leaving it null while still setting the string.
     */
    AUX_HEAT("auxHeat", stringId = R.string.thermostat_mode_aux_heat),
    RESUME("resume", stringId = R.string.thermostat_mode_resume),
    FAN("fan", R.drawable.ic_thermostat_fan_mode, R.string.thermostat_mode_fan),
    FURNACE("furnace", stringId = R.string.thermostat_mode_furnace),
    DRY_AIR("dryAir", stringId = R.string.thermostat_mode_dry_air),
    /**
     * The label moistAir differs from the constant name, so any match on label text must use
     * moistAir.
     */
    MOST_AIR("moistAir", stringId = R.string.thermostat_mode_most_air),
    AUTO_CHANGEOVER("autoChangeover", stringId = R.string.thermostat_mode_auto_changeover),
    ENERGY_SAVE_HEAT("energySaveHeat", R.drawable.ic_thermostat_energy_save_heat_mode, R.string.thermostat_mode_energy_save_heat),
    ENERGY_SAVE_COOL("energySaveCool", R.drawable.ic_thermostat_energy_save_cool_mode, R.string.thermostat_mode_energy_save_cool),
    AWAY("away", R.drawable.ic_thermostat_away_mode, R.string.thermostat_mode_away),
    FULL_POWER("fullPower", stringId = R.string.thermostat_mode_full_power),
    MANUFACTURER_SPECIFIC("manufacturerSpecific", stringId = R.string.thermostat_mode_manufacturer_specific),
    EMERGENCY_HEATING("emergencyHeating", stringId = R.string.thermostat_mode_emergency_heating),
    /**
     * The label is all lowercase, unlike the camel-case labels of the other multi-word modes.
     */
    PRE_COOLING("precooling", stringId = R.string.thermostat_mode_pre_cooling),
    MODE_SLEEP("sleep", R.drawable.ic_thermostat_sleeping_mode, R.string.thermostat_mode_sleep),
    MODE_ECO("eco", R.drawable.ic_thermostat_eco_mode, R.string.thermostat_mode_eco),
    /**
     * Takes no arguments, so its label is the default unknown, with null icon and null stringId.
     */
    UNKNOWN
}
