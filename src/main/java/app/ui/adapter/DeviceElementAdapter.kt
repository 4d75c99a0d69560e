/*
 * Shows Element entries in a RecyclerView, each row hosting one generated view inside the
 * deviceContainer frame of a shared layout. setElements replaces the list and rebinds every row,
 * and bind builds a header or installation row with the holder as that row's listener. Of the row
 * callbacks, only onContainerClicked reaches the adapter's DeviceClickListener.
 */
package app.ui.adapter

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
import com.selranex.walia.ui.devicesexperiencescomponent.view.HeaderDeviceRowView
import com.selranex.walia.ui.devicesexperiencescomponent.view.InstallationDeviceRow

class DeviceElementAdapter : RecyclerView.Adapter<DeviceElementAdapter.DeviceElementViewHolder>() {

    interface DeviceClickListener {
        fun onDeviceClicked(deviceModel: DeviceModel)
    }

    private var listener: DeviceClickListener? = null

    private val elements = mutableListOf<Element>()

    override fun onBindViewHolder(holder: DeviceElementViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceElementViewHolder {
        // Kept for bind, which needs it to construct row views; RecyclerView creates a holder
        // before binding it, so this lateinit field is set before first use.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_device_container_list, parent, false)
        return DeviceElementViewHolder(view)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun getItemViewType(position: Int): Int {
        // Headers report type 1 and all other elements 0, but onCreateViewHolder inflates the same
        // row_device_container_list layout for any type.
        return if (elements[position].elementType == ElementType.HEADER) 1 else 0
    }

    lateinit var context: Context

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list appear
     * only after another setElements call; notifyDataSetChanged makes each visible row rebuild its
     * view.
     */
    fun setElements(vellaNiaList: List<Element>) {
        elements.clear()
        elements.addAll(vellaNiaList)
        notifyDataSetChanged()
    }

    fun setListener(listener: DeviceClickListener) {
        this.listener = listener
    }

    inner class DeviceElementViewHolder(view: View) : RecyclerView.ViewHolder(view),
        DeviceModuleView2.HeaderDeviceListener, InstallationDeviceRow.InstallationListener {

        private var layout: LinearLayout? = null;

        private fun bindElement(element: Element) {
            // A hidden element builds nothing: the view from this holder's previous bind, if any,
            // is set to GONE and attached again below.
            if (element.visible) {
                // elementType decides the cast, so it must match the runtime class: HEADER needs a
                // HeaderDeviceModel and DEVICE a DeviceModel, otherwise ClassCastException; any
                // other visible type keeps the holder's previous view.
                if (element.elementType == ElementType.HEADER) {
                    layout = HeaderDeviceRowView(
                        context,
                        element as HeaderDeviceModel,
                        this,
                        false,
                        false
                    )
                } else if (element.elementType == ElementType.DEVICE) {
                    layout = InstallationDeviceRow(context, element as DeviceModel, this, false)
                }
            } else {
                layout?.visibility = View.GONE
            }

            // Clearing before adding keeps one row view in the frame; when layout is null, as on a
            // first bind of a hidden element, the container is left untouched.
            layout?.let {
                itemView.findViewById<FrameLayout>(ViewIds.deviceContainer).removeAllViewsInLayout()
                itemView.findViewById<FrameLayout>(ViewIds.deviceContainer).addView(it)
            }
        }

        fun bind(position: Int) {
            val element = elements[position]
            bindElement(element)
        }

        override fun onLongPress() {}

        override fun onReplaceClicked(device: DeviceModel) {}

        override fun onExcludeClicked(device: DeviceModel) {}

        override fun onContainerClicked(device: DeviceModel) {
            listener?.onDeviceClicked(device)
        }

        override fun onHeaderChanged(headerDevice: HeaderDeviceModel) {

        }
    }

}
