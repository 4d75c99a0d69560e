package com.selranex.walia.data.model

import com.selranex.walia.data.enums.UnitId

/**
 * Information about a measuring unit.
 *
 * @property id The unique identifier for the unit.
 * @property referenceRatio The ratio between this unit and the reference unit.
 */
data class UnitInfo(
    val id: UnitId,
    val referenceRatio: Double
) {
    /**
     * Replaces the data-class format with just id and ratio, e.g. "<id>, 1000.0".
     */
    override fun toString(): String = "$id, $referenceRatio"
}
