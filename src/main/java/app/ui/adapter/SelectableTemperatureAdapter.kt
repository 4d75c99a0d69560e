/*
 * Shows (SchedulerValue, String) pairs as selectable rows from selectable_temperature_row_item.
 * Each row shows the value's title, the pair's string and, when the value's color parses, a
 * pressable background in that color.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ViewStyler
import app.ui.picker.SelectableItemAdapter
import com.selranex.walia.R
import com.selranex.walia.data.model.scheduler.SchedulerValue

class SelectableTemperatureAdapter : SelectableItemAdapter<Pair<SchedulerValue, String>>() {

	override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {

		super.onBindViewHolder(holder, position)

		val item = items[position]

		// An unparsable color gives null, and then the row's background is not touched.
		val color: Int? = try {
			Color.parseColor(item.first.color)
		} catch (exc: Throwable) {
			null
		}

		color?.let {
			ViewStyler.setPressableBackground(it, holder.itemView)
		}
		holder.itemView.findViewById<TextView>(ViewIds.row_title).text = item.first.title

		// Selection compares only SchedulerValue ids. A pair with the same id but a different
		// string still shows as pressed.
		holder.itemView.isPressed = item.first.id == selectedItem?.first?.id
		holder.itemView.findViewById<TextView>(ViewIds.row_value).text = item.second
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
		return SelectableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.selectable_temperature_row_item, parent, false))
	}
}
