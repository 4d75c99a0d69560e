/*
 * Realm-stored Gson model for a blind's multilevel state. The action string and integer level are
 * non-null. The up and down times and the calibration and awning flags stay null when not sent.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceMultilevelBlinds(
    action: String = "",
    level: Int = 0,
    upTime: Int? = null,
    downTime: Int? = null,
    isCalibrated: Boolean? = null,
    isAwning: Boolean? = null,
) : RealmObject() {

    @SerializedName("action")
    var action: String = action

    /**
     * Non-null and 0 by default, unlike the nullable level in the slats model.
     */
    @SerializedName("level")
    var level: Int = level

    @SerializedName("upTime")
    var upTime: Int? = upTime

    @SerializedName("downTime")
    var downTime: Int? = downTime

    @SerializedName("isCalibrated")
    var isCalibrated: Boolean? = isCalibrated

    @SerializedName("isAwning")
    var isAwning: Boolean? = isAwning
}
