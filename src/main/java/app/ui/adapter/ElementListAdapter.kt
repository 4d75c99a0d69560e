/*
 * Shows each element's name in a multi-item picker row.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.widget.TextView
import app.elements.group.ElementType
import com.selranex.walia.R
import app.ui.picker.MultipleItemPickerAdapter
import com.selranex.walia.data.model.Element

/** Adapts selectable `Element`s into list rows for pickers and selectors. */
class ElementListAdapter : MultipleItemPickerAdapter<Element>() {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val currentItem = items[position]
        // Runs after the base binding, so VIRTUAL elements end up non-clickable whatever click
        // setup the base binding applied to the row.
        if (currentItem.elementType == ElementType.VIRTUAL)
            holder.itemView.setClickable(false)

        holder.itemView.findViewById<TextView>(ViewIds.rowText).text = currentItem.name
    }
}
