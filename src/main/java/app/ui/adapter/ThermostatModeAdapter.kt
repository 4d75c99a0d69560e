/*
 * Lists thermostat modes as tappable rows, each showing a title and, when the mode has one, a
 * black-tinted icon, and hands the tapped mode to the listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DeviceIconResolver
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import kotlinx.android.synthetic.main.row_scheduler_set_point.view.*

class ThermostatModeAdapter(
    private val modes: ArrayList<ThermostatMode>,
    private val onModeClickListener: OnModeClickListener
) : RecyclerView.Adapter<ThermostatModeAdapter.ModeViewHolder>() {

    inner class ModeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindMode(mode: ThermostatMode) {
            // A string resource id wins when present; the raw label shows only when there is none.
            val name = mode.stringId?.let { itemView.context.getString(it) } ?: mode.label

            itemView.apply {
                tv_row_scheduler_set_point_title.text = name
                // Set on the whole row, not just the title, and replaced on each bind so a reused
                // row reports its current mode.
                setOnClickListener { onModeClickListener.onModeClick(mode) }
                if (mode.icon != null) {
                    iv_temperature.isVisible = true
                    iv_temperature.setImageDrawable(
                        DeviceIconResolver.createTintedDrawable(
                            context,
                            mode.icon,
                            R.color.simon_black
                        )
                    )
                } else {
                    // Hiding explicitly matters because rows are reused: a row that last showed a
                    // mode with an icon would otherwise keep that icon.
                    iv_temperature.isVisible = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_scheduler_set_point, parent, false)
        return ModeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ModeViewHolder, position: Int) {
        val mode = modes[position]
        holder.bindMode(mode)
    }

    override fun getItemCount() = modes.size
    
    interface OnModeClickListener {
        fun onModeClick(mode: ThermostatMode)
    }
}
