/*
 * Draws one day's scheduler actions as coloured blocks inside a RelativeLayout container. The
 * constructor stores the inputs and calls init, which inflates the block layout and then adds the
 * action blocks. The actions are sorted by minute of day first, which also reorders the caller's
 * list. Each action gets one inflated view, coloured from its scheduler value. Its width grows
 * with the action's minute in the day, and every view is pinned to the container's start edge.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.R
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerAction

class ScheduleChangesView : LinearLayout {
  lateinit var actions: ArrayList<SchedulerAction>
  private var totalWidth = 0
  private var scheduler: Scheduler? = null
  constructor(context: Context, actions: ArrayList<SchedulerAction>, scheduler: Scheduler?, totalWidth: Int) : super(context) {
    this.totalWidth = totalWidth
    this.scheduler = scheduler
    this.actions = actions
    init(context)
  }

  private fun init(c: Context) {
    View.inflate(c, R.layout.scheduler_changes_block, this)
    addActionBlocks(c)
  }

  private fun addActionBlocks(context: Context) {
    // The sort puts the earliest action at index 0 and the latest at lastIndex, and the
    // rounded-edge flags below depend on those positions.
    actions.sortBy { it.getAbsoluteMinutesInDay() }
    actions.forEachIndexed { index, action ->
      val view = inflate(context, R.layout.schedule_change, null)
      val value = scheduler?.getActionValueById(action.valueId)
      val color = value?.color

      // Falls back to the light grey colour when there is no scheduler, no matching value, no
      // colour, or a string that parseColor rejects. Catching Throwable covers any exception
      // parseColor throws.
      val dynamicColor = try {
        Color.parseColor(color)
      } catch (e: Throwable) {
        ResourcesCompat.getColor(context.resources, R.color.simon_light_grey, null)
      }

      view.findViewById<View>(R.id.schedule_change_view)
        .setBackgroundColor(dynamicColor)

      val onRadius = view.findViewById<View>(R.id.on_radius)
      // Only the first block shows on_radius and only the last shows off_radius. A single action
      // is both first and last, so it shows both.
      if(index == 0) {
        onRadius.visibility = View.VISIBLE
      } else {
        onRadius.visibility = View.GONE
      }

      if(index == actions.lastIndex) {
        view.findViewById<View>(R.id.off_radius).visibility = View.VISIBLE
      } else {
        view.findViewById<View>(R.id.off_radius).visibility = View.GONE
      }

      // Width proportional to the minutes elapsed in the day (1440 minutes per day)
      var changeWidth = (totalWidth.toDouble() / 1440 * action.getAbsoluteMinutesInDay()).toInt()
      // Example: with totalWidth 720 and an action at 360 minutes, 720 / 1440 * 360 = 180 px. The
      // division is done in Double, and truncation happens only at the end.
      if(changeWidth < 15) {
        // Sets a minimum of 15 px, so an action at or near midnight (0 minutes gives width 0) is
        // still drawn.
        changeWidth = 15
      }
      val layoutParams = RelativeLayout.LayoutParams(changeWidth, LayoutParams.MATCH_PARENT)
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
      // The container comes from the scheduler_changes_block layout that init inflated, and it is
      // looked up again on every iteration.
      val linearLayout = findViewById(R.id.changes_container) as RelativeLayout
      linearLayout.addView(view, layoutParams)
    }
  }
}
