/*
 * Shows a scheduler as one row per day, with the count set by getDaysToRepresent(selectedDay).
 * Each bind builds a new SchedulerDayView for the row's day and puts it into the row's container
 * frame. The view modes and the time-block listener are passed on to that view. When selectedDay
 * is set, every row draws that day, while a row click still reports the row position to
 * DayClickListener.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerViewMode
import com.selranex.walia.ui.devicesexperiencescomponent.view.SchedulerDayView
import com.selranex.walia.ui.devicesexperiencescomponent.view.SchedulerTimeBlockView

class SchedulerDayAdapter (
        val context: Context?,
        val scheduler: Scheduler,
        val listener: DayClickListener? = null,
        val selectedDay: Int? = null,
        val viewMode: SchedulerViewMode = SchedulerViewMode.SUMMARY,
        val actionsViewMode: ActionViewMode,
        val deviceListener: SchedulerTimeBlockView.OnEditScheduleTimeBlockListener? = null
) : RecyclerView.Adapter<SchedulerDayAdapter.DayViewHolder>() {

    override fun onBindViewHolder(viewHolder: DayViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    override fun getItemCount(): Int = scheduler.getDaysToRepresent(selectedDay)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        // Inflates with the adapter's context instead of the parent's.
        return DayViewHolder(LayoutInflater.from(context).inflate(R.layout.row_scheduler_day_container, parent, false))
    }

    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Holds the most recent day view built for this row.
         */
        private var dayView: ConstraintLayout? = null

        fun bind(position: Int) {
            bindDay(scheduler, position)
        }

        private fun bindDay(scheduler: Scheduler, position: Int) {
            // A fixed selected day overrides the row position
            val day = selectedDay ?: position
            // With a null context the row stays as inflated, with no day view and no click
            // listener.
            context?.let {
                val view = SchedulerDayView(it, scheduler, day, viewMode, actionsViewMode, null, deviceListener)
                dayView = view
                // The old day view is cleared first, so a row that is bound again holds only one
                // day view.
                itemView.findViewById<FrameLayout>(ViewIds.container).removeAllViewsInLayout()
                itemView.findViewById<FrameLayout>(ViewIds.container).addView(view)

                // Reports the row position, not the day drawn: with selectedDay 3, a click on row
                // 0 still reports 0.
                itemView.findViewById<ConstraintLayout>(ViewIds.scheduler_day_container).setOnClickListener(DayClickDelegate{listener?.onDayClick(position)})
            }
        }
    }

    /**
     * Gets the position of the day row that was tapped.
     */
    interface DayClickListener {
        fun onDayClick(index: Int)
    }
}
