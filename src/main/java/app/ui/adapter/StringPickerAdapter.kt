/*
 * Shows string pairs in a single-selection picker row, displaying each pair's second value as the
 * label.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.widget.TextView
import com.selranex.walia.R
import app.ui.picker.SelectableItemAdapter

/** Adapts string picker options into selectable list rows. */
class StringPickerAdapter : SelectableItemAdapter<Pair<String, String?>>() {
    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val currentItem = items[position]

        holder.itemView.findViewById<TextView>(ViewIds.rowText).text = currentItem.second as CharSequence
        // Selection compares the second values, so two options with the same label are both shown
        // pressed.
        holder.itemView.isPressed = currentItem.second == selectedItem?.second as String?
    }
}
