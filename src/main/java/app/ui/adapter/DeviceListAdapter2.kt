/*
 * Shows a mixed list of device, master-key and header elements, each with an on/off switch where
 * one applies. The caller hands over the list, the switch callback and two flags through setData,
 * and every later bind reads those fields. getItemViewType picks the header or device row layout,
 * and bind then fills in whichever views that element type uses. Switch changes go straight to
 * DeviceSwitchListener. removeElement and clearElements change the list that setData gave the
 * adapter.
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
import app.dialog.ViewStyler
import app.elements.group.ElementType
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.data.model.MasterKeyVirtualDeviceModel

class DeviceListAdapter2() :
    RecyclerView.Adapter<DeviceListAdapter2.DeviceViewHolder>() {

    /**
     * Holds the caller's own list, so removeElement and clearElements also change that list.
     */
    private var data: ArrayList<Element> = ArrayList()
    private var listener: DeviceSwitchListener? = null
    /**
     * Only read when switchEnabled is true, and then it sets the starting state of every device
     * switch together.
     */
    private var allChecked: Boolean = false
    private var switchEnabled = true

    /**
     * Replaces the whole state and redraws all rows, so call it again whenever either flag
     * changes.
     */
    fun setData(
        data: ArrayList<Element>,
        adapterListener: DeviceSwitchListener,
        allChecked: Boolean,
        switchEnabled: Boolean = true
    ) {
        this.data = data
        this.listener = adapterListener
        this.allChecked = allChecked
        this.switchEnabled = switchEnabled
        notifyDataSetChanged()
    }

    inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Element) {
            when (item) {
                is DeviceModel -> {
                    itemView.findViewById<TextView>(ViewIds.device_name).text = item.name
                    itemView.findViewById<ImageView>(ViewIds.imageView).setImageResource(DeviceIconResolver.getDeviceIconResourceId(item))
                    itemView.findViewById<Switch>(ViewIds.onOff).visibility = View.VISIBLE
                    // Example: with switchEnabled true and allChecked true, every device switch
                    // starts off; with switchEnabled false, each switch shows that device's own
                    // selected flag.
                    itemView.findViewById<Switch>(ViewIds.onOff).isChecked = if (switchEnabled) !allChecked else item.selected
                    // The listener is attached after the state is set, so that assignment does not
                    // reach this new listener; the value reported is the switch's new state.
                    itemView.findViewById<Switch>(ViewIds.onOff).setOnCheckedChangeListener { _, _ ->
                        listener?.onDeviceSwitched(item, itemView.findViewById<Switch>(ViewIds.onOff).isChecked )
                    }
                    ViewStyler.setEnabledWithAlpha(itemView.findViewById<TextView>(ViewIds.device_name), item.elementEnabled)
                    ViewStyler.setEnabledWithAlpha(itemView.findViewById<ImageView>(ViewIds.imageView), item.elementEnabled)
                    ViewStyler.setEnabledWithAlpha(itemView.findViewById<Switch>(ViewIds.onOff), item.elementEnabled)
                }
                is MasterKeyVirtualDeviceModel -> {
                    itemView.findViewById<TextView>(ViewIds.device_name).text = item.name
                    itemView.findViewById<Switch>(ViewIds.onOff).visibility = View.VISIBLE
                    itemView.findViewById<Switch>(ViewIds.onOff).isChecked = true
                    itemView.findViewById<Switch>(ViewIds.onOff).isClickable = false
                    itemView.findViewById<Switch>(ViewIds.onOff).isEnabled = false
                }
                is HeaderDeviceModel -> {
                    itemView.findViewById<TextView>(ViewIds.text_view_header).text = item.id
                    itemView.findViewById<ImageView>(ViewIds.imageViewIcon).visibility = View.GONE
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 means header and 0 means device.
        return if (data[position].elementType == ElementType.HEADER) 1
        else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // Any type other than 1 falls back to the device row layout.
        val view = if (viewType != 1)
            LayoutInflater.from(parent.context).inflate(R.layout.row_device_on_off_list, parent, false)
        else LayoutInflater.from(parent.context).inflate(R.layout.header_devices_row, parent, false)
        return DeviceViewHolder(view)
    }



    override fun getItemCount(): Int = data.size


    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // Rows are not recycled while this is false, so the switch listeners of one element stay
        // on their own view; bind still fills every row from scratch.
        holder.setIsRecyclable(false)
        val element = data[position]

        holder.bind(element)
    }


    interface DeviceSwitchListener {
        fun onDeviceSwitched(device: Element, turn: Boolean)
    }

    /**
     * The element must be in the list, because indexOf returns -1 otherwise and removeAt(-1)
     * throws.
     */
    fun removeElement(element: Element) {
        val pos = data.indexOf(element)
        data.removeAt(pos)
        notifyItemRemoved(pos)
    }

    fun clearElements() {
        data.clear()
        notifyDataSetChanged()
    }



}
