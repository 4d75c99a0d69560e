/*
 * Holds one thermostat set point with its bounds, step and unit, and exposes it as a temperature
 * MagnitudeValue with matching constraints. magnitudeValue resolves the unit string, falling back
 * to the default temperature unit and the UNKNOWN scale. magnitudeValueConstraints builds on that
 * with the resolution, the derived precision, min and max. getMagnitudeValueInUserScale converts
 * both into the temperature scale stored in preferences.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.enums.UnitId
import com.selranex.walia.data.preferences.PreferenceHelper
import app.magnitude.UnitConverter
import java.io.Serializable
import kotlin.math.floor
import kotlin.math.pow

open class DefaultThermostatModeSetpointDeviceModel(
    open var value: Float? = 0.0F,
    open var min: Float = 0.0F,
    open var max: Float = 0.0F,
    open var resolution: Float = 1.0F,
    open var unit: String = UnitId.C.label,
    open var scheduleSupported : Boolean = false
) : Serializable {

    private fun getMagnitudeValueConstraintsInUserScale(helper: PreferenceHelper): MagnitudeValueConstraints {
        val userScale = helper.getUserScaleForMagnitude(MagnitudeId.TEMPERATURE)
        val targetScale = UnitConverter.parseScaleId(userScale)

        // The getter builds a new constraints object on each access, so converting it here leaves
        // min and max unchanged.
        val magnitudeValueConstraints = magnitudeValueConstraints
        magnitudeValueConstraints.convertConstraints(targetScale)
        return magnitudeValueConstraints
    }

    private val precision: Int
        get() {
            // Finds the first power of ten whose product with resolution has a nonzero whole part:
            // 0.5 gives 0 at i = 0 and 5 at i = 1, so precision is 1. Zero or very small steps end
            // the loop and get 0.
            for (i in 0..4) {
                if (floor(resolution * 10.0.pow(i.toDouble())) != 0.0) return i
            }
            return 0
        }

    val magnitudeValue: MagnitudeValue
        get() {
            val magnitudeId = MagnitudeId.TEMPERATURE
            // A unit string that cannot be parsed falls back to the default temperature unit.
            val unitId = UnitConverter.parseUnitId(unit) ?: UnitConverter.getDefaultUnit(magnitudeId)
            val scale = UnitConverter.findScaleForUnit(magnitudeId, unitId)?.scaleId ?: ScaleId.UNKNOWN

            return MagnitudeValue(
                value = value?.toDouble() ?: 0.0,
                magnitudeId = MagnitudeId.TEMPERATURE,
                scaleId = scale,
                unitId = unitId
            )
        }

    val magnitudeValueConstraints: MagnitudeValueConstraints
        get() {
            val magnitudeValue = magnitudeValue
            return MagnitudeValueConstraints(
                MagnitudeId.TEMPERATURE,
                magnitudeValue.scaleId,
                magnitudeValue.unitId,
                resolution.toDouble(),
                precision,
                min.toDouble(),
                max.toDouble()
            )
        }

    fun getMagnitudeValueInUserScale(preferenceHelper: PreferenceHelper): MagnitudeValue {
        // The conversion works on a newly built value, so the value and unit fields stay as they
        // were.
        val userScaleValue = magnitudeValue
        userScaleValue.convertWithConstraints(getMagnitudeValueConstraintsInUserScale(preferenceHelper))
        return userScaleValue
    }
}
