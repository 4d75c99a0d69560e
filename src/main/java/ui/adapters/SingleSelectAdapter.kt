/*
 * Serves as the base for single-choice lists: setData supplies the items, the current choice and a
 * listener, and binding marks the chosen row as pressed and installs a touch handler. When a
 * finger lifts, the handler records the item as selected, redraws every row so the pressed state
 * moves, and then tells the listener. Device icon items get an icon layout, and all other items
 * get a text row.
 */
package ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceExperienceIcon

abstract class SingleSelectAdapter<T>(context: Context) : RecyclerView.Adapter<SingleSelectAdapter<T>.SingleSelectViewHolder>() {

    private var listener: OnItemSelectedListener<T>? = null
    var items: ArrayList<T>? = null
        private set

    var selectedItem: T? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectViewHolder {
        // View type 1 from getItemViewType means a DeviceExperienceIcon and selects the icon
        // layout.
        val layout = if (viewType == 0) R.layout.single_selection_row_item else R.layout.single_selection_icon
        val inflatedView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return SingleSelectViewHolder(inflatedView)
    }

    override fun getItemViewType(position: Int): Int {
        val items = items ?: return 0
        return when (items[position]) {
            is DeviceExperienceIcon -> 1
            else -> 0
        }
    }

    override fun getItemCount(): Int { return if (items == null) { 0 } else items!!.size }

    fun setData(items: ArrayList<T>?, selectedItem: T?, adapterListener: OnItemSelectedListener<T>) {
        this.selectedItem = selectedItem
        this.items = items
        listener = adapterListener
        notifyDataSetChanged()
    }

    interface OnItemSelectedListener<T> {
        fun onItemSelected(item: T)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: SingleSelectViewHolder, position: Int) {
        // The comparison with selectedItem uses equals, so a new but equal object still counts as
        // selected.
        val item = (items ?: return)[position]
        val itemView = holder.itemView
        if (item == selectedItem) {
            clearPressed(itemView)
        }
        itemView.isPressed = item == selectedItem
        // Returning true consumes every touch event, so selection happens only here and not
        // through a click listener, and only ACTION_UP acts.
        itemView.setOnTouchListener { _: View, event: MotionEvent ->
            @Suppress("NON_EXHAUSTIVE_WHEN")
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    selectItem(item)
                    listener?.onItemSelected(item)
                }
            }
            true
        }
    }

    private fun selectItem(item: T) {
        // notifyDataSetChanged rebinds all rows, which moves the pressed state off the previous
        // choice.
        selectedItem = item
        notifyDataSetChanged()
    }

    fun clearPressed(view: View?) {}

    inner class SingleSelectViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
