/*
 * Base adapter for a single-select list. The selected row is shown through the view's pressed
 * state, a tap moves that state and reports the item, and rows in the disabled list are dimmed and
 * ignore taps. initAdapter() supplies the selection, the data, the listener and the disabled
 * items.
 */
package app.ui.picker

import com.selranex.walia.R.id as ViewIds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ViewStyler
import com.selranex.walia.R

abstract class SelectableItemAdapter<T> :
    RecyclerView.Adapter<SelectableItemAdapter<T>.SelectableViewHolder>() {

    private var selectionListener: SelectionListener<T>? = null
    var selectedItem: T? = null
    var items: ArrayList<T> = ArrayList()
        private set
    /**
     * Only the view remembered here is unpressed on the next tap, which keeps a single row pressed
     * at a time.
     */
    var selectedView: View? = null
        private set
    private var disabledItems: ArrayList<T>? = null

    inner class SelectableViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun initAdapter(
        selected: T?,
        data: ArrayList<T>,
        listener: SelectionListener<T>,
        disabledElements: ArrayList<T>? = null) {
        selectedItem = selected
        items = data
        disabledItems = disabledElements
        selectionListener = listener
        notifyDataSetChanged()
    }

    interface SelectionListener<T> {
        fun onItemSelected(item: T)
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val item = items[position]
        // Disabled items are matched with equals(), and a disabled item stays unpressed even when
        // it is selectedItem.
        if (disabledItems != null && disabledItems!!.contains(item)) {
            ViewStyler.setEnabledWithAlpha(
                holder.itemView.findViewById<TextView>(ViewIds.rowLabel),
                false)
            holder.itemView.setOnClickListener(null)
            holder.itemView.isPressed = false
        } else {
            // Each bind sets the pressed state in both branches, since a recycled view keeps the
            // state of the row it showed before.
            if (item == selectedItem) {
                selectedView = holder.itemView
                selectedView?.isPressed = true
            } else {
                holder.itemView.isPressed = false
            }
            // A tap leaves selectedItem unchanged, so a rebind highlights the original selection
            // again unless a caller updates it.
            holder.itemView.setOnClickListener { view: View? ->
                selectedView?.isPressed = false
                view?.isPressed = true
                selectedView = view
                selectionListener?.onItemSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.selectable_row_item, parent, false)
        return SelectableViewHolder(view)
    }

    override fun getItemCount() = items.size
}
