/*
 * Lists sensor triggers as on/off rows that show an icon, a label and a switch, and reports switch
 * changes to a SensorToggleListener. setItems provides the list, the listener and one
 * switchEnabled flag for all rows. onCreateViewHolder stores the parent's context, and bind uses
 * it for strings, so a holder must be created before any bind. Rows can be removed one at a time
 * with removeItem, or all at once with clearItems.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.BinarySensorTriggerHelper
import com.selranex.walia.data.model.DeviceSensorModel
import com.selranex.walia.data.model.SensorTriggerHelper

class SensorTriggerAdapter : RecyclerView.Adapter<SensorTriggerAdapter.SensorTriggerHolder>() {
    private var items = arrayListOf<SensorTriggerHelper>()
    private var listener: SensorToggleListener? = null
    private var switchEnabled: Boolean = false
    /**
     * Set in onCreateViewHolder; bind depends on it for every string it looks up.
     */
    lateinit var context: Context

    fun setItems(data: ArrayList<SensorTriggerHelper>, adapterListener: SensorToggleListener, switchEnabled: Boolean) {
        this.items = data
        this.listener = adapterListener
        this.switchEnabled = switchEnabled
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SensorTriggerHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorTriggerHolder {
        context = parent.context
        return SensorTriggerHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_device_on_off_list, parent, false))
    }

    /**
     * element must be in the list: otherwise indexOf returns -1 and removeAt(-1) throws.
     */
    fun removeItem(element: SensorTriggerHelper) {
        val index = this.items.indexOf(element)
        this.items.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = items.size

    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    inner class SensorTriggerHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: SensorTriggerHelper) {
            itemView.findViewById<ImageView>(ViewIds.row_icon).setImageResource(item.iconResource)

            // Only binary triggers get an on/off word; any other helper type shows no value part.
            val value: String? = when(item){
                is BinarySensorTriggerHelper ->{
                    if(item.value) context.getString(R.string.sensor_on) else context.getString(R.string.sensor_off)
                }else ->{
                    null
                }
            }

            // Built as BINARY only to look up the sensor type's label from the trigger's id and
            // subtype.
            val sensor = DeviceSensorModel(item.sensorId,item.subtype, DeviceSensorModel.SensorFormat.BINARY)

            // For name "Hall", label "Motion" and value "On" this gives "Hall - Motion  - On",
            // with two spaces before the dash; with no value it gives "Hall - Motion " with a
            // trailing space.
            val valueToDisplay = item.deviceName+" - "+context.getString(sensor.getSensorType().stringId)+" ${if(value!=null) " - $value" else ""}"
            itemView.findViewById<TextView>(ViewIds.row_title).text = valueToDisplay
            itemView.findViewById<Switch>(ViewIds.row_switch).visibility = View.VISIBLE
            // The listener is cleared before the state is set, so a recycled row does not report a
            // toggle for the wrong trigger.
            itemView.findViewById<Switch>(ViewIds.row_switch).setOnCheckedChangeListener(null)
            // The switch shows the opposite of the flag: switchEnabled false shows every row as
            // checked, and true shows every row as unchecked.
            itemView.findViewById<Switch>(ViewIds.row_switch).isChecked = !switchEnabled

            itemView.findViewById<Switch>(ViewIds.row_switch).setOnCheckedChangeListener { compoundButton, b ->
                listener?.onSensorToggled(item,itemView.findViewById<Switch>(ViewIds.row_switch).isChecked)
            }
        }
    }
}
