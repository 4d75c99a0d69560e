/*
 * Maps a device's type, subtype or reference to the action keys and string resources used for
 * association troubleshooting and battery manuals. The ResId methods choose the resource, and the
 * text methods resolve it through a Context, returning an empty string when the Context is null or
 * no resource applies. Action methods return a fixed key, or null when the device does not support
 * that action.
 */
package app.dialog

import android.content.Context
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceInfoModel.DeviceSubtype
import com.selranex.walia.data.model.DeviceInfoModel.DeviceType
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.SimonDeviceReference

object UserScalesView {

    /**
     * Only MULTILEVEL and SWITCH devices have a body resource, so any other type gives an empty
     * string.
     */
    fun getAssociationBody(context: Context?, device: DeviceModel): String {

        if (context != null) {
            getAssociationBodyResId(device)?.let {
                return context.getString(it)
            }
        }

        return ""
    }

    /**
     * Any MULTILEVEL subtype can be associated, but a SWITCH only when its subtype is ACTUATOR or
     * DEFAULT; a BLINDS switch, for example, returns null.
     */
    fun getAssociateAction(device: DeviceModel): String? {
        when (device.deviceInfoModel.deviceType) {
            DeviceType.MULTILEVEL -> return "ASSOCIATE"
            DeviceType.SWITCH -> {
                when (device.deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.ACTUATOR,
                    DeviceSubtype.DEFAULT -> return "ASSOCIATE"
                    else -> return null
                }
            }
            else -> return null
        }
    }

    /**
     * Only SWITCH devices qualify, and ACTUATOR is not among the accepted subtypes, so an ACTUATOR
     * switch can be associated but cannot create an experience.
     */
    fun getCreateExperienceAction(device: DeviceModel): String? {
        when (device.deviceInfoModel.deviceType) {
            DeviceType.SWITCH -> {
                when (device.deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.BLINDS,
                    DeviceSubtype.DEFAULT,
                    DeviceSubtype.SALUTE,
                    DeviceSubtype.CUSTOM -> return "CREATE_EXPERIENCE"
                    else -> return null
                }
            }
            else -> return null
        }
    }

    fun getAssociationTitle(context: Context?, device: DeviceModel): String {

        if (context != null) {
            getAssociationTitleResId(device)?.let {
                return context.getString(it)
            }
        }

        return ""
    }

    /**
     * A missing reference is compared as an empty string; the checks run in order, the first
     * equivalent reference wins, and null comes back when none match.
     */
    fun getBatteryManualResId(device: DeviceModel): Int? {
        val deviceReference = device.deviceInfoModel.reference ?: ""

        return when {
            SimonDeviceReference.S_100_BATTERY_MASTER_SWITCH.isEquivalentToReference(deviceReference) -> R.string.device_manual_master_switch_battery
            SimonDeviceReference.S_100_BATTERY_MASTER_BLINDS.isEquivalentToReference(deviceReference) -> R.string.device_manual_master_blinds_battery
            SimonDeviceReference.S_100_FLOOD_SENSOR.isEquivalentToReference(deviceReference) -> R.string.device_manual_flood_sensor_battery
            SimonDeviceReference.S_100_SMOKE_SENSOR.isEquivalentToReference(deviceReference) -> R.string.device_manual_smoke_sensor_battery
            else -> null
        }
    }

    /**
     * For MULTILEVEL and SWITCH the result is never null, since unlisted subtypes fall back to the
     * not-associated body; null comes only from other device types.
     */
    fun getAssociationBodyResId(device: DeviceModel): Int? {
        when (device.deviceInfoModel.deviceType) {
            DeviceType.MULTILEVEL -> {
                when (device.deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT -> return R.string.troubleshooting_dimmer_associations_body
                    DeviceSubtype.BLINDS -> return R.string.troubleshooting_blinds_associations_body
                    DeviceSubtype.SLATS -> return R.string.troubleshooting_slats_associations_body
                    else -> return R.string.troubleshooting_device_not_associated_body
                }
            }
            DeviceType.SWITCH -> {
                when (device.deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT  -> return R.string.troubleshooting_switch_associations_body
                    // These three subtypes share one body resource.
                    DeviceSubtype.BLINDS, DeviceSubtype.CUSTOM, DeviceSubtype.SALUTE -> return R.string.troubleshooting_double_master_associations_body
                    DeviceSubtype.ACTUATOR -> return R.string.troubleshooting_switch_actuator_associations_body
                    else -> return R.string.troubleshooting_device_not_associated_body
                }
            }
            else -> return null
        }
    }

    /**
     * Mirrors getAssociationBodyResId branch for branch, so the title and body for one device
     * always come from matching resource pairs; a change to one mapping needs the same change in
     * the other.
     */
    fun getAssociationTitleResId(device: DeviceModel): Int? {
        when (device.deviceInfoModel.deviceType) {
            DeviceType.MULTILEVEL -> {
                when (device.deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT -> return R.string.troubleshooting_dimmer_associations_title
                    DeviceSubtype.BLINDS -> return R.string.troubleshooting_blinds_associations_title
                    DeviceSubtype.SLATS -> return R.string.troubleshooting_slats_associations_title
                    else -> return R.string.troubleshooting_device_not_associated_title
                }
            }
            DeviceType.SWITCH -> {
                when (device.deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT  -> return R.string.troubleshooting_switch_associations_title
                    DeviceSubtype.BLINDS, DeviceSubtype.CUSTOM, DeviceSubtype.SALUTE -> return R.string.troubleshooting_double_master_associations_title
                    DeviceSubtype.ACTUATOR -> return R.string.troubleshooting_switch_actuator_associations_title
                    else -> return R.string.troubleshooting_device_not_associated_title
                }
            }
            else -> return null
        }
    }
}
