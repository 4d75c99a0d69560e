/*
 * Converts a multilevel sensor reading into a MagnitudeValue in the user's preferred scale, and
 * finds how many decimals to show after that conversion. getMagnitudeValue builds a new object
 * from the raw fields on every call, so callers can change the result without touching the model.
 * getMagnitudeValueInUserScale converts that value with the scale stored in preferences.
 * getPrecisionInUserScale converts one step of the device's own precision into the same target
 * unit.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.preferences.PreferenceHelper
import app.magnitude.UnitConverter
import kotlin.math.pow

class DeviceInfoSensorsMultilevelModel(override var id: String,
                                       override var type: String,
                                       var magnitude: String,
                                       var value: Float?,
                                       var precision: Int,
                                       var unit: String):
    DeviceSensorModel(id, type, SensorFormat.MULTILEVEL) {

    private fun getMagnitudeValue(): MagnitudeValue {
        val magnitudeId = UnitConverter.parseMagnitudeId(magnitude)
        // If the unit string does not parse, the magnitude's default unit is used.
        val unitId = UnitConverter.parseUnitId(unit) ?: UnitConverter.getDefaultUnit(magnitudeId)
        // A unit that belongs to no known scale gets ScaleId.UNKNOWN.
        val scaleId = UnitConverter.findScaleForUnit(magnitudeId, unitId)?.scaleId ?: ScaleId.UNKNOWN
        // A null reading becomes 0.0 here, so callers must check for null themselves if they need
        // to tell "no reading" from zero.
        return MagnitudeValue(value?.toDouble() ?: 0.0, magnitudeId, scaleId, unitId)
    }

    fun getMagnitudeValueInUserScale(preferences: PreferenceHelper): MagnitudeValue {
        val magnitudeValue = getMagnitudeValue()

        val userScaleId =
            UnitConverter.parseScaleId(preferences.getUserScaleForMagnitude(magnitudeValue.magnitudeId))
        val userScaleInfo = UnitConverter.findScale(userScaleId)

        // If the preferred scale is not found, the value comes back unconverted, in its original
        // unit.
        if (userScaleInfo != null) {
            magnitudeValue.convertToOtherScaleReferenceUnit(userScaleInfo)
            magnitudeValue.convertToSuitableUnit()
        }

        return magnitudeValue
    }

    /**
     * Values of 1 or more give 0. Smaller values give the first i where value·10^i truncates to a
     * positive number, e.g. 0.05 → 0, 0 (0.5), 5 → 2. Zero, negative or tiny values stay 0.
     */
    private fun getIncrementPrecision(value: Double): Int {
        var precision = 0
        if (value < 1) {
            // Smallest number of decimals (up to 16) at which the value becomes visible
            for (i in 0..16) {
                val multiplier = 10.0.pow(i)
                val valueToCheck = (multiplier * value).toInt()
                if (valueToCheck > 0) {
                    precision = i
                    break
                }
            }
        }
        return precision
    }

    fun getPrecisionInUserScale(preferences: PreferenceHelper): Int {
        // Smallest step at the device's precision, e.g. precision 1 → 0.1.
        val valueElement = 1/(10.0.pow(precision))

        val magnitudeValueMax = getMagnitudeValue()
        magnitudeValueMax.value = valueElement
        val magnitudeValueMin = getMagnitudeValue()
        magnitudeValueMin.value = 0.0

        // The target unit comes from converting the actual reading, so the decimals match the unit
        // that is shown.
        val unitId = getMagnitudeValueInUserScale(preferences).unitId

        // Converting both the step and zero and subtracting them gives the step size in the target
        // unit, not a converted absolute reading.
        magnitudeValueMax.convertToAnyUnit(unitId)
        magnitudeValueMin.convertToAnyUnit(unitId)

        return getIncrementPrecision(
            magnitudeValueMax.value - magnitudeValueMin.value
        )
    }
}
