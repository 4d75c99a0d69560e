/*
 * Wraps one integer under the JSON key payload; not a Realm object.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName

class ApiCalibrationPayload(
    @SerializedName("payload")
    val payload: Int = 0,
)
