/*
 * Shows a list of Element models. Each one sits in a container row, and a header view or a device
 * row view is built and inserted into it at bind time. updateElements replaces the whole list and
 * redraws every row. The context used to build those views is taken from the parent in
 * onCreateViewHolder and stored on the adapter.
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
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceDiscoverRow
import com.selranex.walia.ui.devicesexperiencescomponent.view.HeaderDeviceView

class VellaNiaAdapter : RecyclerView.Adapter<VellaNiaAdapter.ElementViewHolder>() {

    private val elements = mutableListOf<Element>()
    lateinit var context: Context



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        context = parent.context
        return ElementViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_device_container_list, parent, false))
    }

    override fun getItemCount(): Int = elements.size

    /**
     * HEADER elements give type 1 and all others give 0. onCreateViewHolder inflates the same
     * container for both, so the type only keeps headers and other rows in separate recycling
     * pools.
     */
    override fun getItemViewType(position: Int): Int {
        if(elements[position].elementType == ElementType.HEADER){
            return 1
        }else{
            return 0
        }
    }

    fun updateElements(vellaNiaList : List<Element>) {
        elements.clear()
        elements.addAll(vellaNiaList)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        holder.bind(position)
    }


    inner class ElementViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var layout : LinearLayout? = null

        /**
         * A visible HEADER or DEVICE element gets a freshly built view. Any other visible type, or
         * a hidden element, falls back to the view left from this holder's previous bind, and in
         * the hidden case that view is set to GONE first.
         */
        private fun bindElement(element: Element) {
            if (element.visible) {
                if (element.elementType == ElementType.HEADER) {
                    layout = HeaderDeviceView(context, element as HeaderDeviceModel)
                } else if (element.elementType == ElementType.DEVICE) {
                    layout = DeviceDiscoverRow(context, element as DeviceModel)
                }
            } else {
                layout?.visibility = View.GONE
            }

            layout?.also {
                // The container is emptied before the view is added, so it holds one element view
                // at a time.
                it -> itemView.findViewById<FrameLayout>(ViewIds.element_container).removeAllViewsInLayout()
                itemView.findViewById<FrameLayout>(ViewIds.element_container).addView(it)
            }

        }

        fun bind(position : Int) {
            bindElement(elements[position])
        }

    }

}
