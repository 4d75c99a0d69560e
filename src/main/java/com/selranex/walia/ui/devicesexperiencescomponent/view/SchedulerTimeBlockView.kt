/*
 * Builds one block of a scheduler timeline for a single action. The block has a fixed pixel width
 * and a colour taken from the scheduler's action value. The colour falls back to a grey resource
 * when no usable colour string exists. In DETAIL mode a tap hands the action to the edit listener,
 * while SUMMARY mode gives only a pressable background. After the first global layout pass, the
 * shown listener is notified once with endPadded.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.selranex.walia.R
import app.dialog.ViewStyler
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerAction
import com.selranex.walia.data.model.scheduler.SchedulerViewMode

class SchedulerTimeBlockView(context: Context,
                             action: SchedulerAction,
                             private val scheduler: Scheduler?,
                             private val width: Int,
                             private val viewMode: SchedulerViewMode,
                             private val endPadded: Boolean,
                             isStartPadded: Boolean,
                             private val onTimeBlockShownListener: OnTimeBlockShownListener,
                             onEditScheduleTimeBlockListener: OnEditScheduleTimeBlockListener?)
    : LinearLayout(context) {

    /**
     * Read at tap time rather than at bind time, so a listener set later through
     * setOnEditScheduleTimeBlockListener takes effect for clicks.
     */
    private var editListener: OnEditScheduleTimeBlockListener? = null
    lateinit var action: SchedulerAction

    /**
     * action must be assigned before inflateLayout, because bindViews reads it to look up the
     * colour.
     */
    init {
        this.action = action
        this.editListener = onEditScheduleTimeBlockListener
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        inflate(context, R.layout.scheduler_time_block, this)
        bindViews(context)
    }

    private fun bindViews(context: Context) {
        findViewById<LinearLayout>(ViewIds.scheduleTimeBlockRoot).layoutParams = LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        val actionValue = scheduler?.getActionValueById(action.valueId)
        // A null scheduler, a missing action value or a string that parseColor rejects all throw
        // or yield nothing here, and any of them ends in the grey fallback.
        val color = try { Color.parseColor(actionValue?.color) } catch (throwable: Throwable) { ResourcesCompat.getColor(context.resources, R.color.simon_light_grey, null) }

        findViewById<View>(ViewIds.scheduleTimeBlockValueInnerContainer).setBackgroundColor(color)
        // Any other view mode keeps the plain colour with no pressable state and no click
        // handling.
        if (viewMode == SchedulerViewMode.SUMMARY) {
            ViewStyler.setPressableBackgrounds(color,
                    listOf(findViewById<View>(ViewIds.scheduleTimeBlockValueInnerContainer)))
        } else if (viewMode == SchedulerViewMode.DETAIL) {
            ViewStyler.setPressableBackgrounds(color,
                    listOf(findViewById<View>(ViewIds.scheduleTimeBlockValueInnerContainer)))
            findViewById<View>(ViewIds.scheduleTimeBlockValueInnerContainer)
                    .setOnClickListener {
                        editListener?.onEditScheduleAction(action)
                    }
        }

        applyFramePadding()

        findViewById<LinearLayout>(ViewIds.scheduleTimeBlockRoot)
                ?.viewTreeObserver
                ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Removes itself first so the callback fires only for the first layout pass,
                    // not on later re-layouts.
                    override fun onGlobalLayout() {
                        findViewById<LinearLayout>(ViewIds.scheduleTimeBlockRoot)
                                ?.viewTreeObserver
                                ?.removeOnGlobalLayoutListener(this)
                        onTimeBlockShownListener.onTimeBlockShown(endPadded)
                    }
                })
    }

    /**
     * Example: with a frame width of 2 px the padding is (2, 2, 2, 2) when endPadded and (2, 2, 0,
     * 2) otherwise, so adjacent blocks do not double the frame between them.
     */
    private fun applyFramePadding() {
        val paddingPixels = resources.getDimensionPixelOffset(R.dimen.scheduler_frame_width)
        findViewById<LinearLayout>(ViewIds.scheduleTimeBlockFrame)
                .setPadding(paddingPixels, paddingPixels,
                        if(endPadded) paddingPixels else 0 , paddingPixels)
    }

    fun setOnEditScheduleTimeBlockListener(onEditScheduleTimeBlockListener: OnEditScheduleTimeBlockListener?) {
        this.editListener = onEditScheduleTimeBlockListener
    }

    interface OnTimeBlockShownListener {
        fun onTimeBlockShown(reLayout: Boolean)
    }

    interface OnEditScheduleTimeBlockListener {
        fun onEditScheduleAction(action: SchedulerAction)
    }
}
