/*
 * Maps a device from JSON through Gson and stores it as a Realm object keyed by its id. Device
 * info is never null and defaults to an empty ApiDeviceInfo. Switch, multilevel, thermostat,
 * socket and infoSensors are nullable sections.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The class is open and every field has a default, so Realm can subclass it and build it with no
 * arguments.
 */
open class NewApiDevice(
    @PrimaryKey
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("deviceInfo")
    var deviceInfo: ApiDeviceInfo = ApiDeviceInfo(),
    @SerializedName("switch")
    var switch: ApiDeviceSwitch? = null,
    @SerializedName("multilevel")
    var multilevel: ApiDeviceMultilevel? = null,
    @SerializedName("thermostat")
    var thermostat: ApiDeviceThermostat? = null,
    @SerializedName("socket")
    var socket: ApiDeviceSocket? = null,
    @SerializedName("infoSensors")
    var infoSensors: ApiDeviceInfoSensors? = null,
) : RealmObject()
