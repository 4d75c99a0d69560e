/*
 * Builds one weekday row of a schedule. It inflates the day layout, labels the row with the
 * weekday's short name, and sets clicks and visibility according to the view mode. It then waits
 * for the first layout pass, because only then is the width of the times container known. That
 * width is filled either with one SchedulerTimeBlockView per action, each sized by its share of
 * the day, or with a single ScheduleChangesView. A time block that reports itself shown makes the
 * day container visible. The edit listener is given to each block when it is built and again after
 * all blocks are added.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.selranex.walia.R
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerAction
import com.selranex.walia.data.model.scheduler.SchedulerViewMode
import com.selranex.walia.data.model.scheduler.WeekDay
import app.dialog.ViewStyler
import app.scheduler.SchedulerHelper

class SchedulerDayView : ConstraintLayout {
  private val actionBlocks = arrayListOf<SchedulerTimeBlockView>()
  private lateinit var scheduler: Scheduler
  private var day: Int = 0
  private var viewMode: SchedulerViewMode = SchedulerViewMode.SUMMARY
  private var dayListener: DayClickCallback? = null
  private var editListener: SchedulerTimeBlockView.OnEditScheduleTimeBlockListener? = null

  constructor(context: Context,
              scheduler: Scheduler,
              day: Int,
              viewMode: SchedulerViewMode,
              actionsViewMode: ActionViewMode,
              dayListener: DayClickCallback?,
              editListener: SchedulerTimeBlockView.OnEditScheduleTimeBlockListener?) : super(context) {
    this.dayListener = dayListener
    this.editListener = editListener
    this.viewMode = viewMode
    // Property initializers, including the AS_BLOCK default declared further down, run before this
    // constructor body. So this assignment is the value that init and the layout callback see.
    this.actionsViewMode = actionsViewMode
    this.scheduler = scheduler
    this.day = day
    // init runs last because it reads day, viewMode, scheduler and actionsViewMode.
    init(context)
  }

  interface DayClickCallback {
    fun onDayClick()
  }

  private var actionsViewMode: ActionViewMode = ActionViewMode.AS_BLOCK

  private fun init(c: Context?) {
    View.inflate(c, R.layout.scheduler_day_constrained, this)
    val dayLabel = findViewById<TextView>(R.id.day_label)
    val weekDay = SchedulerHelper.weekDayFromIndex(day)
    // Every branch resolves the same weekday's shortName. The when has no else, so it must cover
    // each WeekDay value. The label is nullable because the context parameter is nullable.
    val label = when (weekDay) {
      WeekDay.MONDAY -> c?.getString(WeekDay.MONDAY.shortName)
      WeekDay.TUESDAY -> c?.getString(WeekDay.TUESDAY.shortName)
      WeekDay.WEDNESDAY -> c?.getString(WeekDay.WEDNESDAY.shortName)
      WeekDay.THURSDAY -> c?.getString(WeekDay.THURSDAY.shortName)
      WeekDay.FRIDAY -> c?.getString(WeekDay.FRIDAY.shortName)
      WeekDay.SATURDAY -> c?.getString(WeekDay.SATURDAY.shortName)
      WeekDay.SUNDAY -> c?.getString(WeekDay.SUNDAY.shortName)
    }
    dayLabel.text = label

    when(viewMode) {
      SchedulerViewMode.SUMMARY -> {
        // Only SUMMARY mode reports taps to dayListener and gives the children a pressable
        // background.
        rootView.setOnClickListener { v -> dispatchDayClick(v)  }
        tintDayContainer()
      }
      SchedulerViewMode.DETAIL -> {
        // DETAIL hides both the icon and the day label, while EDITION hides only the icon.
        findViewById<AppCompatImageView>(R.id.icon).visibility = View.GONE
        findViewById<TextView>(R.id.day_label).visibility = View.GONE
      }
      SchedulerViewMode.EDITION -> {
        findViewById<AppCompatImageView>(R.id.icon).visibility = View.GONE
      }
    }

    val viewTreeObserver = findViewById<ConstraintLayout>(R.id.scheduler_day_container).viewTreeObserver
    // The container width is still 0 before layout, so the blocks are sized here. The listener
    // removes itself first, so the blocks are added only once and not on every later layout pass.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        findViewById<ConstraintLayout>(R.id.scheduler_day_container).viewTreeObserver.removeOnGlobalLayoutListener(this)
        val width = findViewById<LinearLayout>(R.id.timesContainer).width
        when(actionsViewMode) {
          ActionViewMode.AS_BLOCK -> addActionViews(width)
          ActionViewMode.AS_CHANGE -> addPlaceholderBlock(width)
        }
        // Runs after the blocks are added. In AS_CHANGE mode actionBlocks stays empty, so this
        // call changes nothing.
        bindEditListeners()
      }
    })
  }

  private fun dispatchDayClick(view: View) {
    dayListener?.onDayClick()
  }

  private fun addPlaceholderBlock(totalWidth: Int) {
    val dayActions = scheduler.getRawSchedulerActionsInDay(day)
    val dayIndices = arrayListOf(day)
    // Closing change at the end of the day
    dayActions.add(SchedulerAction("-1", dayIndices, 23, 59))
    val actionsView = ScheduleChangesView(context, dayActions, scheduler, totalWidth)
    findViewById<LinearLayout>(R.id.timesContainer).addView(actionsView)
  }

  private fun addActionViews(totalWidth: Int) {
    val dayActions = scheduler.getSchedulerActionsInDay(day)
    dayActions.forEach {
      // The width is the scheduler's relative minutes for the action times the total width,
      // truncated to Int. For example, 0.25 of 800 px gives 200. The two boolean arguments mark
      // whether the action matches the last or the first action of the day.
      val actionsView = SchedulerTimeBlockView(context, it, scheduler, (scheduler.getRelativeActionMinutesInDay(day, it) * totalWidth).toInt(), viewMode, SchedulerHelper.isSameAction(it, dayActions.last()), SchedulerHelper.isSameAction(it, dayActions.first()), object : SchedulerTimeBlockView.OnTimeBlockShownListener {
        override fun onTimeBlockShown(isShown: Boolean) {
          if(isShown) {
            // The container is made visible as soon as any block reports that it is shown, and
            // reports of false are ignored.
            showContainer()
          }
        }

      }, editListener)
      findViewById<LinearLayout>(R.id.timesContainer).addView(actionsView)
      actionBlocks.add(actionsView)
    }
  }

  private fun tintDayContainer() {
    val linearContainer = findViewById<ConstraintLayout>(R.id.scheduler_day_container)
    linearContainer.children.forEach {
      // Every direct child of the day container gets a pressable background in the same fixed
      // grey.
      ViewStyler.setPressableBackground(Color.parseColor("#EAEAEA"), it)
    }
  }

  private fun bindEditListeners() {
    actionBlocks.forEach {
      it.setOnEditScheduleTimeBlockListener(editListener)
    }
  }

  /**
   * Public, and also called from each time block's shown callback.
   */
  fun showContainer() {
    findViewById<ConstraintLayout>(R.id.scheduler_day_container).visibility = View.VISIBLE
  }
}
