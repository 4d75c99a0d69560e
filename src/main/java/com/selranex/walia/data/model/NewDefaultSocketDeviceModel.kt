/*
 * Holds an optional state, which the map constructor sets only from a Boolean state entry.
 */
package com.selranex.walia.data.model

class NewDefaultSocketDeviceModel(var state: Boolean? = null) {
    constructor(newData: Map<*, *>?): this() {
        newData?.let {
            val tUIVState = it["state"]
            if (tUIVState != null && tUIVState is Boolean) state = tUIVState
        }
    }
}
