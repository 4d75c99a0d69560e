/*
 * Single-select adapter for rooms: after the base class binds a row, the room's name is written
 * into it.
 */
package ui.adapters

import com.selranex.walia.R
import android.content.Context
import android.widget.TextView
import models.RoomItem

class RoomPickerDialog(context: Context): SingleSelectAdapter<RoomItem>(context) {

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Nothing is written while items is null.
        items?.let {
            holder.itemView.findViewById<TextView>(R.id.selection_row_name).text = it[position].name
        }
    }

}
