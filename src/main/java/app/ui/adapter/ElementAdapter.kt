/*
 * Shows a list of Element items as rows: header entries get the header_devices_row layout and
 * every other entry gets the device on/off row. getItemViewType maps HEADER to 1 and anything else
 * to 0, and onCreateViewHolder picks the layout from that number. ElementHolder.bind then fills
 * the row by the item's class. A switch change on a DeviceModel row is passed to the
 * ElementListener with the screen string given to setItems, so setItems must run before any toggle
 * can be reported.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DeviceIconResolver
import app.elements.group.ElementType
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel

class ElementAdapter : RecyclerView.Adapter<ElementAdapter.ElementHolder>() {
    private var items = arrayListOf<Element>()
    private var listener: ElementListener? = null
    private var screen: String = ""

    /**
     * Keeps a reference to the caller's list rather than a copy, so addHeader and clear change
     * that same list.
     */
    fun setItems(data: ArrayList<Element>, adapterListener: ElementListener, screen: String) {
        this.items = data
        this.listener = adapterListener
        this.screen = screen
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ElementHolder, position: Int) {
        holder.bind(items[position])

    }

    /**
     * View type 1 comes only from a HEADER element; any other number falls back to the device row
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementAdapter.ElementHolder {
        val inflatedId = when(viewType){
            1 -> R.layout.header_devices_row
            else -> R.layout.row_device_on_off_list
        }
        return ElementHolder(LayoutInflater.from(parent.context).inflate(inflatedId, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when(items[position].elementType){
            ElementType.HEADER -> 1
            else -> 0
        }
    }

    /**
     * Inserts the header at position 0; unlike setItems and clear, it makes no notify call itself.
     */
    fun addHeader(roomName: String) {
        items.add(0,HeaderDeviceModel(roomName,""))
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class ElementHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Element) {
            // Only DeviceModel and HeaderDeviceModel are handled; a row for any other Element type
            // is left as the layout or a previous bind set it.
            when(item){
                is DeviceModel ->{
                    itemView.findViewById<ImageView>(ViewIds.row_icon).setImageResource(DeviceIconResolver.getDeviceIconResourceId(item))
                    itemView.findViewById<TextView>(ViewIds.row_title).text = item.name
                    itemView.findViewById<Switch>(ViewIds.row_switch).visibility = View.VISIBLE
                    // The old listener is removed before isChecked is set, so a recycled row does
                    // not report the previous item's toggle when it shows the new item's state.
                    itemView.findViewById<Switch>(ViewIds.row_switch).setOnCheckedChangeListener(null)
                    itemView.findViewById<Switch>(ViewIds.row_switch).isChecked = item.selectedToExperience
                    itemView.findViewById<Switch>(ViewIds.row_switch).setOnCheckedChangeListener { compoundButton, b ->
                        listener?.onDeviceToggled(item,itemView.findViewById<Switch>(ViewIds.row_switch).isChecked,screen)
                    }
                }
                is HeaderDeviceModel -> {
                    // The header text comes from the model's id, and the header icon is always
                    // hidden.
                    itemView.findViewById<TextView>(ViewIds.header_title).text = item.id
                    itemView.findViewById<ImageView>(ViewIds.header_icon).visibility = View.GONE
                }
            }
        }
    }
}
