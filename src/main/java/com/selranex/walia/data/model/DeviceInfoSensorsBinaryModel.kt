/*
 * Binary sensor entry in the BINARY format whose nullable value is shown as localized on or off
 * text, or as a dash when null.
 */
package com.selranex.walia.data.model

import android.content.Context
import com.selranex.walia.R

class DeviceInfoSensorsBinaryModel(
    override var id: String,
    override var type: String,
    var value: Boolean?,
    var seen: Boolean
) : DeviceSensorModel(id, type, SensorFormat.BINARY) {

    fun getBinarySensorValue(context: Context) = when (value) {
        true -> context.getString(R.string.general_on)
        false -> context.getString(R.string.general_off)
        else -> "-"
    }
}
