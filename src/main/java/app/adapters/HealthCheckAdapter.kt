/*
 * Lists network status reports as rows that show a device name, an icon and a colored status
 * marker. setReports swaps in the data and the listener together and then refreshes the whole
 * list. The context used to load drawables is captured in onCreateViewHolder, so rows can be bound
 * only after a holder has been created. Each bind maps the integer status to a background, and for
 * statuses 2 and 3 it makes the row clickable so that it reports an issue for that device through
 * the listener.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.NetworkStatusModel

class HealthCheckAdapter : RecyclerView.Adapter<HealthCheckAdapter.HealthCheckViewHolder>() {
    interface HealthCheckActionListener {
        fun onReportIssue(issue: DeviceModel.DeviceIssues, deviceUUID: String)
    }
    inner class HealthCheckViewHolder(view : View) : RecyclerView.ViewHolder(view){

        fun bind(item: NetworkStatusModel) {
            itemView.findViewById<TextView>(ViewIds.title).text = item.deviceName
            // item.deviceIcon is used as a drawable resource id and is loaded through the context
            // set in onCreateViewHolder.
            itemView.findViewById<ImageView>(ViewIds.deviceIcon).setImageDrawable(ResourcesCompat.getDrawable(context.resources, item.deviceIcon, null))
            itemView.findViewById<ImageView>(ViewIds.statusBackground).setBackgroundResource(statusBackgroundResource(item.status))
            setupHealthViewClick(itemView, item.status, item)
            // The status icon is hidden only for status 0; every other value, including unlisted
            // ones, shows it.
            itemView.findViewById<AppCompatImageView>(ViewIds.statusIcon).isVisible = item.status != 0
        }
    }

    private var data : ArrayList<NetworkStatusModel> = arrayListOf()
    /**
     * Set from the parent in each onCreateViewHolder; reading it before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var context : Context
    private var listener : HealthCheckActionListener? = null

    private fun statusBackgroundResource(status: Int): Int {
        @DrawableRes
        val backgroundRes = when (status) {
            0 -> R.drawable.rounded_layout_green
            1 -> R.drawable.rounded_layout_yellow
            2 -> R.drawable.ic_status_alert
            else -> R.drawable.ic_status_error
        }
        return backgroundRes
    }

    // Status 2 reports an error, status 3 a lost device
    private fun setupHealthViewClick(view: View, status: Int, model: NetworkStatusModel) {
        // Other statuses clear the click listener, so a recycled row that earlier showed status 2
        // or 3 stops reporting issues.
        when (status) {
            // The listener is read when the row is clicked, not when it is bound, so the listener
            // most recently passed to setReports is the one notified.
            2 -> view.setOnClickListener(HealthCheckClickListener { listener?.onReportIssue(DeviceModel.DeviceIssues.ERROR, model.deviceId) })
            3 -> view.setOnClickListener(HealthCheckClickListener { listener?.onReportIssue(DeviceModel.DeviceIssues.LOST_DEVICE, model.deviceId) })
            else -> view.setOnClickListener(null)
        }
    }

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it appear
     * only after another notify call.
     */
    fun setReports(data : ArrayList<NetworkStatusModel>, listener : HealthCheckActionListener){
        this.data = data
        this.listener = listener
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HealthCheckViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthCheckViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_health_check_report, parent, false)
        return HealthCheckViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Ids equal positions; RecyclerView uses them only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
