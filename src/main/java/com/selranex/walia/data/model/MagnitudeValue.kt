/*
 * Holds one measured value with its magnitude, scale and unit, and moves it between units through
 * UnitConverter's scale and unit lookups. convertToAnyUnit does all the converting: the other
 * convert methods only choose the target unit and call it. The formatting methods render the
 * current value.
 */
package com.selranex.walia.data.model

import android.content.Context
import app.magnitude.UnitConverter
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.enums.UnitId
import java.io.Serializable
import java.util.Locale

/**
 * A value of a magnitude in one unit of one scale. The convert methods change it in place and
 * return false, leaving it as it was, when the magnitude has no such unit or the scales have no
 * conversion.
 */
class MagnitudeValue(
    var value: Double,
    val magnitudeId: MagnitudeId,
    var scaleId: ScaleId,
    var unitId: UnitId
) : Serializable {

    /**
     * Within a scale through the reference unit (2 HOUR is 120 MIN); across scales through
     * UnitConverter.convert on the reference units (100 C is 212 F).
     */
    fun convertToAnyUnit(newUnitId: UnitId): Boolean {
        // All four lookups and the cross-scale conversion run before any field changes, so a false
        // result leaves value, scaleId and unitId untouched.
        val fromScale = UnitConverter.findScaleInfo(magnitudeId, scaleId) ?: return false
        val fromUnit = UnitConverter.findUnitInScale(magnitudeId, scaleId, unitId) ?: return false
        val toScale = UnitConverter.findScaleForUnit(magnitudeId, newUnitId) ?: return false
        val toUnit = UnitConverter.findUnitInScale(magnitudeId, toScale.scaleId, newUnitId) ?: return false
        // The value is scaled into the reference unit, then divided by the target unit's ratio.
        // With ratios 3600 and 60, 2 becomes 7200 and then 120.
        var referenceValue = value * fromUnit.referenceRatio
        // Only a change of scale needs UnitConverter.convert; a move within one scale uses the
        // ratios alone.
        if (toScale.scaleId != fromScale.scaleId) {
            referenceValue = UnitConverter.convert(referenceValue, fromScale, toScale, magnitudeId) ?: return false
        }
        value = referenceValue / toUnit.referenceRatio
        scaleId = toScale.scaleId
        unitId = newUnitId
        return true
    }

    fun convertToOtherScaleReferenceUnit(scale: ScaleInfo): Boolean {
        return convertToAnyUnit(scale.referenceUnitId)
    }

    /**
     * Moves to the unit of the scale that UnitConverter.findUnitForValue picks, e.g. 7200 SEC
     * becomes 2 HOUR.
     */
    fun convertToSuitableUnit(): Boolean {
        val scale = UnitConverter.findScaleInfo(magnitudeId, scaleId) ?: return false
        val unit = UnitConverter.findUnitInScale(magnitudeId, scaleId, unitId) ?: return false
        // The value is given to findUnitForValue in the scale's reference unit, whatever unit it
        // is currently in.
        val suitableUnit = UnitConverter.findUnitForValue(value * unit.referenceRatio, scale) ?: return false
        return convertToAnyUnit(suitableUnit.id)
    }

    /** Converts into the unit (and scale) of the constraints. */
    fun convertWithConstraints(constraints: MagnitudeValueConstraints): Boolean {
        return convertToAnyUnit(constraints.unitId)
    }

    /** Keeps the value between the constraints' min and max. */
    fun adjustToConstraints(constraints: MagnitudeValueConstraints) {
        // max is checked before min, so when min is above max the value ends at min.
        if (value > constraints.max) value = constraints.max
        if (value < constraints.min) value = constraints.min
    }

    /** The number alone with precision decimals and a dot, e.g. "21.5". */
    fun getStringLabel(precision: Int): String {
        // Locale.US fixes the dot as separator. Rounding is half up, so 21.5 with precision 0
        // gives "22".
        return String.format(Locale.US, "%.${precision}f", value)
    }

    /** The number with its unit's name, singular for exactly 1, e.g. "2 hours" or "21.5 °C". */
    fun getString(context: Context, precision: Int): String {
        // Only exactly 1.0 is singular, so 1.04 shown as "1.0" still uses the plural name.
        val nameId = if (value == 1.0) unitId.nameId else unitId.pluralNameId
        // trim drops the trailing space when the unit name is empty.
        return (getStringLabel(precision) + " " + context.getString(nameId)).trim()
    }
}
