/*
 * Shows an icon catalog as a mixed list of category headers and selectable icons, choosing one of
 * two row layouts by entry type. Tapping an icon stores its id as the selected value, redraws
 * every row so only the matching icon shows its mark, and reports the icon to the listener. When
 * laid out by a GridLayoutManager, scrolling reports the category whose header is the first
 * visible entry, letting a caller follow the scroll position.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import org.jetbrains.anko.imageResource
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceIconCategory
import com.selranex.walia.data.model.DeviceIconHeaderCategory
import com.selranex.walia.data.model.DeviceIconModelHelper
import com.selranex.walia.data.model.IconModelHelper

/** Adapts icon catalog entries into selectable list and grid rows for the picker. */
class IconSelectionAdapter(val context: Context,
                           val data: ArrayList<IconModelHelper>,
                           selectedValue: String,
                           val onIconSelectedListener: OnIconSelectedListener,
                           val spanCount: Int) : RecyclerView.Adapter<IconSelectionAdapter.IconViewHolder>() {

    interface OnIconSelectedListener {
        fun onIconSelected(item: DeviceIconModelHelper)

        fun onCategorySelected(item: DeviceIconCategory)
    }

    /**
     * Changed only through updateSelectedValue, so each change is followed by a full redraw.
     */
    var selectedValue: String = selectedValue
        private set

    private fun updateSelectedValue(selectedValue: String) {
        this.selectedValue = selectedValue
        // A full refresh is needed because the previously selected row, wherever it is, must hide
        // its mark.
        notifyDataSetChanged()
    }

    fun onIconPressed(view: View) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): IconViewHolder {
        val layoutId = if (type == 1) R.layout.new_device_icon_selection_row_header_item else R.layout.new_device_icon_selection_row_icon_item

        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return IconViewHolder(view)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // View type 0 is an icon and 1 is a header; onCreateViewHolder relies on these values to
        // pick the layout.
        return if (data[position] is DeviceIconModelHelper) 0 else 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val selectedPosition = layoutManager.findFirstVisibleItemPosition()
                    // Only a header at the top triggers a report; scrolling within a category's
                    // icons reports nothing until another header reaches the first visible
                    // position.
                    if (selectedPosition != RecyclerView.NO_POSITION && data[selectedPosition] is DeviceIconHeaderCategory)
                        onIconSelectedListener.onCategorySelected((data[selectedPosition] as DeviceIconHeaderCategory).category)
                }
            })
        }
    }


    inner class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            bindIcon(data[position])
        }

        private fun bindIcon(item: IconModelHelper) {
            if (item is DeviceIconModelHelper) {

                val layoutParams = itemView.findViewById<AppCompatImageView>(ViewIds.iconImage).layoutParams
                // Both sides are set to spanCount divided by six with integer division; for
                // example, 60 gives 10.
                layoutParams.width = spanCount / 6
                layoutParams.height = spanCount / 6
                itemView.findViewById<AppCompatImageView>(ViewIds.iconImage).layoutParams = layoutParams

                itemView.findViewById<AppCompatImageView>(R.id.iconImage).imageResource = item.iconResourceId

                if (item.iconId == selectedValue) {
                    onIconPressed(itemView)
                    itemView.findViewById<AppCompatImageView>(ViewIds.selectedMark).visibility = View.VISIBLE
                } else
                    itemView.findViewById<AppCompatImageView>(ViewIds.selectedMark).visibility = View.INVISIBLE

                // Pressed state is tied to the same selection check as the mark.
                itemView.setPressed(item.iconId == this@IconSelectionAdapter.selectedValue)
                // Only ACTION_UP on an entry with a non-empty id changes the selection. Returning
                // true consumes every touch event, so the row gets no separate click.
                itemView.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (item.iconId != "") {
                            updateSelectedValue(item.iconId)
                            onIconSelectedListener.onIconSelected(item)
                        }
                    }

                    true
                }
            } else {
                // Any entry that is not a DeviceIconModelHelper is cast to
                // DeviceIconHeaderCategory, matching the view type split.
                itemView.findViewById<TextView>(ViewIds.headerText).text = context.getString((item as DeviceIconHeaderCategory).category.categoryNameResourceId)
            }
        }
    }
}
