/*
 * Serves as the base for check-box lists: setData stores the items, the initially checked items
 * and a listener, and each bind sets a row's check box from that set and forwards toggles to the
 * listener. The adapter never changes the checked list itself, so the caller keeps it in step
 * through onItemChecked.
 */
package ui.adapters

import com.selranex.walia.R.id as ViewIds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R

abstract class MultiSelectAdapter<T>: RecyclerView.Adapter<MultiSelectAdapter<T>.MultiSelectViewHolder> () {

    private var listener: OnItemCheckedListener<T>? = null
    var items: ArrayList<T>? = null
        private set
    /**
     * Membership is tested with contains, so items match by equals.
     */
    private var selectedItems: ArrayList<T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(
            R.layout.multiple_selectable_row_item,
            parent, false
        )
        return MultiSelectViewHolder(inflatedView)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so the view pool only returns a recycled holder to
        // the same position; onCreateViewHolder ignores the type.
        return position
    }

    override fun getItemCount(): Int {
        return if (items == null) {
            0
        } else items!!.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setData(items: ArrayList<T>?, selectedItems: ArrayList<T>?, adapterListener: OnItemCheckedListener<T>) {
        this.items = items
        this.selectedItems = selectedItems
        listener = adapterListener
        notifyDataSetChanged()
    }

    interface OnItemCheckedListener<T> {
        fun onItemChecked(item: T, checked: Boolean)
    }

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        val item = (items ?: return)[position]

        // Removing the old listener first stops the isChecked write below from reporting a change
        // for a recycled holder's previous item.
        holder.itemView.findViewById<CheckBox>(ViewIds.multiple_selection_check)?.setOnCheckedChangeListener(null)
        holder.itemView.findViewById<CheckBox>(ViewIds.multiple_selection_check)?.isChecked = selectedItems?.contains(item) == true

        // Tapping anywhere on the row toggles its check box
        holder.itemView.setOnClickListener {
            holder.itemView.findViewById<CheckBox>(ViewIds.multiple_selection_check)?.apply {
                isChecked = !isChecked
            }
        }

        holder.itemView.findViewById<CheckBox>(ViewIds.multiple_selection_check)?.apply {
            // Toggles made by the row click also pass through here, so a tap on the row and a tap
            // on the box both report through onItemChecked.
            setOnCheckedChangeListener { _, isChecked ->
                listener?.onItemChecked(item, isChecked)
            }
        }
    }

    inner class MultiSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
