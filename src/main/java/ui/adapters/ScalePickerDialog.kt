/*
 * Single-select adapter for user scales; each row's text is the unit symbols UnitConverter gives
 * for that scale's id.
 */
package ui.adapters

import android.content.Context
import android.widget.TextView
import app.magnitude.UnitConverter
import com.selranex.walia.R
import com.selranex.walia.data.model.UserScale

/**
 * Keeps the context as a property because the symbol lookup needs it at bind time.
 */
class ScalePickerDialog(private val context: Context): SingleSelectAdapter<UserScale>(context) {

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        items?.let {
            // Scales are told apart by their unit symbols, for example "ºC" or "ºF".
            holder.itemView.findViewById<TextView>(R.id.selection_row_name).text =
                UnitConverter.getUnitSymbols(context, it[position].scaleId)
        }
    }

}
