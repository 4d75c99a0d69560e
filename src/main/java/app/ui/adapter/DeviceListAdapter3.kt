/*
 * Lists devices under section headers, lets the user toggle each device's switch, and marks one
 * chosen device with a bullet. setData replaces the list and listener. getItemViewType maps HEADER
 * elements to view type 1 and all others to 0, and onCreateViewHolder inflates the header or
 * device layout to match. Binding then branches on the element's class, and toggles reach the
 * listener only when the attached RecyclerView is not computing layout. The context used by the
 * bullet's dialog is captured from the parent when rows are created.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppDialogs
import app.dialog.DeviceIconResolver
import app.elements.group.ElementType
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel
import kotlinx.android.synthetic.main.header_devices_row.view.*
import kotlinx.android.synthetic.main.row_device_on_off_list.view.*
import java.util.ArrayList

class DeviceListAdapter3 : RecyclerView.Adapter<DeviceListAdapter3.DeviceViewHolder>() {

    private var elements = ArrayList<Element>()
    private var adapterListener: OnDeviceActionListener? = null
    private var recyclerView: RecyclerView? = null
    lateinit var context: Context
    /**
     * Compared with each DeviceModel id on bind; setSelectedDeviceId triggers no refresh, so a new
     * value shows only as rows are bound again.
     */
    private var selectedDeviceId = ""

    /**
     * Keeps the given list itself, not a copy, so clear later empties the caller's list too.
     */
    fun setData(data: ArrayList<Element>, adapterListener: OnDeviceActionListener) {
        elements = data
        this.adapterListener = adapterListener
        notifyDataSetChanged()
    }

    fun setSelectedDeviceId(deviceId: String) {
        selectedDeviceId = deviceId
    }

    override fun getItemViewType(position: Int): Int {
        // Only HEADER gets view type 1; every other element type uses the device row layout.
        return when (elements[position].elementType) {
            ElementType.HEADER -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        // Stored because the bullet's click handler needs a context to show the dialog; it is set
        // again each time a holder is created from the parent.
        context = parent.context
        return when (viewType) {
            1 ->
                DeviceViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.header_devices_row,
                        parent,
                        false
                    )
                )
            else -> DeviceViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.row_device_on_off_list,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = elements[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    /**
     * Keeps the RecyclerView for the isComputingLayout check; before attachment it is null, and
     * then null == false is false, so no toggle is reported.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: Element) {
            when (item) {
                is DeviceModel -> {
                    if (item.id == selectedDeviceId) {
                        itemView.leader_bullet.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the bullet's space in the layout, unlike GONE.
                        itemView.leader_bullet.visibility = View.INVISIBLE
                    }
                    itemView.iv_device_icon.setImageResource(DeviceIconResolver.getDeviceIconResourceId(item))
                    itemView.tv_device_row_name.text = item.name
                    itemView.sw_device_leader.visibility = View.VISIBLE
                    itemView.sw_device_leader.isChecked = item.selected
                    itemView.sw_device_leader.setOnCheckedChangeListener { button: CompoundButton?, _: Boolean ->
                        // Ignore changes reported while the list is laying out its rows
                        if (recyclerView?.isComputingLayout == false) {
                            adapterListener?.onDeviceToggled(item.id, itemView.sw_device_leader.isChecked)
                        }
                    }
                    itemView.leader_bullet.setOnClickListener {
                        AppDialogs.showInfoDialog(
                            context,
                            context.getString(R.string.device_associate_leader_info_title),
                            context.getString(R.string.device_associate_leader_info)
                        )
                    }
                }
                is HeaderDeviceModel -> {
                    // A header row shows its id as the section title and hides the arrow.
                    itemView.tv_device_list_header.text = item.id
                    itemView.iv_arrow_device_header.visibility = View.GONE
                }
            }
        }
    }

    fun clear() {
        elements.clear()
        notifyDataSetChanged()
    }

    interface OnDeviceActionListener {
        fun onDeviceToggled(deviceId: String, selected: Boolean)
    }
}
