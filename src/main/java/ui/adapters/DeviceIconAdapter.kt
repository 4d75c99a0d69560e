/*
 * Shows device icons in a single-select grid, sizes each image from the size given at
 * construction, and shows a mark on the icon equal to the current selection.
 */
package ui.adapters

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.R
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.selranex.walia.data.model.DeviceExperienceIcon
import org.jetbrains.anko.imageResource

class DeviceIconAdapter(context: Context, private val iconSize: Int) : SingleSelectAdapter<DeviceExperienceIcon>(context) {

    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        items?.let {
            val deviceIcon = it[position]

            val layoutParams = holder.itemView.findViewById<ImageView>(ViewIds.icon_image).layoutParams
            // Each side is a sixth of iconSize by integer division: iconSize 600 gives 100 by 100,
            // and 605 also gives 100.
            layoutParams.width = iconSize / 6
            layoutParams.height = iconSize / 6
            holder.itemView.findViewById<ImageView>(ViewIds.icon_image).layoutParams = layoutParams
            holder.itemView.findViewById<ImageView>(R.id.icon_image).imageResource = deviceIcon.iconResourceId

            val isSelected = deviceIcon == selectedItem
            // INVISIBLE rather than GONE keeps the mark's space in every row, whether or not it is
            // selected.
            holder.itemView.findViewById<ImageView>(ViewIds.icon_selected_mark).visibility =
                    when (isSelected) {
                        true -> View.VISIBLE
                        false -> View.INVISIBLE
                    }
        }
    }

}
