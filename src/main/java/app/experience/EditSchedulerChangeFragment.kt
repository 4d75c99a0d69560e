/*
 * Lets the user change one scheduler action: its value and its time on a single day. newInstance
 * packs seven arguments that onCreate unpacks, and setupViews then fills the day list, the value
 * button and the time label. The value button and time header open pickers through presenter,
 * whose callbacks onValueSelected and onTimeSelected write valueId, hour and minute and redraw
 * their views. The toolbar's right text runs validateAndSave, which, only on valid input, hands
 * those fields with the original action to scheduler.editRawAction and goes back.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import app.device.ui.SchedulerPickerView
import app.dialog.AppDialogs
import app.scheduler.SchedulerHelper
import app.ui.adapter.SchedulerDayAdapter
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerAction
import com.selranex.walia.data.model.scheduler.SchedulerValue
import com.selranex.walia.data.model.scheduler.SchedulerViewMode
import com.selranex.walia.data.preferences.PreferenceHelper
import ui.installation.InstallationsMenuFragment

/**
 * Silences deprecation warnings, which cover the single-argument Bundle.getSerializable calls in
 * onCreate.
 */
@Suppress("DEPRECATION")
class EditSchedulerChangeFragment : Hilt_EditSchedulerChangeFragment(), ToolbarBuilder.ToolbarListener,
    InstallationsMenuFragment.MenuBackListener, DeviceTroubleshootingFragment.BackRequestListener,
    SchedulerValuePickerFragment.ListItemSelectedCallback,
    HourMinuteTimePicker.HourMinuteTimePickerCallback {

    companion object {
        private const val ARG_DEVICE = "ARG_DEVICE"
        private const val ARG_DAY_TYPE = "ARG_DAY_TYPE"
        private const val ARG_SCHEDULER = "ARG_SCHEDULER"
        private const val ARG_SET_POINT_MODE_ID = "ARG_SET_POINT_MODE_ID"
        private const val ARG_ACTION = "ARG_ACTION"
        private const val ARG_NEW_ACTION = "ARG_NEW_ACTION"
        private const val ARG_ACTION_VIEW_MODE_TYPE = "ARG_ACTION_VIEW_MODE_TYPE"

        /**
         * Only device may be null; it is stored and later passed to
         * SchedulerHelper.thermostatSetPointText.
         */
        fun newInstance(
            device: DeviceModel?,
            scheduler: Scheduler,
            dayType: Int,
            actionViewMode: ActionViewMode,
            setPointModeId: ThermostatMode,
            action: SchedulerAction,
            isNewAction: Boolean
        ): EditSchedulerChangeFragment {
            val fragment = EditSchedulerChangeFragment()
            // The capacity of 7 matches the seven entries put below, and each key must match the
            // one read in onCreate.
            fragment.arguments = Bundle(7).apply {
                putSerializable(ARG_DEVICE, device)
                putInt(ARG_DAY_TYPE, dayType)
                putSerializable(ARG_SCHEDULER, scheduler)
                putSerializable(ARG_SET_POINT_MODE_ID, setPointModeId)
                putSerializable(ARG_ACTION, action)
                putBoolean(ARG_NEW_ACTION, isNewAction)
                putSerializable(ARG_ACTION_VIEW_MODE_TYPE, actionViewMode)
            }
            return fragment
        }
    }

    lateinit var preferences: PreferenceHelper

    lateinit var presenter: SchedulerPickerView<ErrorView, SessionStore>

    private var device: DeviceModel? = null

    private var scheduler = Scheduler()
    private var actionViewMode = ActionViewMode.AS_CHANGE
    private lateinit var setPointModeId: ThermostatMode
    private var dayType: Int = 0
    private var isNewAction: Boolean = false

    private lateinit var editedAction: SchedulerAction
    /**
     * The action instance from the arguments, kept as passed so saveEditedAction can give it to
     * editRawAction; editedAction is a separate object only read to seed the time fields.
     */
    private lateinit var originalActionToEdit: SchedulerAction
    private var adapter: SchedulerDayAdapter? = null
    /**
     * The chosen value's id; "-1" means none chosen, which updateValueView shows as a white prompt
     * and isInputValid rejects.
     */
    private var valueId: String = "-1"
    /**
     * Set only in bindActionTime from the action's days; onTimeSelected changes hour and minute
     * but never this field.
     */
    private var weekDays: Int = 0
    private var hour: Int = 0
    private var minute: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_scheduler_change, container, false)
    }

    override fun initViews() {
        setupViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    fun refresh() {
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun showProgressDialog() {
        // Builds the toolbar with the title, an OK right text whose click reaches
        // onRightTextClicked through this listener, and a back arrow that calls onBackClick;
        // nothing is built without an attached host.
        getAttachedHost()?.let { host ->
            ToolbarBuilder(host).setActivity(host)
                .setTitle(context?.getString(R.string.scheduler_action_edit) ?: "")
                .setRightText(getString(R.string.generic_ok)).setListener(this)
                .setNavigationIcon(R.drawable.ic_back_arrow) {
                    onBackClick(it)
                }
                .inflateToolbar()
        }
    }

    private fun setupViews() {
        // Needs the fields filled by onCreate and the inflated view; bindActionTime also seeds
        // weekDays, hour and minute, which the time picker and the save read.
        setupRecycler(scheduler)
        updateValueView()
        bindActionTime()
        val valueTimeView = requireView().findViewById<View>(ViewIds.time_start_schedule_header)
        valueTimeView.setOnClickListener {
            showTimePicker()
        }
    }

    private fun buildValueItems(): ArrayList<Pair<SchedulerValue, String>> {
        // Lists the scheduler's values for the picker without the default one, each paired with
        // its set-point text; e.g. values A, B, C with default B give [(A, textA), (C, textC)].
        return scheduler.values
            .filter { it.id != scheduler.defaultValueId }
            .map { value ->
                val stringResource = SchedulerHelper.thermostatSetPointText(
                    context,
                    preferences,
                    device,
                    setPointModeId,
                    value
                )
                Pair(value, stringResource)
            }.toCollection(ArrayList())
    }

    private fun updateValueView() {

        val actionValue = scheduler.getActionValueById(valueId)
        val hasSetValue = valueId != "-1"
        // Background colour: the value's own colour if one is chosen and parses, light grey if
        // parsing throws, white if none is chosen.
        val hasCustomColor = if (hasSetValue)
            try {
                Color.parseColor(actionValue.color)
            } catch (error: Throwable) {
                ResourcesCompat.getColor(resources, R.color.simon_light_grey, null)
            }
        else ResourcesCompat.getColor(resources, R.color.simon_white, null)
        // The default value's title is never shown; it falls back to the select prompt just like
        // having no value.
        val actionTitle =
            if (hasSetValue && valueId != scheduler.defaultValueId) actionValue.title else getString(
                R.string.thermostat_scheduler_value_select
            )
        requireView().findViewById<TextView>(ViewIds.edit_scheduler_change_value_id).setBackgroundColor(hasCustomColor)
        requireView().findViewById<TextView>(ViewIds.edit_scheduler_change_value_id).text = actionTitle
        val listSelectedActionButton =
            requireView().findViewById<View>(ViewIds.edit_scheduler_change_value_id)
        // This runs again after every selection, replacing the earlier listener, so the picker
        // always opens with the value current at that time.
        listSelectedActionButton.setOnClickListener {
            presenter.showSchedulerPicker(
                this,
                Pair(
                    actionValue,
                    SchedulerHelper.thermostatSetPointText(
                        context,
                        preferences,
                        device,
                        setPointModeId,
                        actionValue
                    )
                ), buildValueItems()
            )
        }
    }

    private fun setupRecycler(scheduler: Scheduler) {
        // The listener is null, so the day list on this screen only displays the scheduler in edit
        // view mode with dayType as the selected day.
        adapter = SchedulerDayAdapter(
            context,
            scheduler,
            selectedDay = dayType,
            viewMode = SchedulerViewMode.EDITION,
            actionsViewMode = actionViewMode,
            listener = null
        )
        requireView().findViewById<RecyclerView>(ViewIds.edit_scheduler_change_recycler).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.edit_scheduler_change_recycler).adapter = adapter
    }

    private fun showTimePicker() {
        presenter.showTimePicker(this, hour, minute)
    }

    override fun onTimeSelected(hour: Int, minute: Int) {
        // Built only to format the label with dayAndTimeString and not stored; just the label,
        // hour and minute change.
        val newAction = SchedulerAction(
            weekDays = arrayListOf(dayType),
            hour = hour,
            minute = minute
        )
        requireView().findViewById<TextView>(ViewIds.time_start_schedule).text = newAction.dayAndTimeString(
            context,
            scheduler.getSchedulerType()
        )
        this.hour = hour
        this.minute = minute
    }

    override fun onLeftTextClicked() {}

    override fun onRightTextClicked() {
        validateAndSave()
    }

    private fun bindActionTime() {
        // A new action has no time yet, so the label shows the short day name followed by the
        // "--:--" placeholder; an existing action shows its own day and time.
        if (isNewAction) {
            val dayOfTheWeekName: String = context?.getString(
                SchedulerHelper.weekDayFromIndex(
                    dayType
                ).shortName
            ) + " --:--"
            requireView().findViewById<TextView>(ViewIds.time_start_schedule).text = dayOfTheWeekName
        } else {
            val actionTimeText: String = editedAction.dayAndTimeString(
                context,
                scheduler.getSchedulerType()
            )
            requireView().findViewById<TextView>(ViewIds.time_start_schedule).text = actionTimeText
        }
        // Runs for new actions too, so hour and minute start from the passed action either way;
        // weekDays becomes the single day firstWeekDay returns for this scheduler type.
        weekDays = SchedulerHelper.firstWeekDay(editedAction.weekDays, scheduler.getSchedulerType())
        hour = editedAction.hour
        minute = editedAction.minute
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are null or any entry other than device is missing, these casts or the !!
        // throw, so the fragment must be created through newInstance.
        device = arguments?.getSerializable(ARG_DEVICE) as DeviceModel?
        scheduler = arguments?.getSerializable(ARG_SCHEDULER) as Scheduler
        setPointModeId = arguments?.getSerializable(ARG_SET_POINT_MODE_ID) as ThermostatMode
        dayType = arguments?.getInt(ARG_DAY_TYPE)!!
        actionViewMode = arguments?.getSerializable(ARG_ACTION_VIEW_MODE_TYPE) as ActionViewMode
        isNewAction = arguments?.getBoolean(ARG_NEW_ACTION)!!

        val argsAction = arguments?.getSerializable(ARG_ACTION) as SchedulerAction
        originalActionToEdit = argsAction
        // editedAction is a new object from the argument's fields, while originalActionToEdit
        // keeps the argument instance itself.
        editedAction = SchedulerAction(argsAction.valueId, argsAction.weekDays, argsAction.hour, argsAction.minute)
        valueId = argsAction.valueId
    }

    private fun validateAndSave() {
        // On success the host's back press leaves right after the edit; on failure the user stays
        // here with an error dialog and nothing is saved.
        if (isInputValid()) {
            saveEditedAction()
            getAttachedHost()?.onBackPressed()
        } else {
            showError(getString(R.string.general_error_validate_field))
        }
    }

    private fun saveEditedAction() {
        // Passes the original action together with the current valueId, weekDays, hour and minute
        // to the scheduler.
        scheduler.editRawAction(valueId, originalActionToEdit, weekDays, hour, minute)
    }

    private fun onBackClick(view: View) {
        getAttachedHost()?.onBackPressed()
    }

    private fun showError(message: String) {
        AppDialogs.showErrorDialog(
            context = context,
            title = null,
            message = message,
            buttonText = getString(R.string.general_accept)
        )
    }

    // The time label still shows the "--:--" placeholder until a time has been picked
    private fun isInputValid(): Boolean {
        // Rejects no value ("-1"), the default value, and -1 in weekDays, hour or minute; e.g. a
        // new action with a value picked but no time picked still fails on the label check.
        return valueId != "-1" && valueId != scheduler.defaultValueId && weekDays != -1 && hour != -1 && minute != -1
                && !requireView().findViewById<TextView>(ViewIds.time_start_schedule).text.contains("--:--")
    }

    override fun onValueSelected(item: Pair<SchedulerValue, String>, data: String) {
        // Logs the picked id only when INFO logging is enabled for loggerTag, then redraws the
        // value button, which also rebinds its click listener.
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "Value id: ${item.first.id}")
        }
        valueId = item.first.id
        updateValueView()
    }

}
