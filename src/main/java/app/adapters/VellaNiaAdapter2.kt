/*
 * Lists Element items in a RecyclerView, building a fresh HeaderDeviceRowView or
 * InstallationDeviceRow on each bind and placing it in the row's FrameLayout. Each holder is the
 * listener for the row view it creates and relays those callbacks to a single VellaNiaListener set
 * through setListener. setElements copies the given list. setDeviceIds chooses which device rows
 * start a highlight animation. Both redraw the whole list.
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
import com.selranex.walia.ui.devicesexperiencescomponent.view.InstallationDeviceRow
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceModuleView2
import com.selranex.walia.ui.devicesexperiencescomponent.view.HeaderDeviceRowView

class VellaNiaAdapter2 : RecyclerView.Adapter<VellaNiaAdapter2.ElementViewHolder>() {

    /**
     * Owned copy filled by setElements, so changes to the caller's list after the call are not
     * seen.
     */
    private val elements = arrayListOf<Element>()
    /**
     * Held by reference; a device row is highlighted when its id is in this list at bind time.
     */
    private var deviceIds = arrayListOf<String>()
    private var listener: VellaNiaListener? = null
    lateinit var context: Context

    fun setListener(listener: VellaNiaListener) {
        this.listener = listener
    }

    fun setElements(vellaNiaList: List<Element>) {
        elements.clear()
        elements.addAll(vellaNiaList)
        notifyDataSetChanged()
    }

    fun setDeviceIds(deviceIds: ArrayList<String>) {
        this.deviceIds = deviceIds
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {

        // context is taken from the parent here, so it is set before any holder binds.
        context = parent.context
        val containerView =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_device_container_list, parent, false)

        return ElementViewHolder(
                containerView
        )
    }

    inner class ElementViewHolder(view: View) :
            RecyclerView.ViewHolder(view),
            DeviceModuleView2.HeaderDeviceListener,
            InstallationDeviceRow.InstallationListener {

        /**
         * The holder's callbacks map onto VellaNiaListener: replace opens the device, exclude
         * opens its settings, a container tap is a plain click, and header change and long press
         * go to the header handlers.
         */
        override fun onReplaceClicked(device: DeviceModel) {
            listener?.onDeviceOpen(device)
        }

        override fun onExcludeClicked(device: DeviceModel) {
            listener?.onDeviceSettings(device)
        }
        override fun onContainerClicked(device: DeviceModel) {
            listener?.onDeviceClick(device)
        }
        override fun onHeaderChanged(headerDevice: HeaderDeviceModel) {
            listener?.onHeaderClick(headerDevice)
        }
        override fun onLongPress() {
            listener?.onHeaderAction()
        }

        /**
         * Remembers the last row view this holder built, which the hidden branch and other element
         * types fall back on.
         */
        private var contentView: LinearLayout? = null

        fun bindPosition(position: Int) {
            bindElement(elements[position])
        }

        private fun bindElement(element: Element) {

            // Hidden elements keep the view from this holder's previous bind, if any, set to GONE;
            // a holder that never built a view leaves its container as it was.
            if (element.visible) {
                when (element.elementType) {
                    ElementType.HEADER -> {
                        contentView = HeaderDeviceRowView(context, element as HeaderDeviceModel, this@ElementViewHolder)
                    }
                    ElementType.DEVICE -> {
                        contentView = InstallationDeviceRow(context, element as DeviceModel, this@ElementViewHolder)
                        // Devices whose ids were passed in get highlighted
                        if(deviceIds.contains(element.id)) {
                            (contentView as InstallationDeviceRow).startHighlightAnimation()
                        }
                    }
                    else -> {
                    }
                }
            } else {
                contentView?.visibility = View.GONE
            }

            // The container is emptied before adding, so it holds at most the one current row
            // view.
            if (contentView != null) {
                itemView.findViewById<FrameLayout>(ViewIds.row_device_container).removeAllViewsInLayout()
                itemView.findViewById<FrameLayout>(ViewIds.row_device_container)
                    .addView(contentView)
            }
        }
    }

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        holder.bindPosition(position)
    }

    override fun getItemCount(): Int = elements.size

    /**
     * Headers get type 1 and everything else 0; onCreateViewHolder inflates the same layout for
     * both, but RecyclerView keeps the two kinds in separate pools.
     */
    override fun getItemViewType(position: Int): Int {
        return if (elements[position].elementType == ElementType.HEADER) {
            1
        } else {
            0
        }
    }

    interface VellaNiaListener {
        fun onHeaderClick(headerDevice: HeaderDeviceModel)
        fun onDeviceClick(deviceModel: DeviceModel)
        fun onDeviceOpen(deviceModel: DeviceModel)
        fun onDeviceSettings(deviceModel: DeviceModel)
        fun onHeaderAction()
    }
}
