/*
 * Data class tying a scale id to its list of units and the id of its reference unit; equality and
 * hashing use all three values.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.enums.UnitId

import java.util.ArrayList

data class ScaleInfo(
    val scaleId: ScaleId,
    val units: ArrayList<UnitInfo>,
    val referenceUnitId: UnitId
) {

    override fun toString(): String {
        return "${scaleId}, ${units}, referenceUnit: ${referenceUnitId}"
    }

}
