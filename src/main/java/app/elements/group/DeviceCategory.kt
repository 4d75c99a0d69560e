/*
 * Each constant pairs two string resource ids, the singular and the plural label, and @StringRes
 * lets lint check that both are string references.
 */
package app.elements.group

import androidx.annotation.StringRes
import com.selranex.walia.R

/**
 * The categories that ElementCard sorts elements into when grouping by device type: nameRes names
 * one device of the category, resIdPlural is the group's title.
 */
enum class DeviceCategory(@StringRes val nameRes: Int, @StringRes val resIdPlural: Int) {
    BLINDS(R.string.device_category_blinds, R.string.device_category_plural_blinds),
    DIMMER(R.string.device_category_dimmer, R.string.device_category_plural_dimmers),
    GENERIC_SWITCH(R.string.device_category_switch, R.string.device_category_plural_switches),
    /**
     * Entries with no device carry the experience labels, so experiences are grouped under their
     * own title.
     */
    NO_DEVICE(R.string.device_category_experience, R.string.device_category_plural_experiences),
    SENSORS(R.string.device_category_sensor, R.string.device_category_plural_sensors),
    SLATS(R.string.device_category_slats, R.string.device_category_plural_slats),
    SOCKET(R.string.device_category_socket, R.string.device_category_plural_sockets),
    THERMOSTAT(R.string.device_category_thermostat, R.string.device_category_plural_thermostats),
    /**
     * UNKNOWN is labelled as other, in both singular and plural.
     */
    UNKNOWN(R.string.device_category_other, R.string.device_category_plural_others)
}
