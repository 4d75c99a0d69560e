package ui.adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.injection.ViewIds
import ba.q_2

class TextSelectAdapter(context: Context): SingleSelectAdapter<q_2<*, *>>(context) {

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        items?.let {
            val question = it[position]
            // The cast requires d() to return a CharSequence; anything else throws here.
            holder.itemView.findViewById<TextView>(ViewIds.selection_row_name).text = question.d() as CharSequence
            // The image view is always shown, whether or not the row is selected.
            holder.itemView.findViewById<ImageView>(ViewIds.selection_row_image).visibility = View.VISIBLE
        }
    }

}
