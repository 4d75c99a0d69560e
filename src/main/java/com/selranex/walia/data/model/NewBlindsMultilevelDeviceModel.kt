/*
 * Holds optional blinds fields, each null until set. The map constructor copies action only when
 * it is a String, and copies level, upTime and downTime only when they are Numbers, truncating
 * them with toInt (42.9 becomes 42). A null map or a mistyped entry leaves the field null.
 */
package com.selranex.walia.data.model

class NewBlindsMultilevelDeviceModel(
    var action: String? = null,
    var level: Int? = null,
    var upTime: Int? = null,
    var downTime: Int? = null
) {
    constructor(newData: Map<*, *>?) : this() {
        newData?.let {
            val tUIVAction = it["action"]
            if (tUIVAction != null && tUIVAction is String) action = tUIVAction
            val tUIVLevel = it["level"]
            if (tUIVLevel != null && tUIVLevel is Number) level = tUIVLevel.toInt()
            val tUIVUpTime = it["upTime"]
            if (tUIVUpTime != null && tUIVUpTime is Number) upTime = tUIVUpTime.toInt()
            val tUIVDownTime = it["downTime"]
            if (tUIVDownTime != null && tUIVDownTime is Number) downTime = tUIVDownTime.toInt()
        }
    }
}
