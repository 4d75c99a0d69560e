/*
 * Fixed set of hardware subtypes keyed by text labels, with fromString turning a label back into
 * its object.
 */
package com.selranex.walia.data.enums

sealed class HardwareSubtype(val label: String) {

    object Ultraschuko : HardwareSubtype("ultraschuko")
    object Desktop : HardwareSubtype("desktop")
    object DesktopWifi : HardwareSubtype("desktop_wifi")
    object Unknown : HardwareSubtype("")

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Desktop", null and unmatched text all give
         * Unknown.
         */
        fun fromString(subtypeLabel: String?): HardwareSubtype {
            return when (subtypeLabel) {
                Ultraschuko.label -> Ultraschuko
                Desktop.label -> Desktop
                DesktopWifi.label -> DesktopWifi
                else -> Unknown
            }
        }
    }
}
