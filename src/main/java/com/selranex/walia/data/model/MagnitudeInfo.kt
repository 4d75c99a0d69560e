/*
 * Data holder pairing a magnitude id with its scales and its default scale; composedUnitFormat
 * defaults to false.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import java.util.ArrayList

data class MagnitudeInfo(val magnitudeId: MagnitudeId, val scales: ArrayList<ScaleInfo>, val defaultScale: ScaleId, val composedUnitFormat: Boolean = false)
