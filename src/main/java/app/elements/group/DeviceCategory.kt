package app.elements.group

import androidx.annotation.StringRes
import com.selranex.walia.R

/**
 * The categories that ElementCard sorts elements into when grouping by device type; resIdPlural
 * is the group's title.
 */
enum class DeviceCategory(@StringRes val resIdPlural: Int) {
    BLINDS(R.string.device_category_plural_blinds),
    DIMMER(R.string.device_category_plural_dimmers),
    GENERIC_SWITCH(R.string.device_category_plural_switches),
    NO_DEVICE(R.string.device_category_plural_experiences),
    SENSORS(R.string.device_category_plural_sensors),
    SLATS(R.string.device_category_plural_slats),
    SOCKET(R.string.device_category_plural_sockets),
    THERMOSTAT(R.string.device_category_plural_thermostats),
    UNKNOWN(R.string.device_category_plural_others)
}
