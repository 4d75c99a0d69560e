/*
 * Lists one day's actions from a scheduler, taken as blocks or as raw changes depending on
 * actionViewMode. getItemCount and bindAction pick the same list for that mode, so adapter
 * positions line up with list indices. Each row shows the start day and time and the value title
 * and colour. In block mode it also shows the end, taken from the scheduler's next action. Clicks
 * on the delete area and on the row body go to the listener as onDelete and onEdit for that row's
 * action.
 */
package app.ui.adapter

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ViewStyler
import app.scheduler.SchedulerHelper
import com.daimajia.swipe.SwipeLayout
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerAction

class SchedulerActionAdapter(
    model: DeviceModel?,
    val scheduler: Scheduler,
    val actionViewMode: ActionViewMode,
    val listener: SchedulerActionListener?,
    val dayIndex: Int
) : RecyclerView.Adapter<SchedulerActionAdapter.ActionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_scheduler_action, parent, false)
        return ActionViewHolder(parent.context, view)
    }

    override fun onBindViewHolder(view: ActionViewHolder, position: Int) {
        view.bind(position)
    }

    /**
     * The count is asked from the scheduler each time rather than cached, so scheduler changes
     * show up after a notify call.
     */
    override fun getItemCount(): Int = when(actionViewMode) {
        ActionViewMode.AS_BLOCK -> scheduler.getSchedulerActionsInDay(dayIndex).size
        ActionViewMode.AS_CHANGE -> scheduler.getRawSchedulerActionsInDay(dayIndex).size
    }

    inner class ActionViewHolder(private val context: Context, view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            bindAction(context, scheduler, position)
        }

        private fun bindAction(context: Context, scheduler: Scheduler, position: Int) {
            // This must match the choice in getItemCount, or position could run past the end of
            // the list.
            val actionsInDay = when(actionViewMode) {
                ActionViewMode.AS_BLOCK -> scheduler.getSchedulerActionsInDay(dayIndex)
                ActionViewMode.AS_CHANGE -> scheduler.getRawSchedulerActionsInDay(dayIndex)
            }
            val action = actionsInDay[position]
            val actionValue = scheduler.getActionValueById(action.valueId)

            // The label comes from the first week day of the action under the scheduler's type;
            // its shortName is a string resource that is looked up through the context.
            itemView.findViewById<TextView>(R.id.day_name).text = SchedulerHelper.weekDayFromIndex(
                SchedulerHelper.firstWeekDay(
                    action.weekDays,
                    scheduler.getSchedulerType()
                )
            ).shortName.run(context::getString)
            itemView.findViewById<TextView>(ViewIds.time).text = action.timeString()
            itemView.findViewById<SwipeLayout>(ViewIds.action_swipe_layout).visibility = if (action.isDuplicated == true) View.GONE else View.VISIBLE
            // A row is hidden when its action is marked duplicated or when it uses the scheduler's
            // default value, so only other actions stay visible.
            itemView.findViewById<SwipeLayout>(ViewIds.action_swipe_layout).visibility = if (action.isDuplicated == true || action.valueId == scheduler.defaultValueId) View.GONE else View.VISIBLE

            // The next action marks where this block ends; it is always worked out but only shown
            // in block mode.
            val nextAction = scheduler.getNextAction(action)
            itemView.findViewById<TextView>(R.id.day_name_end).text = SchedulerHelper.weekDayFromIndex(
                SchedulerHelper.firstWeekDay(
                    nextAction.weekDays,
                    scheduler.getSchedulerType()
                )
            ).shortName.run(context::getString)
            itemView.findViewById<TextView>(ViewIds.time_end).text = nextAction.timeString()

            // Block mode shows the range up to the next action, change mode only the start
            when(actionViewMode) {
                ActionViewMode.AS_BLOCK -> {
                    itemView.findViewById<TextView>(ViewIds.day_name_end).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(ViewIds.time_end).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(ViewIds.txt_marked_to).visibility = View.VISIBLE
                }
                ActionViewMode.AS_CHANGE -> {
                    itemView.findViewById<TextView>(ViewIds.day_name_end).visibility = View.GONE
                    itemView.findViewById<TextView>(ViewIds.time_end).visibility = View.GONE
                    itemView.findViewById<TextView>(ViewIds.txt_marked_to).visibility= View.GONE
                }
            }

            itemView.findViewById<TextView>(ViewIds.txt_value_name).text = actionValue.title

            // Falls back to a light grey when the stored colour can't be parsed
            val actionColor = try {
                Color.parseColor(actionValue.color)
            } catch (e: Throwable) {
                ResourcesCompat.getColor(context.resources, R.color.simon_light_grey, null)
            }

            // The row's pressable background takes the parsed or fallback colour.
            ViewStyler.setPressableBackground(actionColor, itemView.findViewById<RelativeLayout>(ViewIds.scheduler_action_container))

            // New listeners are made on each bind and capture this row's action; a null listener
            // makes taps do nothing.
            itemView.findViewById<LinearLayout>(ViewIds.scheduler_action_delete_container).setOnClickListener(ActionClickListener { listener?.onDelete(action) })
            itemView.findViewById<RelativeLayout>(ViewIds.scheduler_action_container).setOnClickListener(ActionClickListener { listener?.onEdit(action) })
        }
    }


    /**
     * Receives edit and delete taps for a single scheduler action.
     */
    interface SchedulerActionListener {
        fun onEdit(action: SchedulerAction)
        fun onDelete(action: SchedulerAction)
    }
}
