/*
 * Feeds a RecyclerView with headers, devices, experiences and tiles, building one row view per
 * bind inside the deviceContainer frame of a shared layout. Each ElementListViewHolder is handed
 * to its row view as the listener and relays row events to the single ElementListListener set on
 * the adapter, in several cases under a different name. The element list belongs to the adapter
 * and changes only through setElements and clearElements, and both rebind every row. The context
 * captured in onCreateViewHolder is what bind uses to build row views, so binding relies on
 * creation having run first.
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
import app.dialog.DeviceMapper
import app.elements.group.ElementType
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.ExperiencesModel
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceModuleView2
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceTileView
import com.selranex.walia.ui.devicesexperiencescomponent.view.ExperienceItemView
import com.selranex.walia.ui.devicesexperiencescomponent.view.HeaderDeviceRowView

class ElementListAdapter2 :
    RecyclerView.Adapter<ElementListAdapter2.ElementListViewHolder>() {

    /**
     * Row callbacks are renamed on the way out, e.g. onOpenDetails -> enableListInteraction,
     * onHidden -> stopRefreshTimer, onShown -> pauseUpdates.
     */
    interface ElementListListener {
        fun enableListInteraction()
        fun onRefresh()
        fun stopRefreshTimer()
        fun pauseUpdates()
        fun disableListInteraction()
        fun onStateChanged(layoutEffect: Boolean, sort: Boolean)
        fun onIssuesClicked(issues: DeviceModel.DeviceIssues?, deviceId: Int, status: Int, de: DeviceModel?)
        fun onExperienceClicked(experienceModel: ExperiencesModel)
        fun showError(
            error: ApiErrorResponse,
            errorCode: Int?,
            errorSubcode: Int?,
            navigation: OnErrorNavigation?,
            listener: ErrorDialogListener?
        )
        fun showMessage(title: String?, message: String?)
        fun onHeaderClicked(header: HeaderDeviceModel)
        fun onDeviceClicked(header: DeviceModel)
    }

    /**
     * Null until setListener is called; every forward uses a null-safe call, so row events that
     * arrive before then are dropped.
     */
    private var listener: ElementListListener? = null

    private val elements = mutableListOf<Element>()

    override fun onBindViewHolder(holder: ElementListViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementListViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_device_container_list, parent, false)
        return ElementListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun getItemId(position: Int): Long {
        // An item's id is its position, so ids follow positions rather than elements: after
        // setElements, position 3 keeps id 3 whatever element now sits there.
        return position.toLong()
    }

    lateinit var context: Context

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not reflected until the next call.
     */
    fun setElements(elementsList: List<Element>) {
        elements.clear()
        elements.addAll(elementsList)
        notifyDataSetChanged()
    }

    fun setListener(listener: ElementListListener) {
        this.listener = listener
    }

    /**
     * Empties the list and notifies, so getItemCount returns 0 and no rows are bound.
     */
    fun clearElements() {
        elements.clear()
        notifyDataSetChanged()
    }

    inner class ElementListViewHolder(view: View) : RecyclerView.ViewHolder(view),
        DeviceModuleView2.HeaderDeviceListener, DeviceModuleView2.DeviceModuleListener {

        private var layout: LinearLayout? = null

        private fun bindElement(element: Element) {
            // Hidden elements build no view; the holder's previously built view, if it has one, is
            // set to GONE and attached again below.
            if (element.visible) {
                // A HEADER element must be a HeaderDeviceModel instance, otherwise the cast throws
                // ClassCastException.
                if (element.elementType == ElementType.HEADER) {
                    layout = HeaderDeviceRowView(
                        context,
                        element as HeaderDeviceModel,
                        this
                    )
                } else if (element.elementType == ElementType.DEVICE) {
                    // Device rows come from DeviceMapper, with this holder as their listener,
                    // instead of a fixed view class.
                    layout = DeviceMapper.createDeviceView(context, element as DeviceModel, this)
                } else if (element.elementType == ElementType.EXPERIENCE) {
                    // Reset first so that a NumberFormatException from the constructor leaves
                    // layout null, which skips the container update below rather than re-adding
                    // the holder's previous view.
                    layout = null
                    try {

                        layout = ExperienceItemView(
                            context,
                            element as ExperiencesModel,
                            element.cellPosition,
                            this
                        )

                    } catch (e: NumberFormatException) {
                        // Leave the row empty if the experience view can't be built
                    }
                }else{
                    // Any type other than HEADER, DEVICE and EXPERIENCE is shown as a tile and
                    // must be a DeviceModel, otherwise the cast throws ClassCastException; its
                    // cellPosition is passed along.
                    layout = DeviceTileView(context, element as DeviceModel, element.cellPosition, this)
                }
            } else {
                layout?.visibility = View.GONE
            }

            layout?.let {
                // Removing the container's children before adding keeps exactly one row view in
                // the frame after each successful build.
                itemView.findViewById<FrameLayout>(ViewIds.deviceContainer).removeAllViewsInLayout()
                itemView.findViewById<FrameLayout>(ViewIds.deviceContainer).addView(it)
            }
        }

        fun bind(position: Int) {
            val element = elements[position]
            bindElement(element)
        }

        override fun onOpenDetails() {
            // The adapter is named explicitly so every forward in this holder reaches the
            // adapter's ElementListListener.
            this@ElementListAdapter2.listener?.enableListInteraction()
        }

        override fun showIssueDialog(
            issues: DeviceModel.DeviceIssues?,
            deviceId: Int,
            status: Int,
            de: DeviceModel?
        ) {
            this@ElementListAdapter2.listener?.onIssuesClicked(issues, deviceId, status, de)
        }

        override fun onExperiencesLoaded(experiencesModel: ExperiencesModel) {
            this@ElementListAdapter2.listener?.onExperienceClicked(experiencesModel)
        }

        /**
         * The delay value is not passed on; the listener only learns that a refresh is due.
         */
        override fun onDelayElapsed(delayMills: Long) {
            this@ElementListAdapter2.listener?.onRefresh()
        }

        override fun showApiError(
            error: ApiErrorResponse,
            errorCode: Int?,
            errorSubcode: Int?,
            navigation: OnErrorNavigation?,
            listener: ErrorDialogListener?
        ) {
            // The qualifier is needed here because the parameter named listener, an
            // ErrorDialogListener, shadows the adapter's field; that parameter is passed through
            // unchanged.
            this@ElementListAdapter2.listener?.showError(error, errorCode, errorSubcode, navigation, listener)
        }

        override fun showMessage(title: String?, message: String?) {
            this@ElementListAdapter2.listener?.showMessage(title, message)
        }

        override fun onHidden() {
            this@ElementListAdapter2.listener?.stopRefreshTimer()
        }

        override fun onHeaderChanged(headerDevice: HeaderDeviceModel) {
            this@ElementListAdapter2.listener?.onHeaderClicked(headerDevice)
        }

        override fun onShown() {
            this@ElementListAdapter2.listener?.pauseUpdates()
        }

        /**
         * Device changes reach the listener as onDeviceClicked, just as header changes reach it as
         * onHeaderClicked.
         */
        override fun onDeviceChanged(deviceModel: DeviceModel) {
            this@ElementListAdapter2.listener?.onDeviceClicked(deviceModel)
        }

        override fun onRefreshRequested() {
        }

        /**
         * Both flags are forwarded as given, under the name onStateChanged.
         */
        override fun onInteractionDone(layoutEffect: Boolean, sort: Boolean) {
            this@ElementListAdapter2.listener?.onStateChanged(layoutEffect, sort)
        }

        override fun onClosed() {
            this@ElementListAdapter2.listener?.disableListInteraction()
        }
    }

}
