/*
 * Shows a mixed list of header and device elements in a RecyclerView, building a new row view on
 * every bind. Every row inflates the same container layout, and at bind time getItemViewType
 * decides whether that container gets a WifiNetworkHeaderView or a WifiNetworkDeviceView, with the
 * element cast to match. Taps from those views come back through the holder's listener callbacks
 * and are passed to the optional DeviceActionListener; when that listener is null, taps do
 * nothing.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.elements.group.ElementType
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceModuleView2
import com.selranex.walia.ui.devicesexperiencescomponent.view.WifiNetworkDeviceView
import com.selranex.walia.ui.devicesexperiencescomponent.view.WifiNetworkHeaderView

class DevicesAdapter(val context: Context, val devicesList: ArrayList<Element>, val listener: DeviceActionListener?) : RecyclerView.Adapter<DevicesAdapter.DeviceViewHolder>() {

    interface DeviceActionListener {
        fun onHeaderSelected(headerDevice: HeaderDeviceModel)
        fun onDeviceSelected(device : DeviceModel)
    }
    companion object {
        const val DEVICE_ROW = 0
        const val HEADER_ROW = 1
    }
    inner class DeviceViewHolder(view : View) : RecyclerView.ViewHolder(view),
        DeviceModuleView2.HeaderDeviceListener,
        WifiNetworkDeviceView.OnDeviceSelectedListener {

        private var layout : LinearLayout? = null
        private fun bindLayout(element : Element, position: Int){
            // The element must match its row type: a HEADER element that is not a
            // HeaderDeviceModel, or any other element that is not a DeviceModel, fails the cast
            // with a ClassCastException.
            if (getItemViewType(position) == HEADER_ROW){
                layout =  WifiNetworkHeaderView(context, element as HeaderDeviceModel, this)
            }else{
                layout = WifiNetworkDeviceView(context, element as DeviceModel, this)
            }
            // Clearing the container first drops the view added by an earlier bind of this
            // recycled holder, so each row holds exactly one child view.
            itemView.findViewById<FrameLayout>(ViewIds.deviceContainer).removeAllViewsInLayout()
            itemView.findViewById<FrameLayout>(ViewIds.deviceContainer).addView(layout)
        }
        fun bind(position: Int) {
            bindLayout(devicesList[position], position)
        }

        override fun onDeviceSelected(device: DeviceModel) {
            listener?.onDeviceSelected(device)
        }

        /**
         * Header changes reported by the row view are passed on to the listener as header
         * selections.
         */
        override fun onHeaderChanged(headerDevice: HeaderDeviceModel) {
            listener?.onHeaderSelected(headerDevice)
        }
    }

    /**
     * Every view type inflates the same container layout; the row's content is chosen later, in
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_device_container_list, parent, false)
        return DeviceViewHolder(view)
    }

    override fun getItemCount() = devicesList.size

    override fun getItemViewType(position: Int): Int {
        // Only elements whose type is HEADER become header rows; every other element type is shown
        // as a device row.
        return if (devicesList[position].elementType == ElementType.HEADER) HEADER_ROW else DEVICE_ROW
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(position)
    }


}
