/*
 * Temperature and power unit labels, defaulting to the ScaleId CELSIUS and POWER_METRIC labels.
 */
package com.selranex.walia.data.network.userinfo

import com.selranex.walia.data.enums.ScaleId
import com.google.gson.annotations.SerializedName

class ApiUserMeasureUnit(
    @field:SerializedName("temperature")
    var temperature: String = ScaleId.CELSIUS.label,
    @field:SerializedName("power")
    var power: String = ScaleId.POWER_METRIC.label
)
