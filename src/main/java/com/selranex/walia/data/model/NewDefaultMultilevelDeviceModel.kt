/*
 * Holds optional state, level and ramp values, each null until set. The map constructor takes
 * state only when it is a Boolean, and takes level and ramp only when they are Numbers, converting
 * them with toInt.
 */
package com.selranex.walia.data.model

class NewDefaultMultilevelDeviceModel(
    var state: Boolean? = null,
    var level: Int? = null,
    var ramp: Int? = null
) {
    constructor(newData: Map<*, *>?) : this() {
        newData?.let {
            val tUIVState = it["state"]
            if (tUIVState != null && tUIVState is Boolean) state = tUIVState
            val tUIVLevel = it["level"]
            if (tUIVLevel != null && tUIVLevel is Number) level = tUIVLevel.toInt()
            val tUIVRamp = it["ramp"]
            if (tUIVRamp != null && tUIVRamp is Number) ramp = tUIVRamp.toInt()

        }
    }
}
