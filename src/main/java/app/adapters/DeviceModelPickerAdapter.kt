/*
 * Fills in each device-model picker row after the base adapter has bound it: it sets the label and
 * makes it visible, and it marks the row pressed when its value is the selected one.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.R
import android.view.View
import android.widget.TextView
import app.ui.picker.SelectableItemAdapter
import com.selranex.walia.data.model.DeviceModelPickerValue

class DeviceModelPickerAdapter : SelectableItemAdapter<DeviceModelPickerValue>() {

    override fun onBindViewHolder(holder: SelectableItemAdapter<DeviceModelPickerValue>.SelectableViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.itemView.findViewById<TextView>(ViewIds.label_text).apply {
            this.text = item.label
            this.visibility = View.VISIBLE
        }
        // Rows are matched by value, not by identity, so an equal value highlights the row.
        holder.itemView.isPressed = item.value == selectedItem?.value
    }

}
