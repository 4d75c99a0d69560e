/*
 * Wraps a device's info record and its optional per-type submodels (switch, multilevel,
 * thermostat, socket) as an Element of type DEVICE, and derives display facts from them. Most
 * reads branch first on deviceInfoModel.deviceType and then on deviceSubtype to pick one submodel.
 * When that submodel or field is null, they fall back to false, 0 or an empty list. deviceIssues
 * builds an ordered list of DeviceIssues from status, upgrade, battery, error, calibration,
 * association and sensor alarm data, and deviceIssuesWithHighestSeverity keeps only the entries
 * that share the smallest priority number. The nested enums map each issue to a category, icon,
 * color, rotation flag and priority for display.
 */
package com.selranex.walia.data.model

import app.elements.group.ElementType
import com.selranex.walia.R
import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.enums.Manufacturer
import com.selranex.walia.data.enums.PlugType
import com.selranex.walia.data.enums.Serie
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceInfoModel.DeviceSubtype
import com.selranex.walia.data.model.DeviceInfoModel.DeviceType
import com.selranex.walia.data.model.scheduler.SchedulerInfo

/**
 * Passes id, icon, roomId and name through to Element, with elementType DEVICE and visible set to
 * true. The submodel fields are nullable, and each read below picks one of them by type and
 * subtype. schedulers is never null.
 */
open class DeviceModel(
    override var id: String,
    override var name: String?,
    override var icon: String?,
    override var roomId: String?,

    open var deviceInfoModel: DeviceInfoModel,
    open var deviceConfigs : DeviceExposedConfigsModel?,
    open var switch: SwitchDeviceModel?,
    open var multilevel: MultilevelDeviceModel?,
    open var thermostat: ThermostatDeviceModel?,
    open var socket: SocketDeviceModel?,
    open var schedulers: ArrayList<SchedulerInfo>,
    open var selected: Boolean = false,
    open var isExperienceTrigger: Boolean? = false
) : Element(
    id = id,
    icon = icon,
    roomId = roomId,
    name = name,
    elementType = ElementType.DEVICE,
    visible = true
) {



    var callTime = 0L

    open fun getManufacturer(): Manufacturer {
        return deviceInfoModel.manufacturer
    }

    open fun getSerie(): Serie {
        return deviceInfoModel.serie
    }

    /**
     * Keeps every issue whose priority equals the lowest priority value found. For example, a "lost"
     * device with low battery and a mandatory upgrade has lowest value 4 (LOST_DEVICE), so the result
     * is [LOST_DEVICE, UPDATE_MANDATORY] and LOW_BATTERY (6) is dropped. With no issues the result
     * is empty, since no priority equals null.
     */
    open val deviceIssuesWithHighestSeverity: ArrayList<DeviceIssues> get() {

        // deviceIssues is a computed getter that rebuilds its list on every access, so reading it
        // once here keeps the priority lookup and the filter working on the same list.
        var list = deviceIssues
        var priority = getIssuesHighestPriority(list)
        return ArrayList(list.filter { it.priority == priority })
    }

    /**
     * Returns the lowest priority value in the list, which is the most severe. An empty list
     * gives null.
     */
    private fun getIssuesHighestPriority(list: ArrayList<DeviceIssues>): Int? {
        // Sorting the mapped priorities ascending puts the smallest number first. For example,
        // issues with priorities [6, 4, 9] sort to [4, 6, 9] and give 4.
        return list.map { it.priority }.sorted().firstOrNull()
    }

    /**
     * The order of these checks sets the order of the returned list. The three status checks exclude one another because
     * status holds one value. Sensor alarms are appended last.
     */
    open val deviceIssues: ArrayList<DeviceIssues> get() {
        val list = arrayListOf<DeviceIssues>()
        // status is compared against exact lowercase strings, so a value with any other spelling
        // or case adds none of these status issues.
        if (deviceInfoModel.status == "lost") {
            list.add(DeviceIssues.LOST_DEVICE)
        }
        if (deviceInfoModel.status == "failed") {
            list.add(DeviceIssues.FAILED)
        }
        if (deviceInfoModel.status == "updating") {
            list.add(DeviceIssues.UPDATING)
        }
        // mandatoryUpgrade and upgradeAvailable are checked separately further down, so
        // UPDATE_MANDATORY and UPDATE_AVAILABLE can both appear in one list.
        if (deviceInfoModel.upgradeDetails.mandatoryUpgrade) {
            list.add(DeviceIssues.UPDATE_MANDATORY)
        }
        // Only an explicit true in lowBattery counts, and only when hasBattery is set. A null or
        // false flag adds nothing.
        if (deviceInfoModel.battery.hasBattery && deviceInfoModel.battery.lowBattery != null && deviceInfoModel.battery.lowBattery == true) {
            list.add(DeviceIssues.LOW_BATTERY)
        }

        // needsWakeup is a fourth status value, so NEEDS_WAKE_UP never appears together with
        // LOST_DEVICE, FAILED or UPDATING.
        if (deviceInfoModel.status == "needsWakeup") {
            list.add(DeviceIssues.NEEDS_WAKE_UP)
        }
        if (deviceInfoModel.errors.size > 0) {
            list.add(DeviceIssues.ERROR)
        }
        // needsCalibration can only be true for multilevel devices, so other device types never
        // get NEEDS_CALIBRATION.
        if (needsCalibration()) {
            list.add(DeviceIssues.NEEDS_CALIBRATION)
        }
        // A master device is flagged when its associations and experiences are both null or empty.
        // Having either one avoids the flag, and non-master devices are never flagged.
        if (deviceInfoModel.master.isMaster) {
            if (deviceInfoModel.master.associations.isNullOrEmpty() && deviceInfoModel.master.experiences.isNullOrEmpty()) {
                list.add(DeviceIssues.NOT_ASSOCIATED)
            }
        }
        if (deviceInfoModel.upgradeDetails.upgradeAvailable) {
            list.add(DeviceIssues.UPDATE_AVAILABLE)
        }
        // alarmIssues may contain null entries. The elvis with continue skips them, so only
        // non-null issues are appended, in their stored order.
        if (deviceInfoModel.sensors.alarmIssues.isNotEmpty()) {
            for (issues in deviceInfoModel.sensors.alarmIssues) {
                list.add(issues ?: continue)
            }
        }
        return list
    }



    /**
     * Chooses the blinds, slats or default multilevel submodel by subtype. The return inside each
     * elvis leaves the whole method with 0 on any null, so a BLINDS device with a null blinds
     * submodel gives 0 even if default has a level.
     */
    open fun getDeviceLevel(): Int {
        return when (deviceInfoModel.deviceSubtype) {
            DeviceSubtype.BLINDS -> multilevel?.blinds?.level ?: return 0
            DeviceSubtype.SLATS -> multilevel?.slats?.level ?: return 0
            else -> multilevel?.default?.level ?: return 0
        }
    }


    /**
     * Reads the on/off flag of the submodel matching type and subtype. A missing submodel, a null
     * state or an unlisted combination yields false. Thermostats have no such flag: they count as
     * on only when the default mode is exactly "heat", so "cool" or a null mode give false.
     */
    open val deviceState: Boolean get() {
        return when (deviceInfoModel.deviceType) {
            DeviceType.SWITCH -> {
                when (deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT -> switch?.defaultSwitch?.state ?: return false
                    DeviceSubtype.DIN -> switch?.din?.state  ?: return false
                    DeviceSubtype.CUSTOM -> switch?.custom?.state  ?: return false
                    DeviceSubtype.SALUTE -> switch?.salute?.state  ?: return false
                    DeviceSubtype.BLINDS -> switch?.blinds?.state  ?: return false
                    DeviceSubtype.ACTUATOR -> switch?.actuator?.state  ?: return false
                    DeviceSubtype.MICRO_MODULE -> switch?.microModule?.state  ?: return false
                    DeviceSubtype.CAR_CHARGER -> switch?.charger?.state  ?: return false
                    else -> false
                }

            }
            DeviceType.MULTILEVEL -> {
                when (deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT -> multilevel?.default?.state  ?: return false
                    else -> false
                }
            }
            DeviceType.SOCKET -> {
                when (deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT -> socket?.default?.state  ?: return false
                    DeviceSubtype.GATEWAY -> socket?.gateway?.state  ?: return false
                    else -> false
                }
            }
            DeviceType.THERMOSTAT -> {
                thermostat?.default?.mode?.let {
                    it == "heat"
                } ?: false
            }
            else -> false
        }
    }

    // Only reads the current state of the matching model; nothing is written back.
    open fun setDeviceState(state: Boolean) {
        when (deviceInfoModel.deviceType) {
            DeviceType.SWITCH -> {
                when (deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT -> switch?.defaultSwitch?.state
                    DeviceSubtype.DIN -> switch?.din?.state
                    DeviceSubtype.CUSTOM -> switch?.custom?.state
                    DeviceSubtype.SALUTE -> switch?.salute?.state
                    DeviceSubtype.BLINDS -> switch?.blinds?.state
                    DeviceSubtype.ACTUATOR -> switch?.actuator?.state
                    DeviceSubtype.MICRO_MODULE -> switch?.microModule?.state
                    DeviceSubtype.CAR_CHARGER -> switch?.charger?.state
                    else -> {

                    }
                }

            }
            DeviceType.MULTILEVEL -> {
                when (deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT -> multilevel?.default?.state
                    else -> {
                    }
                }

            }
            DeviceType.SOCKET -> {
                when (deviceInfoModel.deviceSubtype) {
                    DeviceSubtype.DEFAULT -> socket?.default?.state
                    DeviceSubtype.GATEWAY -> socket?.gateway?.state
                    else -> {
                    }
                }            }
            DeviceType.THERMOSTAT -> {
                thermostat?.default?.mode?.let {
                    it == "heat"
                } ?: false
            }
            else -> {
            }
        }
    }


    /**
     * These thermostat queries return an empty list or false for devices without a thermostat
     * submodel, so callers need no separate type check.
     */
    open fun getSchedulableSetPointsModes(): ArrayList<ThermostatMode> {
        return thermostat?.getSchedulableSetPointsModes() ?: ArrayList()
    }

    open fun hasSetPoints(): Boolean {
        return thermostat?.hasSetPoints() ?: false
    }

    open fun setPointSupportsSchedule(modeId: String): Boolean {
        return thermostat?.setPointSupportSchedule(modeId) ?: false
    }

    open fun supportsMultipleScheduling(): Boolean {
        return thermostat?.supportsMultipleScheduling() ?: false
    }

    open fun supportsScheduling(): Boolean {
        return thermostat?.supportsScheduling() ?: false
    }

    open val deviceTech: DeviceTechnology get() {
        return deviceInfoModel.deviceTech
    }

    open val plugType: PlugType get() {
        // The default socket's plugType is used first. The gateway's is taken only when the
        // default socket or its plugType is null. Codes match case-sensitively, so "b" or null map
        // to UNKNOWN.
        var plug = socket?.default?.plugType ?: socket?.gateway?.plugType
        return when (plug) {
            "B" -> PlugType.B
            "I" -> PlugType.I
            "ACI" -> PlugType.ACI
            "D" -> PlugType.D
            "E" -> PlugType.E
            "F" -> PlugType.F
            else -> PlugType.UNKNOWN
        }
    }

    /**
     * For DEFAULT and BLINDS, a missing submodel or a null isCalibrated counts as not needing
     * calibration. SLATS reports true if either isCalibrated or slatsCalibrated is explicitly
     * false. A null slats submodel makes both comparisons false, so it reports false.
     */
    private fun needsCalibration(): Boolean {
        if (deviceInfoModel.deviceType == DeviceType.MULTILEVEL) {
            return when (deviceInfoModel.deviceSubtype) {
                DeviceSubtype.DEFAULT -> {
                    return multilevel?.default?.isCalibrated?.not() ?: false
                }
                DeviceSubtype.BLINDS ->
                    return multilevel?.blinds?.isCalibrated?.not() ?: false
                DeviceSubtype.SLATS ->
                    return multilevel?.slats?.isCalibrated == false || multilevel?.slats?.slatsCalibrated == false
                else -> false
            }
        }
        return false
    }

    /**
     * Requires a multilevel device of subtype BLINDS or SLATS. The association check compares size
     * with != 0, so a null association list also passes this test and only an empty list fails it.
     */
    open fun hasDependantAssociation(): Boolean {
        return (deviceInfoModel.deviceType == DeviceType.MULTILEVEL &&
                (deviceInfoModel.deviceSubtype == DeviceSubtype.BLINDS || deviceInfoModel.deviceSubtype == DeviceSubtype.SLATS) &&
                deviceInfoModel.master.associations?.size != 0)

    }

    open fun hasSensors(): Boolean {
        return deviceInfoModel.hasSensors()
    }



    /**
     * Each constant's category, icon, color, rotation and priority come from the when expressions
     * below. They list every constant without an else branch, so a new constant needs a branch in
     * each of them or compilation fails.
     */
    enum class DeviceIssues {
        LOST_DEVICE,
        FAILED,
        NEEDS_CALIBRATION,
        LOW_BATTERY,
        NOT_ASSOCIATED,
        ERROR,
        UPDATING,
        UPDATE_AVAILABLE,
        UPDATE_MANDATORY,
        /**
         * deviceIssues in this class never adds DELETED, but DELETED still has a category, icon,
         * color and priority below.
         */
        DELETED,
        NEEDS_WAKE_UP,


        /**
         * These alarm constants reach deviceIssues only through
         * deviceInfoModel.sensors.alarmIssues, not through any check in this class.
         */
        OPEN_WINDOW_ALARM,
        OVER_HEATING_ALARM,
        ANTIFREEZE_ALARM,
        FLOOD_ALARM,
        SMOKE_ALARM,
        SHOCK_ALARM,
        MOTION_ALARM,
        OPEN_DOOR_ALARM,


        GAS_ALARM;


        /**
         * UPDATE_MANDATORY is grouped as a PROBLEM, while UPDATING and UPDATE_AVAILABLE are
         * PROCESS entries.
         */
        val type: DeviceIssuesType get() {
            return when (this) {
                LOST_DEVICE,
                FAILED,
                NEEDS_CALIBRATION,
                LOW_BATTERY,
                NOT_ASSOCIATED,
                ERROR,
                UPDATE_MANDATORY,
                DELETED,
                NEEDS_WAKE_UP -> DeviceIssuesType.PROBLEM
                UPDATING,
                UPDATE_AVAILABLE -> DeviceIssuesType.PROCESS
                OPEN_WINDOW_ALARM,
                OVER_HEATING_ALARM,
                ANTIFREEZE_ALARM,
                FLOOD_ALARM,
                SMOKE_ALARM,
                SHOCK_ALARM,
                MOTION_ALARM,
                OPEN_DOOR_ALARM,
                GAS_ALARM -> DeviceIssuesType.ALARM
            }
        }

        /**
         * Returns drawable resource ids. Many issues share the generic alert icon, and SHOCK_ALARM
         * and MOTION_ALARM share the intrusion icon.
         */
        val bulletIcon: Int get() {
            return when (this) {
                LOST_DEVICE -> R.drawable.ic_alert
                FAILED -> R.drawable.ic_alert
                NEEDS_CALIBRATION -> R.drawable.ic_calibration
                LOW_BATTERY -> R.drawable.ic_low_battery
                NOT_ASSOCIATED -> R.drawable.ic_broken_link
                UPDATING -> R.drawable.ic_installation_update
                UPDATE_AVAILABLE -> R.drawable.ic_installation_pending_to_update
                DELETED -> R.drawable.ic_alert
                NEEDS_WAKE_UP -> R.drawable.ic_bullet_needs_wake_up
                ERROR -> R.drawable.ic_alert
                UPDATE_MANDATORY -> R.drawable.ic_installation_pending_to_update
                OPEN_WINDOW_ALARM -> R.drawable.ic_alert
                OVER_HEATING_ALARM -> R.drawable.ic_alert
                ANTIFREEZE_ALARM -> R.drawable.ic_alert
                FLOOD_ALARM -> R.drawable.ic_flood_alarm
                SMOKE_ALARM -> R.drawable.ic_smoke_alarm
                SHOCK_ALARM -> R.drawable.ic_intrusion_alarm
                MOTION_ALARM -> R.drawable.ic_intrusion_alarm
                OPEN_DOOR_ALARM -> R.drawable.ic_alert
                GAS_ALARM -> R.drawable.ic_alert
            }
        }

        /**
         * Returns color resource ids, not color values. Every alarm uses the same resource as
         * DeviceIssuesType.ALARM.color, and UPDATING and UPDATE_AVAILABLE use the PROCESS one.
         * Problem issues are split between the red and light red resources.
         */
        val bulletColor: Int get() {
            return when (this) {
                LOST_DEVICE -> R.color.simon_light_red
                FAILED -> R.color.simon_light_red
                NEEDS_CALIBRATION -> R.color.simon_red
                LOW_BATTERY -> R.color.simon_red
                NOT_ASSOCIATED -> R.color.simon_red
                UPDATING -> R.color.simon_blue
                UPDATE_AVAILABLE -> R.color.simon_blue
                ERROR -> R.color.simon_light_red
                DELETED -> R.color.simon_light_red
                NEEDS_WAKE_UP -> R.color.simon_red
                UPDATE_MANDATORY -> R.color.simon_red
                OVER_HEATING_ALARM -> R.color.simon_orange
                ANTIFREEZE_ALARM -> R.color.simon_orange
                FLOOD_ALARM -> R.color.simon_orange
                SMOKE_ALARM -> R.color.simon_orange
                SHOCK_ALARM -> R.color.simon_orange
                MOTION_ALARM -> R.color.simon_orange
                OPEN_DOOR_ALARM -> R.color.simon_orange
                GAS_ALARM -> R.color.simon_orange
                OPEN_WINDOW_ALARM -> R.color.simon_orange

            }
        }

        /**
         * UPDATING is the only issue that yields true here.
         */
        val bulletRotating: Boolean get() {
            return when (this) {
                LOST_DEVICE -> false
                FAILED -> false
                NEEDS_CALIBRATION -> false
                LOW_BATTERY -> false
                NOT_ASSOCIATED -> false
                UPDATING -> true
                UPDATE_AVAILABLE -> false
                ERROR -> false
                DELETED -> false
                NEEDS_WAKE_UP -> false
                UPDATE_MANDATORY -> false
                OVER_HEATING_ALARM -> false
                ANTIFREEZE_ALARM -> false
                FLOOD_ALARM -> false
                SMOKE_ALARM -> false
                SHOCK_ALARM -> false
                MOTION_ALARM -> false
                OPEN_DOOR_ALARM -> false
                GAS_ALARM -> false
                OPEN_WINDOW_ALARM -> false
            }
        }

        /**
         * Several issues share a value (4 for LOST_DEVICE, FAILED, UPDATING, DELETED,
         * UPDATE_MANDATORY and NEEDS_WAKE_UP). Shared values make them appear together in
         * deviceIssuesWithHighestSeverity.
         */
        val priority: Int get() {
            // Smaller numbers are more severe, and alarms take 1 to 3, so they outrank every
            // problem and process. A device with FLOOD_ALARM (1) and a lost status (4) reports
            // only FLOOD_ALARM from deviceIssuesWithHighestSeverity.
            return when (this) {
                LOST_DEVICE -> 4
                FAILED -> 4
                NEEDS_CALIBRATION -> 7
                LOW_BATTERY -> 6
                ERROR -> 5
                NOT_ASSOCIATED -> 8
                UPDATING -> 4
                UPDATE_AVAILABLE -> 9
                DELETED -> 4
                UPDATE_MANDATORY -> 4
                NEEDS_WAKE_UP -> 4
                OPEN_WINDOW_ALARM -> 2
                OVER_HEATING_ALARM -> 2
                ANTIFREEZE_ALARM -> 1
                FLOOD_ALARM -> 1
                SMOKE_ALARM -> 1
                SHOCK_ALARM -> 3
                MOTION_ALARM -> 2
                OPEN_DOOR_ALARM -> 2
                GAS_ALARM -> 1

            }
        }




    }

    /**
     * color maps each category to a color resource id. For ALARM and PROCESS it matches
     * bulletColor of their issues, while PROBLEM always uses the red resource even though some
     * problem issues use light red as their bullet color.
     */
    enum class DeviceIssuesType() {
        PROBLEM,
        ALARM,
        PROCESS;

        val color: Int get() {
            return when (this) {
                PROBLEM -> R.color.simon_red
                ALARM -> R.color.simon_orange
                PROCESS -> R.color.simon_blue
            }
        }
    }


}
