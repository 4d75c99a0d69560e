/*
 * Describes one device as Gson reads it from JSON and Realm stores it. The root object holds the
 * device's identity and state fields and links to nested Realm objects for firmware, group,
 * master, battery, security and sensors, plus a list of errors. Every constructor parameter has a
 * default, so Kotlin emits the no-argument constructor Realm needs. Gson builds objects through
 * that constructor, so any key missing from the JSON keeps its default.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * The nested objects default to fresh empty instances rather than null, so a device read without
 * those keys still has each of them. The wifi, zwave and permanent fields stay null until the JSON
 * supplies them.
 */
open class ApiDeviceInfo (
        @SerializedName("type")
        var type: String = "unknown",
        @SerializedName("subtype")
        var subtype: String = "default",
        @SerializedName("manufacturerId")
        var manufacturerId: String? = "unknown",
        @SerializedName("serieId")
        var serieId: String? = null,
        @SerializedName("reference")
        var reference: String? = null,
        @SerializedName("status")
        var status: String = "",
        @SerializedName("technology")
        var technology: String = "",
        @SerializedName("isController")
        var isController: Boolean = false,
        @SerializedName("overpower")
        var overpower: Boolean = false,
        @SerializedName("permanent")
        var permanent: Boolean? = null,
        @SerializedName("wifi")
        var wifi: ApiDeviceInfoWifi? = null,
        @SerializedName("zware")
        var zwave: ApiDeviceInfoZwave? = null,
        @SerializedName("upgradeDetails")
        var upgradeDetails: ApiDeviceInfoFirmware = ApiDeviceInfoFirmware(),
        @SerializedName("group")
        var group: ApiDeviceInfoGroup = ApiDeviceInfoGroup(),
        @SerializedName("master")
        var master: ApiDeviceInfoMaster = ApiDeviceInfoMaster(),
        @SerializedName("battery")
        var battery: ApiDeviceInfoBattery = ApiDeviceInfoBattery(),
        @SerializedName("security")
        var security: ApiDeviceInfoSecurity = ApiDeviceInfoSecurity(),
        @SerializedName("sensors")
        var sensors: ApiDeviceInfoSensors = ApiDeviceInfoSensors(),
        @SerializedName("deviceErrors")
        var errors: RealmList<ApiDeviceInfoErrors> = RealmList()
) :RealmObject()
