/*
 * Picks the default display info for a device from its info model: a name string resource, an icon
 * key and a drawable, bundled as DeviceDefaultInfo. The type decides the branch. The subtype is
 * read only for MULTILEVEL devices, and the master flag changes the name only for SWITCH and
 * MULTILEVEL devices. The object holds no state, so each call depends only on the device passed
 * in.
 */
package app.device.info

import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceDefaultInfo
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel

object DeviceDefaultInfoProvider {

    fun getDefaultInfo(device: DeviceModel) : DeviceDefaultInfo {

        val type = device.deviceInfoModel.deviceType
        val subtype = device.deviceInfoModel.deviceSubtype
        // Computed for every device, though the SOCKET, THERMOSTAT, SENSOR and unmatched-type
        // branches ignore it.
        val master = device.deviceInfoModel.master.isMaster()

        return when (type) {
            DeviceInfoModel.DeviceType.SOCKET -> DeviceDefaultInfo(
                    R.string.default_name_no_simon_socket,
                    "on_off",R.drawable.ic_device_on_off)
            DeviceInfoModel.DeviceType.SWITCH -> {
                if(master)
                    DeviceDefaultInfo(
                            R.string.default_name_no_simon_switch_master,
                            "switch_generic",R.drawable.ic_device_switch_generic)
                else
                    DeviceDefaultInfo(
                            R.string.default_name_no_simon_switch,
                            "switch_generic",R.drawable.ic_device_switch_generic)
            }
            DeviceInfoModel.DeviceType.MULTILEVEL -> {
                // Only BLINDS gets the blinds info; any other subtype falls to the dimmer info.
                // For example, MULTILEVEL with a non-BLINDS subtype and master false yields the
                // plain dimmer name with key "dimmer_generic".
                when(subtype) {
                    DeviceInfoModel.DeviceSubtype.BLINDS -> {
                        if (master) DeviceDefaultInfo(
                                R.string.default_name_no_simon_blinds_master,
                                "blinds_generic",R.drawable.ic_device_blinds_generic)
                        else DeviceDefaultInfo(
                                R.string.default_name_no_simon_blinds,
                                "blinds_generic",R.drawable.ic_device_blinds_generic)
                    }
                    else -> {
                        if (master) DeviceDefaultInfo(
                                R.string.default_name_no_simon_dimmer_master,
                                "dimmer_generic",R.drawable.ic_device_dimmer_generic)
                        else DeviceDefaultInfo(
                                R.string.default_name_no_simon_dimmer,
                                "dimmer_generic",R.drawable.ic_device_dimmer_generic)
                    }
                }
            }
            DeviceInfoModel.DeviceType.THERMOSTAT -> DeviceDefaultInfo(
                    R.string.default_name_no_simon_thermostat,
                    "thermostat_generic",R.drawable.ic_device_thermostat_generic)
            // SENSOR and the fallback for any other type share the same key and drawable and
            // differ only in the name resource.
            DeviceInfoModel.DeviceType.SENSOR -> DeviceDefaultInfo(
                    R.string.default_name_no_simon_sensor,
                    "mechanism_no_simon",R.drawable.ic_no_simon_mechanism_no_simon)
            else -> DeviceDefaultInfo(
                    R.string.generic_name_unknown,
                    "mechanism_no_simon",R.drawable.ic_no_simon_mechanism_no_simon)
        }
    }
}
