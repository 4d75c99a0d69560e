/*
 * Realm-stored Gson model for slat state, shaped like the blinds model. It has a nullable level,
 * plus an extra slat calibration flag, an angle and a mode string.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceMultilevelSlats(
    action: String = "",
    level: Int? = null,
    upTime: Int? = null,
    downTime: Int? = null,
    isCalibrated: Boolean? = null,
    slatsCalibrated: Boolean? = null,
    angle: Int? = null,
    mode: String = "",
) : RealmObject() {

    @SerializedName("action")
    var action: String = action

    /**
     * Nullable here, so a missing level stays null rather than becoming 0.
     */
    @SerializedName("level")
    var level: Int? = level

    @SerializedName("upTime")
    var upTime: Int? = upTime

    @SerializedName("downTime")
    var downTime: Int? = downTime

    @SerializedName("isCalibrated")
    var isCalibrated: Boolean? = isCalibrated

    @SerializedName("slatsCalibrated")
    var slatsCalibrated: Boolean? = slatsCalibrated

    @SerializedName("angle")
    var angle: Int? = angle

    /**
     * Like action, a non-null string that falls back to empty.
     */
    @SerializedName("mode")
    var mode: String = mode
}
