/*
 * Shows each language by its native name in a single-select list, with the row image always
 * visible, and marks the chosen row as pressed by matching language codes.
 */
package ui.adapters

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.R
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import models.LanguageInfo

class ChoiceAdapter(context: Context): SingleSelectAdapter<LanguageInfo>(context) {

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        items?.let {
            val language = it[position]
            holder.itemView.findViewById<TextView>(ViewIds.selection_row_name).text = language.nativeName
            // Matches on alpha2 instead of object equality, and overrides the pressed state the
            // base bind set, so a language equal only by code still shows as chosen.
            holder.itemView.isPressed = language.alpha2 == selectedItem?.alpha2
            holder.itemView.findViewById<ImageView>(ViewIds.selection_row_image).visibility = View.VISIBLE
        }
    }

}
