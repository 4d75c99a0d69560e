/*
 * Binds String items after the base class's own binding: it shows the text in row_title and marks
 * the row as pressed when the item equals selectedItem.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.view.View
import android.widget.TextView
import com.selranex.walia.R
import app.ui.picker.SelectableItemAdapter

class SelectableStringAdapter : SelectableItemAdapter<String>() {

	override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {

		super.onBindViewHolder(holder, position)

		val item = items[position]
		holder.itemView.findViewById<TextView>(ViewIds.row_title).text = item
		holder.itemView.findViewById<TextView>(ViewIds.row_title).visibility = View.VISIBLE
		holder.itemView.isPressed = item == selectedItem
	}
}
