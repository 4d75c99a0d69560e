/*
 * A screen for editing one time block of a scheduler, meaning a value and its start and end times.
 * onCreate reads the scheduler, the action and the display options from the arguments and works on
 * a copy of the action. onViewCreated attaches the presenter and fills the value block and time
 * fields. The value is picked from the presenter's list and comes back through onValueSelected.
 * Times come from TimePicker dialogs tagged "START_TIME" or "END_TIME" and come back through
 * onSchedulerTimeSet into the start and end fields. The toolbar's right text runs validateAndSave,
 * which writes through scheduler.editAction and goes back, and onDestroy calls
 * scheduler.joinActions.
 */
package app.experience

import ui.installation.InstallationsMenuFragment
import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.ui.SchedulerListView
import app.dialog.AppDialogs
import app.scheduler.SchedulerHelper
import app.ui.adapter.SchedulerDayAdapter
import app.ui.dialog.ToolbarBuilder
import app.experience.SchedulerValuePickerFragment
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerAction
import com.selranex.walia.data.model.scheduler.SchedulerValue
import com.selranex.walia.data.model.scheduler.SchedulerViewMode
import com.selranex.walia.data.model.scheduler.WeekDay
import com.selranex.walia.data.preferences.PreferenceHelper
import javax.inject.Inject
import org.jetbrains.anko.warn

/**
 * Implements the menu, back-request, list-selection and time-picker callback interfaces, so those
 * components report results and back presses to this fragment.
 */
class EditSchedulerTimeBlockFragment : HiltInjectedFragmentB(), ToolbarBuilder.ToolbarListener,
    InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener,
    SchedulerValuePickerFragment.ListItemSelectedCallback, TimePicker.TimePickerCallback {

    @Inject
    lateinit var preferences: PreferenceHelper

    @Inject
    lateinit var presenter: SchedulerListView<ErrorView, SessionStore>

    /**
     * Nullable and used only to build the set-point text for values.
     */
    private var device: DeviceModel? = null

    /**
     * Assigned in onCreate from the arguments; reading it before then throws.
     */
    private lateinit var setPointModeId: ThermostatMode

    /**
     * The day index passed in the arguments. It is the day shown by the adapter and the default
     * day for a new action.
     */
    private var dayType:Int = 0

    /**
     * A copy of originalAction that the form changes. originalAction is passed unchanged to
     * editAction alongside it.
     */
    private var editedAction: SchedulerAction? = null
    private var originalAction: SchedulerAction? = null
    private var newAction = false
    /**
     * When present, its second action supplies the default end of a new action.
     */
    private var proposedIntervals: Pair<SchedulerAction, SchedulerAction>? = null


    private var startTimeDialog: TimePicker? = null
    private var endTimeDialog: TimePicker? = null

    private var valuesAdapter: SchedulerDayAdapter? = null

    /**
     * These start at 0. isValueSet treats -1 in any of them as unset.
     */
    private var startDay = 0
    private var startHour = 0
    private var startMinute = 0

    private var endDay = 0
    private var endHour = 0
    private var endMinute = 0

    /**
     * Replaced by the scheduler from the arguments in onCreate.
     */
    private var scheduler: Scheduler = Scheduler()

    private var actionViewMode: ActionViewMode = ActionViewMode.AS_BLOCK

    override fun initViews() {}

    override fun onLeftTextClicked() {}

    private fun showError(message: String) {
        AppDialogs.showInfoDialog(
            context,
            null,
            message = message,
            okText = getString(R.string.general_accept)
        )
    }

    /**
     * Is true only when a value is chosen, both time fields are filled and the interval is valid.
     */
    private val isFormValid: Boolean
        get() = isValueSet() && areTimesSet() && isIntervalValid()

    private fun isIntervalValid(): Boolean {
        // Rejects the interval only on the same day when the end is not later than the start:
        // 10:30 to 10:30 fails and 10:30 to 10:31 passes. Any start and end on different days
        // pass, whatever their order.
        if (startDay == endDay && (startHour > endHour || (startHour == endHour && startMinute >= endMinute))) {
            return false
        }
        return true
    }

    private fun areTimesSet(): Boolean {
        // Checks the displayed text, not the stored fields. populateTimeFields writes the "--:--"
        // placeholder for a new action, so this fails until both pickers have returned.
        return (!requireView().findViewById<TextView>(R.id.time_start_schedule).text.toString()
            .contains("--:--")
                && !requireView().findViewById<TextView>(R.id.time_end_schedule).text.toString()
            .contains(
                "--:--"
            ))
    }

    private fun isValueSet(): Boolean {
        // The id "-1" and the scheduler's default value id both count as no value chosen.
        return editedAction?.valueId != "-1" && ((editedAction?.valueId != scheduler.defaultValueId) && (startDay != -1) && (startHour != -1) && (startMinute != -1) && (endDay != -1) && (endHour != -1) && (endMinute != -1))
    }

    private fun saveEditedAction() {
        if (editedAction != null) {
            scheduler.editAction(
                editedAction!!.valueId, originalAction, startDay, startHour,
                startMinute, endDay, endHour, endMinute, newAction
            )
        }
    }

    /**
     * Leaves out the default value so it cannot be picked, and pairs each remaining value with its
     * set-point text.
     */
    private fun buildValueItems(): ArrayList<Pair<SchedulerValue, String>> = ArrayList(
        scheduler.values
            .filterNot { it.id == scheduler.defaultValueId }
            .map {
                Pair(
                    it, SchedulerHelper.thermostatSetPointText(
                        context, preferences, device, setPointModeId, it
                    )
                )
            }
    )

    private fun updateValueBlock() {
        // The current value is used for the block's colour and title and as the preselected item
        // in the list.
        val value = scheduler.getActionValueById(editedAction?.valueId)

        val hasAction: Boolean = editedAction?.valueId != "-1"

        val color = when {
             // An unparsable colour string falls back to light grey. An action with id "-1" shows
             // white.
             hasAction -> try { Color.parseColor(value.color) } catch (t: Throwable) { ResourcesCompat.getColor(resources, R.color.simon_light_grey, null) }
            else -> ResourcesCompat.getColor(resources, R.color.simon_white, null)
        }

        val title = when {
            (hasAction) -> {
                when {
                    // The default value shows the "select" prompt instead of its own title,
                    // matching isValueSet, which treats it as unset.
                    editedAction?.valueId != scheduler.defaultValueId -> value.title
                    else -> requireContext().getString(R.string.thermostat_scheduler_value_select)
                }
            }
            else -> requireContext().getString(R.string.thermostat_scheduler_value_select)
        }

        requireView().findViewById<TextView>(R.id.edit_scheduler_time_block_value_id).setBackgroundColor(color)
        requireView().findViewById<TextView>(R.id.edit_scheduler_time_block_value_id).text = title
        // Opens the presenter's list with the current value and the choices from buildValueItems.
        // The choice returns through onValueSelected.
        requireView().findViewById<View>(R.id.edit_scheduler_time_block_value_id).setOnClickListener(
            OnClickDelegate {
                val setPoint: Pair<SchedulerValue, String> = Pair(
                    value,
                    SchedulerHelper.thermostatSetPointText(
                        context, preferences, device, setPointModeId,
                        value
                    )
                )
                presenter.showSchedulerList(this, setPoint, buildValueItems())
            })
    }

    private fun showEndTimePicker() {
        val tv: TextView = requireView().findViewById<TextView>(R.id.time_end_schedule)
        // If the end field already shows a time, the picker opens at the stored end.
        if (isTimeSet(tv)) {
            endTimeDialog =
                TimePicker.newInstance("END_TIME", scheduler, endDay, endHour, endMinute)
        } else {
            // default end: one hour after the start
            val tempAction = SchedulerAction().apply {
                weekDays = arrayListOf(startDay)
                hour = startHour
                minute = startMinute
            }
            // Adds 60 to the start's minute position within the week and wraps the result. For
            // example, a start at 9:15 gives a default end of 10:15.
            val minutes: Int =
                tempAction.getAbsoluteMinutesInWeek(scheduler.getSchedulerType()) + 60
            val nextTempAction = SchedulerHelper.wrapWeekMinutes(tempAction, minutes)
            endTimeDialog = TimePicker.newInstance(
                "END_TIME", scheduler, SchedulerHelper.firstWeekDay(
                    nextTempAction.weekDays,
                    scheduler.getSchedulerType()
                ), nextTempAction.hour, nextTempAction.minute
            )
        }
        // Request codes 1 and 2 tell the start and end pickers apart when they report to this
        // target fragment. The result is matched by tag in onSchedulerTimeSet.
        endTimeDialog?.setTargetFragment(this, 2)
        // If the fragment has no fragmentManager, no picker is shown.
        fragmentManager?.let { endTimeDialog?.show(it, "TAG") }
    }

    private fun setupAdapter(scheduler: Scheduler) {
        // Lists the scheduler's actions for dayType in edition mode.
        valuesAdapter = SchedulerDayAdapter(
            context,
            scheduler,
            null,
            dayType,
            SchedulerViewMode.EDITION,
            actionViewMode,
            null
        )
        requireView().findViewById<RecyclerView>(R.id.scheduler_recycler).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.scheduler_recycler).adapter = valuesAdapter
    }

    private fun showStartTimePicker() {
        startTimeDialog = TimePicker.newInstance(
            "START_TIME",
            scheduler,
            startDay,
            startHour,
            startMinute
        )
        startTimeDialog?.setTargetFragment(this, 1)
        fragmentManager?.let { startTimeDialog?.show(it, "TAG") }
    }

    private fun populateTimeFields() {
        // A placeholder with hour and minute -1 on dayType. It supplies the day name for the
        // new-action text and the initial end text of an existing action, which the branch below
        // may overwrite.
        val endTime = SchedulerAction("-1", arrayListOf(dayType), -1, -1)
        // A new action shows the day's short name followed by "--:--" in both fields.
        if (newAction) {
            val timeStr =  context?.getString(
                WeekDay.values()[endTime.weekDays.first().toInt()].shortName
            ) + " --:--"
            requireView().findViewById<TextView>(R.id.time_start_schedule).text =
                timeStr
            requireView().findViewById<TextView>(R.id.time_end_schedule).text =
                timeStr
        } else {
            requireView().findViewById<TextView>(R.id.time_start_schedule).text =
                editedAction?.dayAndTimeString(context, scheduler.getSchedulerType())

            requireView().findViewById<TextView>(R.id.time_end_schedule).text =
                endTime.dayAndTimeString(context, scheduler.getSchedulerType())
        }
        // The start comes from the edited copy and uses its first week day for this scheduler
        // type.
        if (editedAction != null) {
            startDay = SchedulerHelper.firstWeekDay(
                editedAction!!.weekDays,
                scheduler.getSchedulerType()
            )
            startHour = editedAction!!.hour
            startMinute = editedAction!!.minute
        }
        warn("edit action, $editedAction")
        // New actions default to ending at 13:00 on dayType, or at the second proposed action when
        // one is given. The end text still shows the placeholder, so the end picker ignores these
        // values and opens one hour after the start.
        if (newAction) {
            endDay = dayType
            endHour = 13
            endMinute = 0
            if (proposedIntervals != null) {
                endDay = proposedIntervals!!.second.weekDays.first().toInt()
                endHour = proposedIntervals!!.second.hour
                endMinute = proposedIntervals!!.second.minute
            }
        }
        // When the edited action is in the scheduler's action list, its end is the start of the
        // next action, both stored and shown.
        if (editedAction != null && SchedulerHelper.indexOfAction(
                editedAction!!,
                scheduler.actions
            ) != -1
        ) {
            val nextAction = scheduler.getNextAction(editedAction!!)
            endDay =
                SchedulerHelper.firstWeekDay(nextAction.weekDays, scheduler.getSchedulerType())
            endHour = nextAction.hour
            endMinute = nextAction.minute
            requireView().findViewById<TextView>(R.id.time_end_schedule).text =
                nextAction.dayAndTimeString(context, scheduler.getSchedulerType())
        }
    }

    private fun isTimeSet(tv: TextView): Boolean {
        return !tv.text.toString().contains("--:--")
    }

    /**
     * populateTimeFields sets the start fields that both pickers read, so it runs before the
     * listeners are attached.
     */
    private fun bindClickListeners() {
        setupAdapter(scheduler)
        updateValueBlock()
        populateTimeFields()
        requireView().findViewById<View>(R.id.time_start_schedule_header)
            .setOnClickListener(OnClickDelegate { showStartTimePicker() })
        requireView().findViewById<View>(R.id.time_end_schedule_header)
            .setOnClickListener(OnClickDelegate { showEndTimePicker() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the value block's click listener can call
        // showSchedulerList.
        presenter.attachView(this)
        bindClickListeners()
    }

    private fun validateAndSave() {
        // On success, the action is saved before going back, so the previous screen sees the
        // changed scheduler.
        if (isFormValid) {
            saveEditedAction()
            getAttachedHost()?.onBackPressed()
        } else {
            showError(
                if (isValueSet() && areTimesSet()) {
                    if (isIntervalValid()) {
                        return
                    } else getString(R.string.thermostat_scheduler_invalid_time_interval)
                } else {
                    getString(R.string.general_error_validate_field)
                }
            )
        }
    }

    /**
     * Builds the toolbar with the edit title, an OK text that leads to onRightTextClicked, and a
     * back arrow that goes back through the host.
     */
    override fun showProgressDialog() {
        getAttachedHost()?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(context?.getString(R.string.scheduler_action_edit) ?: "")
                .setRightText(getString(R.string.generic_ok))
                .setListener(this)
                .setNavigationIcon(
                    R.drawable.ic_back_arrow
                ) { getAttachedHost()?.onBackPressed() }
                .inflateToolbar()
        }
    }

    /**
     * Stores only the chosen id on the copy. Nothing is written to the scheduler until
     * validateAndSave.
     */
    override fun onValueSelected(item: Pair<SchedulerValue, String>, tag: String) {
        editedAction?.valueId = item.first.id
        updateValueBlock()
    }

    /**
     * Pops one back-stack entry.
     */
    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    /**
     * Pops one back-stack entry, the same as a back press from the menu.
     */
    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun onRightTextClicked() {
        validateAndSave()
    }

    /**
     * Tags other than "START_TIME" and "END_TIME" are ignored. tempAction is used only for the
     * displayed text, while day, hour and minute are stored.
     */
    override fun onSchedulerTimeSet(day: Int, hour: Int, minute: Int, tempAction: SchedulerAction, tag: String?) {
        when {
            tag == "START_TIME" -> {
                requireView().findViewById<TextView>(R.id.time_start_schedule).text =
                    tempAction.dayAndTimeString(context, scheduler.getSchedulerType())
                startDay = day
                startHour = hour
                startMinute = minute
            }
            tag == "END_TIME" -> {
                requireView().findViewById<TextView>(R.id.time_end_schedule).text =
                    tempAction.dayAndTimeString(context, scheduler.getSchedulerType())
                endDay = day
                endHour = hour
                endMinute = minute
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written by newInstance. The scheduler, mode, day type, view mode
        // and new-action flag are cast as non-null, so a missing value throws here.
        device = arguments?.getSerializable(
            "ARG_DEVICE"
        ) as DeviceModel?
        scheduler = arguments?.getSerializable("ARG_SCHEDULER") as Scheduler
        setPointModeId = arguments?.getSerializable("ARG_SET_POINT_MODE_ID") as ThermostatMode
        dayType = arguments?.getInt("ARG_DAY_TYPE") as Int
        actionViewMode = arguments?.getSerializable("ARG_ACTION_VIEW_MODE_TYPE") as ActionViewMode
        newAction = arguments?.getBoolean(
            "ARG_NEW_ACTION"
        ) as Boolean
        proposedIntervals =
            arguments?.getSerializable("ARG_PROPOSED_INTERVALS") as Pair<SchedulerAction, SchedulerAction>?
        originalAction =
            arguments?.getSerializable("ARG_ACTION") as SchedulerAction?
        if (originalAction != null) {
            // create a copy so we don't modify the original
            editedAction = SchedulerAction(
                originalAction!!.valueId,
                originalAction!!.weekDays,
                originalAction!!.hour,
                originalAction!!.minute
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_edit_scheduler_time_block, container, false)
        return v
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether or not anything was saved.
        scheduler.joinActions()
    }

    companion object Factory {
        /**
         * Packs every argument that onCreate reads back. action is declared non-null here, while
         * onCreate accepts a null one.
         */
        fun newInstance(
            device: DeviceModel?, scheduler: Scheduler,
            dayType: Int, actionViewMode: ActionViewMode,
            setPointModeId: ThermostatMode,
            action: SchedulerAction, newAction: Boolean,
            proposedIntervals: Pair<SchedulerAction, SchedulerAction>?
        ): EditSchedulerTimeBlockFragment {
            val fragment = EditSchedulerTimeBlockFragment()
            val args: Bundle =
                Bundle(8)
            args.putSerializable("ARG_DEVICE", device)
            args.putInt("ARG_DAY_TYPE", dayType)
            args.putSerializable("ARG_SCHEDULER", scheduler)
            args.putSerializable("ARG_SET_POINT_MODE_ID", setPointModeId)
            args.putSerializable("ARG_ACTION", action)
            args.putBoolean("ARG_NEW_ACTION", newAction)
            args.putSerializable("ARG_PROPOSED_INTERVALS", proposedIntervals)
            args.putSerializable("ARG_ACTION_VIEW_MODE_TYPE", actionViewMode)
            fragment.arguments = args
            return fragment
        }
    }
}
