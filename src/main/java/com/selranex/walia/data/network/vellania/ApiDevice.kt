/*
 * Device record parsed from JSON and stored in Realm, with id as primary key so at most one stored
 * record exists per id. Only deviceInfo and schedulers are non-null by default, so the other
 * nested objects stay null unless the JSON supplies them.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, which gives the no-argument constructor Realm needs.
 */
open class ApiDevice(

    @PrimaryKey
    @SerializedName("id")
    var id: String = "",

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("roomId")
    var roomId: String? = null,

    @SerializedName("deviceInfo")
    var deviceInfo: ApiDeviceInfo = ApiDeviceInfo(),

    @SerializedName("deviceConfigs")
    var deviceConfigs: ApiDeviceConfigs? = null,

    @SerializedName("switch")
    var switchApiDevice: ApiDeviceSwitch? = null,

    @SerializedName("multilevel")
    var multilevel: ApiDeviceMultilevel? = null,

    @SerializedName("thermostat")
    var thermostat: ApiDeviceThermostat? = null,

    @SerializedName("socket")
    var socket: ApiDeviceSocket? = null,

    @SerializedName("schedulers")
    var schedulers: RealmList<ApiSchedulerInfo> = RealmList()

): RealmObject()
