/*
 * Groups a unit, precision, resolution and magnitude; defaults are an UNKNOWN unit with value 1,
 * zero precision and resolution, and UNKNOWN magnitude.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.UnitId

class PhysicalResolution(
    val properUnit: UnitInfo = UnitInfo(UnitId.UNKNOWN, 1.toDouble()),
    val precision: Double = 0.toDouble(),
    val resolution: Double = 0.toDouble(),
    val magnitudeId: MagnitudeId = MagnitudeId.UNKNOWN
)
