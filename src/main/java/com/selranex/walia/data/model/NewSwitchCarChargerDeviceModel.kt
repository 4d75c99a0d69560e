/*
 * Holds a car charger switch state, read from a map only when the "state" key holds a Boolean;
 * otherwise it stays null.
 */
package com.selranex.walia.data.model

class NewSwitchCarChargerDeviceModel(
    var state: Boolean? = null
) {
    @Suppress("UNCHECKED_CAST")
    constructor(dic: Map<*, *>?) : this() {
        if (dic != null) {
            if (dic["state"] != null && dic["state"] is Boolean) {
                this.state = dic["state"] as Boolean
            }
        }

    }
}
