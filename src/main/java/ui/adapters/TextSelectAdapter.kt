/*
 * Shows pairs of strings as a single-select list: the second value is the row text, the first is
 * not read here, and selection compares whole pairs. The row image is always shown.
 */
package ui.adapters

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.R
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class TextSelectAdapter(context: Context): SingleSelectAdapter<Pair<String, String>>(context) {

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        items?.let {
            val question = it[position]
            holder.itemView.findViewById<TextView>(R.id.selection_row_name).text = question.second
            holder.itemView.findViewById<ImageView>(ViewIds.selection_row_image).visibility = View.VISIBLE
        }
    }

}
