/*
 * Lists a Scheduler's values for one ActionViewMode, one row each, and passes row taps and delete
 * presses to a SchedulerValueListener. Rows are read on every bind from
 * scheduler.getValues(actionViewMode), so the item count and the bound rows come from the same
 * call. The value whose id equals scheduler.defaultValueId gets a solid background, cannot be
 * swiped, has its icon hidden, and its taps are only logged; other values get a pressable
 * background and go to onEdit.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ViewStyler
import com.daimajia.swipe.SwipeLayout
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.preferences.PreferenceHelper
import org.jetbrains.anko.AnkoLogger

class SchedulerValueAdapter(val preferences: PreferenceHelper, val device: DeviceModel, val scheduler: Scheduler, val setPointModeId: ThermostatMode, val actionViewMode: ActionViewMode, val listener: SchedulerValueListener?) : RecyclerView.Adapter<SchedulerValueAdapter.SchedulerValueHolder>(), AnkoLogger {

	override fun onBindViewHolder(holder: SchedulerValueHolder, position: Int) = holder.bind(position)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchedulerValueHolder {
		val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_scheduler_single_value, parent, false)
		return SchedulerValueHolder(parent.context, itemView)
	}

	/**
	 * Read again each time rather than cached, so changes to the scheduler show after a notify.
	 */
	override fun getItemCount(): Int = scheduler.getValues(actionViewMode).size

	inner class SchedulerValueHolder(private val context: Context, view: View) : RecyclerView.ViewHolder(view) {

		fun bind(position: Int) {
			with(itemView) {
				val display = scheduler.getValues(actionViewMode)[position]
				// With no device value changes, both text views show the value's title.
				val change = display.changes.deviceValuesChanges

				var displayValue: String = display.title

				// When the value carries device changes, show the scheduled setpoint instead of the title
				val setPoint = device.thermostat?.default?.getSetPoint(setPointModeId.label)
				if (change.isNotEmpty()) {
					// Only the first change is used. If it has no properties, or the setpoint
					// string comes back null, the row falls back to the title.
					displayValue = change.firstOrNull()?.propertiesToChange?.let {
						it.getThermostatSetPointValue(preferences, setPoint, setPointModeId.label)
					}?.getString(this@SchedulerValueHolder.context, 1) ?: display.title
				}

				findViewById<TextView>(ViewIds.scheduler_single_value_title).setText(display.title)
				findViewById<TextView>(ViewIds.scheduler_single_value_text).text = displayValue

				// A null or unparsable color string does not fail the bind; the row gets the light
				// grey color instead.
				val color: Int = try {
					Color.parseColor(display.color)
				} catch (exc: Throwable) {
					ResourcesCompat.getColor(this@SchedulerValueHolder.context.resources, R.color.simon_light_grey, null)
				}

				val isDefault = display.id == scheduler.defaultValueId
				findViewById<RelativeLayout>(ViewIds.scheduler_single_value_container).apply {
					if (isDefault) {
						ViewStyler.setSolidBackground(color, this)
					} else {
						ViewStyler.setPressableBackground(color, this)
					}
				}

				// The default value's row cannot be swiped, and its icon is kept in place but made
				// invisible.
				findViewById<SwipeLayout>(ViewIds.scheduler_single_value_swipe).setSwipeEnabled(!isDefault)
				findViewById<ImageView>(ViewIds.scheduler_single_value_icon).visibility = if (isDefault) View.INVISIBLE else View.VISIBLE

				findViewById<LinearLayout>(ViewIds.scheduler_single_value_delete_container).setOnClickListener {
					listener?.onDelete(display)
				}

				// Tapping the default row only writes an info log, and only when that level is
				// loggable for the tag; it never reaches the listener.
				findViewById<RelativeLayout>(ViewIds.scheduler_single_value_container).setOnClickListener {
					if (isDefault) {
						val tag = loggerTag
						if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, "Default value not editable")
					} else {
						listener?.onEdit(display)
					}
				}
			}
		}
	}
}
