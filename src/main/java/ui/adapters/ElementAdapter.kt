/*
 * Lists elements for multi-selection, mixing header rows with selectable rows. getItemViewType
 * marks headers as type 1, onCreateViewHolder inflates the header layout for them and the base
 * check-box row for the rest, and onBindViewHolder fills either kind after the base bind has wired
 * the row click and check state. The context saved when holders are created is reused during
 * binding to tint device icons.
 */
package ui.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dialog.DeviceIconResolver
import app.elements.group.ElementType
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element

class ElementAdapter(): MultiSelectAdapter<Element>() {

    /**
     * Taken from the parent on each onCreateViewHolder call, and null until the first holder is
     * created.
     */
    var context: Context? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder {
        context = parent.context

        return if (viewType == 0) {
            super.onCreateViewHolder(parent, viewType)
        } else {
            val inflatedView = LayoutInflater.from(parent.context).inflate(
                R.layout.header_picker_row,
                parent, false
            )
            MultiSelectViewHolder(inflatedView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Replaces the base rule of one view type per position with two types, so holders are
        // shared among all headers and among all other rows; null items give type 0.
        return if (items?.get(position)?.elementType == ElementType.HEADER) 1 else 0
    }

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        items?.let {
            val element = it[position]
            if (element.elementType == ElementType.HEADER) {
                holder.itemView.findViewById<ImageView>(ViewIds.header_picker_icon).visibility = View.GONE
                holder.itemView.findViewById<TextView>(ViewIds.header_picker_name).text = element.name
            } else {
                holder.itemView.findViewById<TextView>(ViewIds.selection_row_name).text = element.name
                // Only device models get an icon, and it is hidden for other elements because a
                // shared holder may still show an earlier device's icon.
                if (element is DeviceModel) {
                    holder.itemView.findViewById<ImageView>(ViewIds.selection_row_icon).visibility = View.VISIBLE
                    val drawable = DeviceIconResolver.createTintedDrawable(
                        context,
                        DeviceIconResolver.getDeviceIconResourceId(element),
                        R.color.simon_black
                    )
                    holder.itemView.findViewById<ImageView>(ViewIds.selection_row_icon).setImageDrawable(drawable)
                } else {
                    holder.itemView.findViewById<ImageView>(ViewIds.selection_row_icon).visibility = View.GONE
                }
            }
        }
    }

}
