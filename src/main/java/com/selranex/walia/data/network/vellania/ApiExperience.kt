/*
 * Describes one stored experience for Gson and Realm: its triggers from devices and sensors, its
 * start and stop times and weekdays, its list of steps, and its status, type, icon, room and
 * enabled flag.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The id field is the Realm primary key, so no two stored experiences can share an id, and any
 * left at the default 0 would collide. Times and weekday lists default to empty rather than null,
 * while roomId defaults to null.
 */
open class ApiExperience(
    @SerializedName("deviceTriggers")
    var deviceTriggers: RealmList<String> = RealmList(),
    @SerializedName("binarySensorTriggers")
    var binarySensorTriggers: RealmList<ApiBinarySensorTrigger> = RealmList(),
    @SerializedName("multilevelSensorTriggers")
    var multilevelSensorTriggers: RealmList<ApiMultilevelSensorTriggers> = RealmList(),
    @SerializedName("startTime")
    var startTime: String? = "",
    @SerializedName("stopTime")
    var stopTime: String? = "",
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("status")
    var status:String = "",
    @SerializedName("steps")
    var steps: RealmList<ApiSteps> = RealmList(),
    @SerializedName("startWeekdays")
    var startWeekdays: RealmList<Int>? = RealmList(),
    @SerializedName("stopWeekdays")
    var stopWeekdays: RealmList<Int>? = RealmList(),
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("subtype")
    var subtype:String? = "",
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("malformed")
    var malformed: Boolean? = false
) : RealmObject()
