/*
 * Lists sensor readings as title and value rows, taking each title from the sensor type's string
 * resource and each value from the sensor's own formatter, which also receives the preference
 * helper.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceSensorModel
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * The list is held by reference, so the adapter shows the caller's changes to it only once it is
 * notified of them.
 */
class SensorListAdapter(private val data: ArrayList<DeviceSensorModel>,
                        val preferenceHelper: PreferenceHelper) : RecyclerView.Adapter<SensorListAdapter.SensorViewHolder>() {

    private lateinit var context: Context

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SensorViewHolder, position: Int) {
        val element = data[position]
        holder.bindSensor(element)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorViewHolder {
        // Kept for bindSensor, which needs it for string lookups and value formatting; creation
        // always runs before a holder is bound.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_title_text_item, parent, false)
        return SensorViewHolder(view)
    }


    inner class SensorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindSensor(sensor: DeviceSensorModel) {
            val stringId =  context.getString(sensor.getSensorType().stringId)
            // A title resource that resolves to an empty string is shown as a dash.
            itemView.findViewById<TextView>(ViewIds.rowTitle).text = if (stringId.isNotEmpty()) stringId else "-"
            itemView.findViewById<TextView>(ViewIds.rowValue).text = sensor.getSensorValueText(context, preferenceHelper, sensor)
        }
    }
}
