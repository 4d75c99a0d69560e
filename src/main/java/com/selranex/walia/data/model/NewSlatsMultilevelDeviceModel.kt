/*
 * Builds a slats device state from a loosely typed map, such as parsed JSON, or from named
 * arguments; each field is set only when its key holds a value of the expected type.
 */
package com.selranex.walia.data.model

class NewSlatsMultilevelDeviceModel(
    var action: String? = null,
    var level: Int? = null,
    var upTime: Int? = null,
    var downTime: Int? = null,
    var angle: Int? = null,
    var mode: String? = null
) {
    @Suppress("UNCHECKED_CAST")
    constructor(dic: Map<*, *>?) : this() {
        // A null map, a missing key or a value of the wrong type leaves that field null.
        if (dic != null) {
            if (dic["action"] != null && dic["action"] is String) {
                this.action = dic["action"] as String
            }
            if (dic["level"] != null && dic["level"] is Number) {
                // Any Number is accepted and truncated by toInt, so 42.9 becomes 42.
                this.level = (dic["level"] as Number).toInt()
            }
            if (dic["upTime"] != null && dic["upTime"] is Number) {
                this.upTime = (dic["upTime"] as Number).toInt()
            }
            if (dic["downTime"] != null && dic["downTime"] is Number) {
                this.downTime = (dic["downTime"] as Number).toInt()
            }
            if (dic["angle"] != null && dic["angle"] is Number) {
                this.angle = (dic["angle"] as Number).toInt()
            }
            if (dic["mode"] != null && dic["mode"] is String) {
                this.mode = dic["mode"] as String
            }
        }

    }
}
