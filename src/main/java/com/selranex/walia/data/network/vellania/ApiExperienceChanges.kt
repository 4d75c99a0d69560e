/*
 * Groups optional switch, multilevel, thermostat, socket and device-configuration objects, each
 * mapped from its own JSON key and stored with Realm.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * The JSON key "switch" fills switchApiDevice and "deviceConfigs" fills apiDeviceConfigs; any part
 * absent from the JSON stays null.
 */
open class ApiExperienceChanges(
    @SerializedName("switch")
    var switchApiDevice: ApiDeviceSwitch? = null,
    @SerializedName("multilevel")
    var multilevel: ApiDeviceMultilevel? = null,
    @SerializedName("thermostat")
    var thermostat: ApiDeviceThermostat? = null,
    @SerializedName("socket")
    var socket: ApiDeviceSocket? = null,
    @SerializedName("deviceConfigs")
    var apiDeviceConfigs: ApiDeviceConfigs? = null
    ) : RealmObject()
