package com.selranex.walia.data.network.userinfo

import com.selranex.walia.data.enums.ScaleId
import json.JsonName

/**
 * Units are kept as ScaleId label strings, defaulting to Celsius and metric power.
 */
class ApiUserMeasureUnit(
    @field:JsonName("temperature")
    var temperature: String = ScaleId.CELSIUS.label,
    @field:JsonName("power")
    var power: String = ScaleId.POWER_METRIC.label
)
