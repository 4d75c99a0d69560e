/*
 * Base adapter for a multi-select list whose rows toggle between selected and unselected on tap.
 * The state is kept in each row view's tag, and every toggle is reported to one listener.
 * initialize() must run before binding, because it supplies the context, the list and the
 * listener. The first bound master key virtual row whose name matches the experience string is
 * selected automatically.
 */
package app.ui.picker

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ViewStyler
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.MasterKeyVirtualDeviceModel

abstract class MultipleItemPickerAdapter<T> :
    RecyclerView.Adapter<MultipleItemPickerAdapter<T>.ItemViewHolder>() {

    /**
     * Set by initialize(); binding a row before that throws, because the property is lateinit.
     */
    lateinit var context: Context
    private var adapterListener: ItemSelectionListener<T>? = null
    var items: ArrayList<T> = ArrayList()
        private set
    /**
     * Latches after the automatic selection so that it happens at most once for this adapter;
     * initialize() does not reset it.
     */
    private var masterKeySelected = false

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface ItemSelectionListener<T> {
        fun onItemSelected(item: T)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // The automatic selection tags the row, colours it and notifies the listener, just as a
        // tap would.
        if (!masterKeySelected && item is MasterKeyVirtualDeviceModel && item.name == context.getString(
                R.string.experience_master_key_virtual)) {
            masterKeySelected = true
            holder.itemView.tag = "SELECTED"
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.simon_selected_blue)
            adapterListener?.onItemSelected(item)
        }
        if (item is DeviceModel) {
            ViewStyler.setEnabledWithAlpha(
                holder.itemView.findViewById<TextView>(ViewIds.rowLabel),
                item.elementEnabled)
        }
        holder.itemView.setOnClickListener { view: View? ->
            // Disabled devices ignore clicks
            if (item !is DeviceModel || item.elementEnabled) {
                if (view != null) {
                    if (view.tag != null && view.tag == "SELECTED") {
                        view.tag = "UNSELECTED"
                        view.background =
                            ContextCompat.getDrawable(context, R.drawable.simon_unselected)
                    } else {
                        view.tag = "SELECTED"
                        view.background =
                            ContextCompat.getDrawable(context, R.drawable.simon_selected_blue)
                    }
                }
                // The listener is called on both select and unselect, so it must toggle the item
                // in its own state.
                adapterListener?.onItemSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.multiple_item_picker_row, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Giving each position its own view type keeps a row view, and the selection stored in its
     * tag, from being reused at another position.
     */
    override fun getItemViewType(position: Int): Int = position

    fun initialize(context: Context, data: ArrayList<T>, adapterListener: ItemSelectionListener<T>) {
        this.context = context
        items = data
        this.adapterListener = adapterListener
        notifyDataSetChanged()
    }
}
