/*
 * Shows each room by name in the check-box list, while checking, row clicks and listener calls all
 * come from the base adapter.
 */
package ui.adapters

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.R
import android.widget.TextView
import models.RoomItem

class TextItemAdapter(): MultiSelectAdapter<RoomItem>() {

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        items?.let {
            val room = it[position]
            holder.itemView.findViewById<TextView>(ViewIds.selection_row_name).text = room.name
        }
    }

}
