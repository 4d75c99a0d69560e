package com.selranex.walia.data.model

import java.io.Serializable

/**
 * Without arguments, the id and value are empty and the label shows "-".
 */
class DeviceModelPickerValue(var id: String = "",
                             var value: String = "",
                             var label: String = "-"): Serializable
