/*
 * Shows each device configuration choice's label in a single-selection picker row. The row whose
 * value equals the selected item's value is marked as pressed, compared with equals rather than
 * identity.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.widget.TextView
import com.selranex.walia.R
import app.ui.picker.SelectableItemAdapter
import com.selranex.walia.data.model.DeviceConfigPickerValue

/** Adapts device configuration choices into selectable picker rows. */
class DeviceConfigPickerAdapter : SelectableItemAdapter<DeviceConfigPickerValue>() {
    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val currentItem = items[position]

        holder.itemView.findViewById<TextView>(ViewIds.rowText).text = currentItem.label
        holder.itemView.isPressed = currentItem.value == selectedItem?.value
    }
}
