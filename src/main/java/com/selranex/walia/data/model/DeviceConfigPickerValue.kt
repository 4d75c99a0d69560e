/*
 * Serializable picker entry with id, value and label, where the label defaults to a dash.
 */
package com.selranex.walia.data.model

import java.io.Serializable

class DeviceConfigPickerValue(
    var id: String = "",
    var value: String = "",
    var label: String = "-"): Serializable
