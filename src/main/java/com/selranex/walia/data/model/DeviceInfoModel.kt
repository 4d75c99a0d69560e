/*
 * Holds one device's description as raw strings and nested sub-models, and turns those strings
 * into typed enums when they are read. Each derived property is a custom getter, so it is
 * recomputed on every access and follows the current var values. Matching is an exact comparison
 * against each enum's label. A string that matches no label falls to an UNKNOWN or DEFAULT entry
 * instead of failing.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.enums.Manufacturer
import com.selranex.walia.data.enums.Serie
import java.io.Serializable

//Device Info Models
class DeviceInfoModel(
    var type: String,
    var subtype: String,
    var manufacturerId: String?,
    var serieId: String?,
    var reference: String?,
    var status: String,
    var technology: String,
    var isController: Boolean,
    var overpower: Boolean?, //can be null
    var permanent: Boolean?, //can be null
    var wifi: DeviceInfoWifi,
    var zwave: DeviceInfoZwave,
    var group: DeviceInfoGroupModel,
    var master: DeviceInfoMasterModel,
    var battery: DeviceInfoBatteryModel,
    var security: DeviceInfoSecurityModel,
    var sensors: DeviceInfoSensorsModel,
    var errors: ArrayList<DeviceInfoErrorsModel>,
    var upgradeDetails: DeviceInfoFirmwareModel,
) : Serializable {

    /**
     * The raw status is compared to each label case-sensitively, so "Ready" or an unlisted value
     * such as "offline" yields UNKNOWN, and only the camel-case "needsWakeup" maps to
     * NEEDS_WAKE_UP.
     */
    val deviceStatus: DeviceStatus
        get() = when (status) {
            DeviceStatus.READY.label -> DeviceStatus.READY
            DeviceStatus.INITIALIZING.label -> DeviceStatus.INITIALIZING
            DeviceStatus.UPDATING.label -> DeviceStatus.UPDATING
            DeviceStatus.FAILED.label -> DeviceStatus.FAILED
            DeviceStatus.DELETED.label -> DeviceStatus.DELETED
            DeviceStatus.SLEEPING.label -> DeviceStatus.SLEEPING
            DeviceStatus.NEEDS_WAKE_UP.label -> DeviceStatus.NEEDS_WAKE_UP
            DeviceStatus.LOST.label -> DeviceStatus.LOST
            else -> DeviceStatus.UNKNOWN
        }

    /**
     * Unmatched subtypes, including the literal "default", reach DEFAULT through the else branch.
     */
    val deviceSubtype: DeviceSubtype
        get() = when (subtype) {
            DeviceSubtype.BLINDS.label -> DeviceSubtype.BLINDS
            DeviceSubtype.SLATS.label -> DeviceSubtype.SLATS
            DeviceSubtype.GATEWAY.label -> DeviceSubtype.GATEWAY
            DeviceSubtype.DIN.label -> DeviceSubtype.DIN
            DeviceSubtype.SALUTE.label -> DeviceSubtype.SALUTE
            DeviceSubtype.CUSTOM.label -> DeviceSubtype.CUSTOM
            DeviceSubtype.ACTUATOR.label -> DeviceSubtype.ACTUATOR
            DeviceSubtype.MICRO_MODULE.label -> DeviceSubtype.MICRO_MODULE
            DeviceSubtype.CAR_CHARGER.label -> DeviceSubtype.CAR_CHARGER
            else -> DeviceSubtype.DEFAULT
        }

    val deviceTech: DeviceTechnology
        get() = when (technology) {
            // The literal "zware" is accepted as a second spelling that also maps to ZWAVE.
            DeviceTechnology.ZWAVE.label, "zware" -> DeviceTechnology.ZWAVE
            DeviceTechnology.ZIGBEE.label -> DeviceTechnology.ZIGBEE
            DeviceTechnology.WIFI.label -> DeviceTechnology.WIFI
            else -> DeviceTechnology.UNKNOWN
        }

    /**
     * Builds an identifier only for the literal technologies "zware" and "wifi", joining the
     * technology, the node id and the endpoint or child id. A null id becomes empty, so wifi with
     * node "12" and no child gives "wifi-12_". Any other technology string is returned unchanged.
     */
    val deviceTechnologyAndNodeInfo: String
        get() = when (technology) {
            "zware" -> technology + "-" + (zwave.nodeId ?: "") + "_" + (zwave.endpointId ?: "")
            "wifi" -> technology + "-" + (wifi.nodeId ?: "") + "_" + (wifi.childId ?: "")
            else -> technology
        }

    val deviceType: DeviceType
        get() = when (type) {
            DeviceType.SWITCH.label -> DeviceType.SWITCH
            DeviceType.SOCKET.label -> DeviceType.SOCKET
            DeviceType.MULTILEVEL.label -> DeviceType.MULTILEVEL
            DeviceType.THERMOSTAT.label -> DeviceType.THERMOSTAT
            DeviceType.SENSOR.label -> DeviceType.SENSOR
            else -> DeviceType.UNKNOWN
        }

    /**
     * Only one exact, case-sensitive id maps to a known manufacturer; null or any other id gives
     * UNKNOWN.
     */
    val manufacturer: Manufacturer
        get() = when (manufacturerId) {
            "simon" -> Manufacturer.SIMON
            else -> Manufacturer.UNKNOWN
        }

    /**
     * The id is lowercased before matching, so input case is ignored against lowercase labels; a
     * null id skips lowercase and gives UNKNOWN.
     */
    val serie: Serie
        get() = when (serieId?.lowercase()) {
            Serie.I7.label -> Serie.I7
            Serie.S100.label -> Serie.S100
            Serie.S200.label -> Serie.S200
            else -> Serie.UNKNOWN
        }

    /**
     * True when the event, binary or multilevel list has at least one entry; values and seen flags
     * are not checked.
     */
    fun hasSensors(): Boolean =
        sensors.binary.isNotEmpty() ||
                sensors.multilevel.isNotEmpty() ||
                sensors.event.isNotEmpty()

    //Device Info Status Enum
    enum class DeviceStatus(val label: String) {
        // Each label is the exact status string that deviceStatus compares against.
        READY("ready"),
        INITIALIZING("initializing"),
        UPDATING("updating"),
        LOST("lost"),
        SLEEPING("sleeping"),
        FAILED("failed"),
        DELETED("deleted"),
        UNKNOWN("unknown"),
        NEEDS_WAKE_UP("needsWakeup")
    }

    //Device Info Subtype Enum
    enum class DeviceSubtype(val label: String) {
        DEFAULT("default"),
        BLINDS("blinds"),
        SLATS("slats"),
        GATEWAY("gateway"),
        DIN("din"),
        SALUTE("salute"),
        CUSTOM("custom"),
        ACTUATOR("actuator"),
        /**
         * Labels need not match entry names: MICRO_MODULE is "umodule" and CAR_CHARGER is
         * "charger".
         */
        MICRO_MODULE("umodule"),
        CAR_CHARGER("charger");
    }

    //Device Info Type Enum
    enum class DeviceType(val label: String) {
        SWITCH("switch"),
        MULTILEVEL("multilevel"),
        SOCKET("socket"),
        THERMOSTAT("thermostat"),
        SENSOR("sensor"),
        UNKNOWN("unknown")
    }
}
