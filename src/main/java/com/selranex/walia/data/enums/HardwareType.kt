/*
 * Fixed set of hardware types, each pairing a lookup label with a separate mappedName, for example
 * cm3 maps to v2.
 */
package com.selranex.walia.data.enums

sealed class HardwareType(val label: String, val mappedName: String) {

    object RpiSimon : HardwareType("rpisimon", mappedName = "v1")
    object Cm3 : HardwareType("cm3", mappedName = "v2")
    object Cm4 : HardwareType("cm4", mappedName = "v3")
    object Unknown : HardwareType("", "")

    companion object {
        /**
         * Matches on label only, never mappedName, so "v2" gives Unknown, as do null and empty
         * input.
         */
        fun fromString(subtypeLabel: String?): HardwareType {
            return when (subtypeLabel) {
                RpiSimon.label -> RpiSimon
                Cm3.label -> Cm3
                Cm4.label -> Cm4
                else -> Unknown
            }
        }
    }
}
