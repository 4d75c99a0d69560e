/*
 * Holds a fixed catalogue of magnitudes, each split into scales whose units carry a ratio to that
 * scale's reference unit, and answers lookups, name parsing and conversions against it. Lookups
 * either walk magnitudeInfos directly or go through the flattened lists built by getAllScales and
 * getAllUnits. Conversion takes two steps: convertUnits rescales between units of one scale
 * through their ratios, while convert bridges two scales of one magnitude and expects the value in
 * the source scale's reference unit. getLargestUnit and findUnitForValue sort the shared unit
 * lists in place, so the unit order other methods see depends on whether those two have run.
 */
package app.magnitude

import android.content.Context
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.enums.UnitId
import com.selranex.walia.data.model.MagnitudeInfo
import com.selranex.walia.data.model.ScaleInfo
import com.selranex.walia.data.model.UnitInfo
import java.util.Comparator

object UnitConverter {
    /**
     * Each UnitInfo ratio says how many reference units one such unit is worth, e.g. HOUR 3600
     * means 1 h = 3600 SEC. Metric and imperial length and power scales share no ratio, so only
     * convert links them. CELSIUS, FAHRENHEIT and PERCENTAGE_STANDARD appear under two magnitudes
     * as separate ScaleInfo objects. composedUnitFormat is set only for TIME.
     */
    private val magnitudeInfos = arrayListOf(
        MagnitudeInfo(
            magnitudeId = MagnitudeId.TEMPERATURE,
            scales = arrayListOf(
                ScaleInfo(
                    scaleId = ScaleId.CELSIUS,
                    units =  arrayListOf(
                        UnitInfo(UnitId.C, 1.0)
                    ),
                    referenceUnitId = UnitId.C
                ),
                ScaleInfo(
                    scaleId = ScaleId.FAHRENHEIT,
                    units =  arrayListOf(
                        UnitInfo(UnitId.F, 1.0)
                    ),
                    referenceUnitId = UnitId.F
                )
            ),
            defaultScale = ScaleId.CELSIUS
        ),
        MagnitudeInfo(
            magnitudeId = MagnitudeId.TEMPERATURE_OFFSET,
            scales = arrayListOf(
                ScaleInfo(
                    scaleId = ScaleId.CELSIUS,
                    units =  arrayListOf(
                        UnitInfo(UnitId.C, 1.0)
                    ),
                    referenceUnitId = UnitId.C
                ),
                ScaleInfo(
                    scaleId = ScaleId.FAHRENHEIT,
                    units =  arrayListOf(
                        UnitInfo(UnitId.F, 1.0)
                    ),
                    referenceUnitId = UnitId.F
                )
            ),
            defaultScale = ScaleId.CELSIUS
        ),
        MagnitudeInfo(
            magnitudeId = MagnitudeId.TIME,
            scales = arrayListOf(
                ScaleInfo(
                    scaleId = ScaleId.TIME_STANDARD,
                    units =  arrayListOf(
                        UnitInfo(UnitId.DAY, referenceRatio = 86400.0),
                        UnitInfo(UnitId.HOUR, referenceRatio = 3600.0),
                        UnitInfo(UnitId.MIN, referenceRatio = 60.0),
                        UnitInfo(UnitId.SEC, referenceRatio = 1.0),
                        UnitInfo(UnitId.M_SEC, referenceRatio = 1/1000.0)
                    ),
                    referenceUnitId = UnitId.SEC
                )
            ),
            defaultScale = ScaleId.TIME_STANDARD,
            composedUnitFormat = true
        ),
        MagnitudeInfo(
            magnitudeId = MagnitudeId.PERCENTAGE,
            scales = arrayListOf(
                ScaleInfo(
                    scaleId = ScaleId.PERCENTAGE_STANDARD,
                    units =  arrayListOf(
                        UnitInfo(UnitId.PERCENT, 1.0)
                    ),
                    referenceUnitId = UnitId.PERCENT
                )
            ),
            defaultScale = ScaleId.PERCENTAGE_STANDARD
        ),
        MagnitudeInfo(
            magnitudeId = MagnitudeId.RELATIVE_HUMIDITY,
            scales = arrayListOf(
                ScaleInfo(
                    scaleId = ScaleId.PERCENTAGE_STANDARD,
                    units =  arrayListOf(
                        UnitInfo(UnitId.PERCENT, 1.0)
                    ),
                    referenceUnitId = UnitId.PERCENT
                )
            ),
            defaultScale = ScaleId.PERCENTAGE_STANDARD
        ),
        MagnitudeInfo(
            magnitudeId = MagnitudeId.LONGITUDE,
            scales = arrayListOf(
                ScaleInfo(
                    scaleId = ScaleId.LONGITUDE_METRIC,
                    units =  arrayListOf(
                        UnitInfo(UnitId.KM, 1000.0),
                        UnitInfo(UnitId.M, 1.0),
                        UnitInfo(UnitId.CM, 0.01),
                        UnitInfo(UnitId.MM, 0.001)
                    ),
                    referenceUnitId = UnitId.M
                ),
                ScaleInfo(
                    scaleId = ScaleId.LONGITUDE_IMPERIAL,
                    units =  arrayListOf(
                        UnitInfo(UnitId.MILES, 5280.0),
                        UnitInfo(UnitId.FEET, 1.0),
                        UnitInfo(UnitId.INCHES, 0.0833)
                    ),
                    referenceUnitId = UnitId.FEET
                )
            ),
            defaultScale = ScaleId.LONGITUDE_METRIC
        ),
        MagnitudeInfo(
            magnitudeId = MagnitudeId.POWER,
            scales = arrayListOf(
                ScaleInfo(
                    scaleId = ScaleId.POWER_METRIC,
                    units =  arrayListOf(
                        UnitInfo(UnitId.W, 1.0),
                        UnitInfo(UnitId.KW, 1000.0)
                    ),
                    referenceUnitId = UnitId.W
                ),
                ScaleInfo(
                    scaleId = ScaleId.POWER_IMPERIAL,
                    units =  arrayListOf(
                        UnitInfo(UnitId.BTU_H, 1.0),
                        UnitInfo(UnitId.BTU_S, 3600.0)
                    ),
                    referenceUnitId = UnitId.BTU_H
                )
            ),
            defaultScale = ScaleId.POWER_METRIC
        ),
        MagnitudeInfo(
            magnitudeId = MagnitudeId.CURRENT,
            scales = arrayListOf(
                ScaleInfo(
                    scaleId = ScaleId.CURRENT_STANDARD,
                    units =  arrayListOf(
                        UnitInfo(UnitId.A, 1.0)
                    ),
                    referenceUnitId = UnitId.A
                )
            ),
            defaultScale = ScaleId.CURRENT_STANDARD
        ),
        MagnitudeInfo(
            magnitudeId = MagnitudeId.VOLTAGE,
            scales = arrayListOf(
                ScaleInfo(
                    scaleId = ScaleId.VOLTS_STANDARD,
                    units =  arrayListOf(
                        UnitInfo(UnitId.V, 1.0)
                    ),
                    referenceUnitId = UnitId.V
                )
            ),
            defaultScale = ScaleId.VOLTS_STANDARD
        )
    )

    /**
     * Orders units by descending referenceRatio for getLargestUnit, which reaches it through the
     * single instance held in referenceRatioComparator.
     */
    private class UnitRatioComparator: Comparator<UnitInfo> {
        override fun compare(first: UnitInfo?, second: UnitInfo?): Int {
            // Largest ratio first. A null on either side compares as equal, so nulls keep no
            // defined position in the sort.
            return if(first == null || second == null)
                0
            else
                second.referenceRatio.compareTo(first.referenceRatio)
        }
    }

    private val referenceRatioComparator = UnitRatioComparator()
    /**
     * Absolute temperature: scale by 1.8, then shift by 32, e.g. 100 gives 212. A null passes
     * through as null, as in the other five helpers.
     */
    private fun toFahrenheit(value: Double?): Double? {
        return if(value == null)
            null
        else
            value * 1.8 + 32
    }

    /**
     * Inverse of toFahrenheit: the 32 offset is removed before dividing, e.g. 212 gives 100.
     */
    private fun toCelsius(value: Double?): Double? {
        return if(value == null)
            null
        else
            (value - 32.0) / 1.8
    }

    /**
     * Factor of 0.3048 metres per foot. The input must already be in FEET, the imperial reference
     * unit.
     */
    private fun feetToMetres(value: Double?): Double? {
        return if(value == null)
            null
        else
            value * 0.3048
    }

    /**
     * Factor of 3.28084 feet per metre. The input must be in M, the metric reference unit.
     */
    private fun metresToFeet(value: Double?): Double? {
        return if(value == null)
            null
        else
            value * 3.28084
    }

    /**
     * Factor of 0.293071 watts per BTU_H, the imperial power reference unit.
     */
    private fun btuhToWatts(value: Double?): Double? {
        return if(value == null)
            null
        else
            value * 0.293071
    }

    /**
     * Factor of 3.412142 BTU_H per watt. The input is in W, the metric reference unit.
     */
    private fun wattsToBtuh(value: Double?): Double? {
        return if(value == null)
            null
        else
            value * 3.412142
    }

    /**
     * Flattens every magnitude's scales in declaration order. Scales listed under two magnitudes
     * appear twice, so a search over this list returns the first copy, for instance the
     * TEMPERATURE copy of CELSIUS. Each call builds a new list holding the same ScaleInfo objects.
     */
    fun getAllScales(): ArrayList<ScaleInfo> {
        val scales = arrayListOf<ScaleInfo>()
        magnitudeInfos.forEach {
            it.scales.forEach {
                scales.add(it)
            }
        }
        return scales
    }

    /**
     * Built from getAllScales, so C, F and PERCENT each occur twice, and findUnitInfo returns the
     * first occurrence.
     */
    fun getAllUnits(): ArrayList<UnitInfo> {
        val units = arrayListOf<UnitInfo>()
        getAllScales().forEach {
            scale -> scale.units.forEach {
                units.add(it)
            }
        }
        return units
    }

    /**
     * Dispatches first on the source scale, then on the target, and only the six cross-scale pairs
     * listed produce a number. Same-scale pairs, null scales and single-scale magnitudes such as
     * TIME yield null. The value must be in the source scale's reference unit: 2 KM is passed as
     * 2000 M, which gives about 6561.68 feet.
     */
    fun convert(value: Double?, fromScale: ScaleInfo?, toScale: ScaleInfo?, magnitudeId: MagnitudeId): Double? {
        return when(fromScale?.scaleId) {
            ScaleId.CELSIUS -> {
                when(toScale?.scaleId) {
                    ScaleId.FAHRENHEIT -> {
                        // magnitudeId alone decides whether the 32 offset applies: 10 C as
                        // TEMPERATURE gives 50 F, and as TEMPERATURE_OFFSET it gives 50 - 32 = 18
                        // F. Other magnitudes yield null.
                        when(magnitudeId) {
                            MagnitudeId.TEMPERATURE -> toFahrenheit(value)
                            // An offset converts without the zero-point shift
                            MagnitudeId.TEMPERATURE_OFFSET -> {
                                (toFahrenheit(value) ?: 0.0) - (toFahrenheit(0.0) ?: 0.0)
                            }
                            else -> null
                        }
                    }
                    else -> null
                }
            }
            ScaleId.FAHRENHEIT -> {
                when(toScale?.scaleId) {
                    ScaleId.CELSIUS -> {
                        when(magnitudeId) {
                            MagnitudeId.TEMPERATURE -> toCelsius(value)
                            // Subtracting toCelsius(0.0), about -17.78, cancels the offset: an 18
                            // F difference gives -7.78 + 17.78 = 10 C.
                            MagnitudeId.TEMPERATURE_OFFSET -> {
                                (toCelsius(value) ?: 0.0) - (toCelsius(0.0) ?: 0.0)
                            }
                            else -> null
                        }
                    }
                    else -> null
                }
            }
            ScaleId.LONGITUDE_METRIC -> {
                when(toScale?.scaleId) {
                    ScaleId.LONGITUDE_IMPERIAL -> metresToFeet(value)
                    else -> null
                }
            }
            ScaleId.LONGITUDE_IMPERIAL -> {
                when(toScale?.scaleId) {
                    ScaleId.LONGITUDE_METRIC -> feetToMetres(value)
                    else -> null
                }
            }
            ScaleId.POWER_METRIC -> {
                when(toScale?.scaleId) {
                    ScaleId.POWER_IMPERIAL -> wattsToBtuh(value)
                    else -> null
                }
            }
            ScaleId.POWER_IMPERIAL -> {
                when(toScale?.scaleId) {
                    ScaleId.POWER_METRIC -> btuhToWatts(value)
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Resolves the magnitude's default scale and returns that scale's reference unit. findScale
     * searches every magnitude, which works here because each duplicated scale id carries the same
     * reference unit in every copy. An unknown magnitude maps to ScaleId.UNKNOWN, findScale finds
     * nothing, and UnitId.UNKNOWN comes back.
     */
    fun getDefaultUnit(magnitudeId: MagnitudeId): UnitId {
        val magnitudeInfo = findMagnitudeInfo(magnitudeId)
        val scale = findScale(magnitudeInfo?.defaultScale?:ScaleId.UNKNOWN)
        return scale?.referenceUnitId?: UnitId.UNKNOWN
    }

    /**
     * Matches the name against each listed constant's label with ==, so the match is
     * case-sensitive. A name that matches nothing gives MagnitudeId.UNKNOWN.
     */
    fun parseMagnitudeId(magnitudeIdName: String): MagnitudeId {
        return listOf(
            MagnitudeId.TEMPERATURE,
            MagnitudeId.TEMPERATURE_OFFSET,
            MagnitudeId.TIME,
            MagnitudeId.PERCENTAGE,
            MagnitudeId.LONGITUDE,
            MagnitudeId.POWER,
            MagnitudeId.RELATIVE_HUMIDITY,
            MagnitudeId.CURRENT,
            MagnitudeId.VOLTAGE
        ).find {
            magnitudeIdName == it.label
        }?: MagnitudeId.UNKNOWN
    }

    /**
     * Returns the entry with that id, or null. Each magnitude id appears once in magnitudeInfos.
     */
    fun findMagnitudeInfo(magnitudeId: MagnitudeId): MagnitudeInfo? {
        return magnitudeInfos.find {
            it.magnitudeId == magnitudeId
        }
    }

    /**
     * Null when either the magnitude or the scale within it is not found.
     */
    fun getReferenceUnit(magnitudeId: MagnitudeId, scaleId: ScaleId): UnitId? {
        val scaleInfo = findScaleInfo(magnitudeId, scaleId)
        return if(scaleInfo != null)
            scaleInfo.referenceUnitId
        else
            null
    }

    /**
     * Unlike findScale, this limits the search to one magnitude, so CELSIUS under
     * TEMPERATURE_OFFSET returns that magnitude's own copy. The returns inside let leave the
     * function directly.
     */
    fun findScaleInfo(magnitudeId: MagnitudeId, scaleId: ScaleId): ScaleInfo? {
        magnitudeInfos.find {
            it.magnitudeId == magnitudeId
        }.let {
            if(it != null) {
                for(scaleInfo in it.scales)
                    if(scaleInfo.scaleId == scaleId)
                        return scaleInfo
                return null
            } else
                return null
        }
    }

    /**
     * Returns the first scale of the magnitude that lists unitId. It is null when the magnitude is
     * unknown or no scale lists the unit; M, for example, belongs only to LONGITUDE_METRIC.
     */
    fun findScaleForUnit(magnitudeId: MagnitudeId, unitId: UnitId): ScaleInfo? {
        magnitudeInfos.find {
            it.magnitudeId == magnitudeId
        }.let {
            if(it != null) {
                for(scaleInfo in it.scales)
                    for(unitInfo in scaleInfo.units)
                        if(unitInfo.id == unitId)
                            return scaleInfo
                return null
            } else
                return null
        }
    }

    /**
     * Matches the same way as parseMagnitudeId, and an unmatched name gives ScaleId.UNKNOWN.
     */
    fun parseScaleId(scaleIdName: String): ScaleId {
        return listOf(
            ScaleId.CELSIUS,
            ScaleId.FAHRENHEIT,
            ScaleId.TIME_STANDARD,
            ScaleId.PERCENTAGE_STANDARD,
            ScaleId.LONGITUDE_METRIC,
            ScaleId.LONGITUDE_IMPERIAL,
            ScaleId.POWER_METRIC,
            ScaleId.POWER_IMPERIAL,
            ScaleId.CURRENT_STANDARD,
            ScaleId.VOLTS_STANDARD
        ).find{
            scaleIdName == it.label
        }?: ScaleId.UNKNOWN
    }

    /**
     * Searches across all magnitudes and returns the first copy of a shared scale id.
     * ScaleId.UNKNOWN and other unlisted ids give null.
     */
    fun findScale(scaleId: ScaleId): ScaleInfo? {
        for(scale in getAllScales()) {
            if(scale.scaleId == scaleId)
                return scale
        }
        return null
    }

    /**
     * Joins each unit's localised symbol, resolved from the Context string resources, with a comma
     * and a space, in the list's current order. A scale that is not found gives an empty string.
     */
    fun getUnitSymbols(context: Context, scaleId: ScaleId): String {
        var symbols = ""
        findScale(scaleId)?.units?.forEach {
            symbols = symbols + if(symbols.isNotEmpty())
                ", " + context.getString(it.id.symbolId)
            else
                context.getString(it.id.symbolId)
        }
        return symbols
    }

    // Sorts the scale's units in place by descending ratio and returns the last one, the
    // smallest
    fun getLargestUnit(scale: ScaleInfo?): UnitInfo? {
        // A null scale or a null units list makes let skip, which yields null.
        return try {
            scale?.units?.let {
                // sortWith reorders the list held inside magnitudeInfos, not a copy. After the
                // first call, getAllUnits, getUnitSymbols and findUnitForValue all see the units
                // in descending ratio order.
                it.sortWith(referenceRatioComparator)
                it.last()
            }
        } catch (e: NoSuchElementException) {
            return null
        }
    }

    fun findUnitForValue(value: Double?, scale: ScaleInfo?): UnitInfo? {
        // getLargestUnit has just sorted scale.units in place by descending ratio. The find below
        // therefore scans from the largest ratio downward and returns the largest unit whose
        // ratio does not exceed value, e.g. 7200 SEC gives HOUR. If none qualifies, it falls back
        // to the smallest unit, and a null value also gets the smallest.
        val smallestUnit = getLargestUnit(scale)
        return when (value) {
            null -> {
                smallestUnit
            }
            else -> {
                // Zero and negative values meet no ratio in TIME_STANDARD, so they fall back to
                // the smallest unit. A value of 0.5 SEC passes over DAY through SEC and stops at
                // M_SEC, whose ratio is 0.001.
                scale?.units?.find {
                    value >= it.referenceRatio
                }?: smallestUnit
            }
        }
    }

    /**
     * Matches labels the same way, but an unmatched name returns null rather than an UNKNOWN
     * constant.
     */
    fun parseUnitId(unitIdName: String): UnitId? {
        return listOf(
            UnitId.C,
            UnitId.F,
            UnitId.DAY,
            UnitId.HOUR,
            UnitId.MIN,
            UnitId.SEC,
            UnitId.M_SEC,
            UnitId.PERCENT,
            UnitId.KM,
            UnitId.M,
            UnitId.CM,
            UnitId.MM,
            UnitId.MILES,
            UnitId.FEET,
            UnitId.INCHES,
            UnitId.W,
            UnitId.KW,
            UnitId.BTU_H,
            UnitId.BTU_S,
            UnitId.A,
            UnitId.V
        ).find{
            unitIdName == it.label
        }
    }

    /**
     * Searches across all scales. For a shared id such as C, it returns the copy under
     * TEMPERATURE.
     */
    fun findUnitInfo(unitId: UnitId): UnitInfo? {
        return getAllUnits().find {
            it.id == unitId
        }
    }

    /**
     * Looks the unit up only within the given magnitude and scale, so a unit from another scale
     * gives null.
     */
    fun findUnitInScale(magnitudeId: MagnitudeId, scaleId: ScaleId, unitId: UnitId): UnitInfo? {
        val scale = findScaleInfo(magnitudeId, scaleId)
        scale?.units?.find {
            it.id == unitId
        }.let {
            return it
        }
    }

    /**
     * Goes through the reference unit: multiplying by fromUnit's ratio gives reference units, and
     * dividing by toUnit's ratio gives the target, e.g. 2 HOUR to MIN is 2 * 3600 / 60 = 120. Both
     * units should belong to one scale, because ratios in different scales refer to different
     * reference units. Any null input yields null.
     */
    fun convertUnits(value: Double?, fromUnit: UnitInfo?, toUnit: UnitInfo?): Double? {
        return if(value != null && fromUnit != null && toUnit != null)
            (value * fromUnit.referenceRatio) / toUnit.referenceRatio
        else null
    }
}
