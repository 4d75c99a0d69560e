/*
 * Holds a magnitude's resolution, precision and min/max range in one scale and unit, and
 * re-expresses them in another scale. convertConstraints converts each value through
 * MagnitudeValue, snaps resolution to a 1-2-5 step, pulls the range inward onto that step and
 * recomputes precision. The fields change only when every conversion succeeds.
 */
package com.selranex.walia.data.model

import app.magnitude.UnitConverter
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.enums.UnitId
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

@Suppress("unused")
class MagnitudeValueConstraints(val magnitudeId: MagnitudeId, var scaleId: ScaleId, var unitId: UnitId, var resolution: Double, var precision: Int, var min: Double, var max: Double) {

    /**
     * Counts places to the first nonzero decimal digit: 0.05 gives 2, since 0.05*100 truncates to
     * 5. Values above 1.0 give 0.
     */
    private fun getNumberOfDigitsAfterFloatingPoint(value: Double): Int {
        if (value > 1.0) {
            return 0
        }
        for (i in 0..16) {
            if ((value * 10.0.pow(i)).toInt() != 0) {
                return i
            }
        }
        return 0
    }

    /**
     * Snaps resolution to 1, 2, 5 or 10 times its power of ten: 0.03 has mantissa 3, so it becomes
     * 2*0.01 = 0.02.
     */
    private fun roundResolution(): Double {
        val resolutionWholePartLength = floor(log10(resolution))
        val resolutionWholePart = resolution / 10.0.pow(resolutionWholePartLength)
        val correctedResolution: Int
        correctedResolution = when {
            (resolutionWholePart > 7.5) -> 10
            (resolutionWholePart > 3.5) -> 5
            (resolutionWholePart > 1.5) -> 2
            (resolutionWholePart > 0.5) -> 1
            else -> 0
        }
        return correctedResolution * 10.0.pow(resolutionWholePartLength)
    }

    /**
     * Rounds min up to a multiple of resolution so the range only shrinks: 1.3 at step 0.5 becomes
     * 1.5; max is rounded down the same way.
     */
    private fun roundMinToCorrectResolution(min: Double): Double {
        return ceil(min / resolution) * resolution
    }

    private fun roundMaxToCorrectResolution(max: Double): Double {
        return floor(max / resolution) * resolution
    }

    private fun adjustPrecision(initialDigitsAfterFloatingPoint: Int) {
        val correctedDigitsAfterFloatingPoint = getNumberOfDigitsAfterFloatingPoint(resolution) - initialDigitsAfterFloatingPoint
        precision = if (correctedDigitsAfterFloatingPoint >= 0) {
            correctedDigitsAfterFloatingPoint
        } else {
            0
        }
    }

    fun convertConstraints(newScaleId: ScaleId) {
        // Captures the gap between the resolution's decimal places and precision before
        // conversion; adjustPrecision reapplies this gap to the new resolution and floors the
        // result at 0.
        val initialDigitsAfterFloatingPoint = getNumberOfDigitsAfterFloatingPoint(resolution) - precision
        UnitConverter.findScale(newScaleId)?.let { scaleInfo ->
            val resVal = MagnitudeValue(resolution, magnitudeId, scaleId, unitId)
            // Subtracting converted zero from converted resolution removes any constant offset
            // between the two units.
            val resZeroVal = MagnitudeValue(0.0, magnitudeId, scaleId, unitId)
            val minVal = MagnitudeValue(min, magnitudeId, scaleId, unitId)
            val maxVal = MagnitudeValue(max, magnitudeId, scaleId, unitId)
            // The && chain stops at the first failed conversion, and then no field changes.
            if (resVal.convertToAnyUnit(scaleInfo.referenceUnitId) && resVal.convertToSuitableUnit() && resZeroVal.convertToAnyUnit(resVal.unitId) && minVal.convertToAnyUnit(resVal.unitId) && maxVal.convertToAnyUnit(resVal.unitId)) {
                resolution = resVal.value - resZeroVal.value
                resolution = roundResolution()
                min = minVal.value
                max = maxVal.value
                scaleId = resVal.scaleId
                unitId = resVal.unitId
                min = roundMinToCorrectResolution(min)
                max = roundMaxToCorrectResolution(max)
                adjustPrecision(initialDigitsAfterFloatingPoint)
            }
        }
    }
}
