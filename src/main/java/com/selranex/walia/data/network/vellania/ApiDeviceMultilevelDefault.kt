/*
 * Realm-stored Gson model for the default multilevel channel. It holds a Boolean state and an
 * integer level, both with non-null defaults, plus a nullable calibration flag and a nullable
 * ramp.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceMultilevelDefault(
    state: Boolean = false,
    level: Int = 0,
    isCalibrated: Boolean? = null,
    ramp: Int? = null
) : RealmObject() {

    @SerializedName("state")
    var state: Boolean = state

    @SerializedName("level")
    var level: Int = level

    @SerializedName("isCalibrated")
    var isCalibrated: Boolean? = isCalibrated

    @SerializedName("ramp")
    var ramp: Int? = ramp
}
