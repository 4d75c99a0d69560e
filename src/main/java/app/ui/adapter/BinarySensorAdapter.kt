/*
 * Builds the label for each binary sensor trigger row in a multi-item picker, after the base class
 * has bound the row. The text joins the device name, the sensor type's label and the on or off
 * string, each separated by a dash.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.widget.TextView
import app.ui.picker.MultipleItemPickerAdapter
import com.selranex.walia.R
import com.selranex.walia.data.model.BinarySensorTriggerHelper
import com.selranex.walia.data.model.DeviceSensorModel

/** Adapts binary sensor trigger options into selectable picker rows. */
class BinarySensorAdapter : MultipleItemPickerAdapter<BinarySensorTriggerHelper>() {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val currentItem = items[position]

        val valueText = context.getString(if (currentItem.value) R.string.sensor_on else R.string.sensor_off)

        // A throwaway BINARY model is built only to look up the sensor type and its label
        // resource.
        val currentSensor = DeviceSensorModel(currentItem.sensorId, currentItem.subtype, DeviceSensorModel.SensorFormat.BINARY)

        val text = currentItem.deviceName + " - " + context.getString(currentSensor.getSensorType().stringId) + " " + valueText?.let { " - $it" }

        holder.itemView.findViewById<TextView>(ViewIds.rowText).text = text
    }
}
