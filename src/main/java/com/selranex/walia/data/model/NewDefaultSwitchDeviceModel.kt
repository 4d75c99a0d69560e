/*
 * Holds an optional state, which the map constructor sets only when the state entry is a Boolean.
 */
package com.selranex.walia.data.model

class NewDefaultSwitchDeviceModel(var state: Boolean? = null) {
    constructor(newData: Map<*, *>?) : this() {
        newData?.let {
            val tUIVState = it["state"]
            if (tUIVState != null && tUIVState is Boolean) state = tUIVState
        }
    }
}
