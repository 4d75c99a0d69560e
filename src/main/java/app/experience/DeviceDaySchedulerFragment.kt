/*
 * Lets the user view and edit one day of a device's scheduler. onCreate reads the device,
 * scheduler, day index, set-point mode and action view mode from the arguments, and all editing
 * happens on editedScheduler, the object returned by scheduler.clone(). setupViews binds a detail
 * list, an actions list and an add button to that object. Edits, taps in the detail list and the
 * add button all go through openEditScreen, which swaps in a block or change editor depending on
 * actionViewMode. Deletes change editedScheduler and refresh both lists. Either back callback
 * passes editedScheduler to the target fragment through returnResult and then pops this fragment.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppDialogs
import app.scheduler.SchedulerHelper
import app.ui.adapter.SchedulerActionAdapter
import app.ui.adapter.SchedulerDayAdapter
import app.ui.dialog.ToolbarBuilder
import ui.installation.InstallationsMenuFragment
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.model.scheduler.ActionViewMode.AS_BLOCK
import com.selranex.walia.data.model.scheduler.ActionViewMode.AS_CHANGE
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerAction
import com.selranex.walia.data.model.scheduler.SchedulerViewMode
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.devicesexperiencescomponent.view.SchedulerTimeBlockView

/**
 * Device day scheduler fragment
 */
class DeviceDaySchedulerFragment : Hilt_DeviceDaySchedulerFragment(),
    InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Nullable because it comes straight from the arguments; it is handed unchanged to the
     * adapters and editor fragments.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Day index from ARG_DAY_TYPE; it selects which day's actions the scheduler returns and is
     * compared with SchedulerHelper.firstWeekDay when deciding whether a default action's days and
     * time are reused.
     */
    private var dayType: Int = 0
    /**
     * Decides which editor fragment opens, which remove method onDelete calls, the add button's
     * label, and whether the four-change limit applies.
     */
    private var actionViewMode: ActionViewMode = ActionViewMode.AS_BLOCK
    /**
     * Must be assigned in onCreate before openEditScreen reads it, or the lateinit access throws.
     */
    private lateinit var setPointModeId: ThermostatMode
    /**
     * The scheduler as received; its only use is as the source of the clone.
     */
    private var scheduler: Scheduler? = null
    /**
     * Working copy that every list, listener and editor receives and that returnResult sends back;
     * if scheduler is null this stays null and setupViews binds nothing.
     */
    private var editedScheduler: Scheduler? = null
    /**
     * Kept as fields so onDelete can refresh both lists after a removal.
     */
    private var actionsAdapter : SchedulerActionAdapter? = null
    private var detailAdapter : SchedulerDayAdapter? = null

    companion object {
        /**
         * Each key written here must match the key onCreate reads back.
         */
        fun newInstance(model: DeviceModel?, scheduler: Scheduler, setPointModeId: ThermostatMode, dayType: Int, actionViewMode: ActionViewMode) = DeviceDaySchedulerFragment().apply {
            arguments = Bundle(4).apply {
                putSerializable("ARG_DEVICE", model)
                putSerializable("ARG_SCHEDULER", scheduler)
                putSerializable("ARG_SET_POINT_MODE_ID", setPointModeId)
                putInt("ARG_DAY_TYPE", dayType)
                putSerializable("ARG_ACTION_VIEW_MODE_TYPE", actionViewMode)
            }
        }
    }

    /**
     * The result is delivered before this fragment's back stack entry is popped.
     */
    override fun onBackPressedFromMenu() {
        if (Log.isLoggable(loggerTag, Log.DEBUG))
            Log.d(loggerTag, "On installations back pressed".toString())

        returnResult()

        //pop fragment
        popBackStackCount(1)
    }

    /**
     * Same sequence as onBackPressedFromMenu: hand back editedScheduler first, then pop one entry.
     */
    override fun onBackRequested2() {
        if (Log.isLoggable(loggerTag, Log.DEBUG))
            Log.d(loggerTag, "On dashboard back pressed".toString())

        returnResult()

        //pop fragment
        popBackStackCount(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The casts of day type, view mode and set-point mode target non-null types, so they throw
        // if the arguments lack those keys; creating the fragment through newInstance supplies all
        // of them.
        deviceModel = arguments?.getSerializable("ARG_DEVICE") as DeviceModel?
        dayType = arguments?.getInt("ARG_DAY_TYPE") as Int
        //two action modes "AS_BLOCK" and "AS_CHANGE" exists
        actionViewMode = arguments?.getSerializable("ARG_ACTION_VIEW_MODE_TYPE") as ActionViewMode
        scheduler = arguments?.getSerializable("ARG_SCHEDULER") as Scheduler?
        setPointModeId = arguments?.getSerializable("ARG_SET_POINT_MODE_ID") as ThermostatMode
        // Editing works on the object that clone returns rather than on scheduler.
        editedScheduler = scheduler?.clone() as Scheduler?
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
    }

    override fun showProgressDialog() {
        baseActivity?.let {
            val toolbarBuilder = ToolbarBuilder(it).setActivity(it)


            // Toolbar title is the long name of the weekday for dayType; the back arrow goes to
            // onBackClicked.
            val day = it.getString(SchedulerHelper.weekDayFromIndex(dayType).longName)
            toolbarBuilder
                    .setTitle(day)
                    .setNavigationIcon(R.drawable.ic_back_arrow
                    ) { onBackClicked(it) }
                    .inflateToolbar()
        }
    }

    private fun onBackClicked(view: View) {
        // Hands the click to the host's back handling rather than popping the fragment here.
        attachedHost?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_device_edit_day_scheduler, container, false)
    }

    // === UI ===

    fun openEditScreen(scheduler: Scheduler,
                       editedAction: SchedulerAction,
                       isNewAction: Boolean = false,
                       proposedIntervals: Pair<SchedulerAction, SchedulerAction>? = null) {

        // If the when reaches its else branch, fragment is null and no editor opens.
        val fragment: BaseFragment?
        fragment = when(actionViewMode) {
            AS_BLOCK -> {
                // Only the block editor receives proposedIntervals; the change editor gets the
                // other arguments.
                EditSchedulerTimeBlockFragment.newInstance(deviceModel, scheduler, dayType, actionViewMode, setPointModeId, editedAction, isNewAction, proposedIntervals)
            }
            AS_CHANGE -> {
                EditSchedulerChangeFragment.newInstance(deviceModel, scheduler, dayType, actionViewMode, setPointModeId, editedAction, isNewAction)
            }
            else -> null
        }

        fragment?.let {
            replaceFragment(R.id.menu_fragment_container, it, "DeviceEditDaySchedulerFragment")
        }
    }

    /**
     * Starts a new action with id "-1", copying weekDays, hour and minute from the day's first
     * default action. If there is none, for dayType 2 the result is weekDays [2] at 0:00.
     */
    private fun buildDefaultAction(scheduler: Scheduler): SchedulerAction {

        val defaultValueAction = scheduler.getFirstDefaultActionInDay(dayType)

        val weekDays = defaultValueAction?.weekDays ?: arrayListOf(dayType)
        val action = SchedulerAction("-1",
                                     weekDays,
                                     defaultValueAction?.hour ?: 0,
                                     defaultValueAction?.minute ?: 0)

        return action
    }

    private fun setupActionsList(scheduler: Scheduler) {

        val listener = object : SchedulerActionAdapter.SchedulerActionListener {
            override fun onEdit(action: SchedulerAction) {
                openEditScreen(scheduler, action)
            }

            // The remove call depends on the view mode. Both lists draw from the same scheduler,
            // so both are refreshed.
            override fun onDelete(action: SchedulerAction) {
                when(actionViewMode) {
                    AS_BLOCK -> scheduler.removeSchedulerAction(action)
                    AS_CHANGE -> scheduler.removeRawAction(action)
                }

                notifyActionsAdapter()
                notifyDetailAdapter()
            }
        }
        actionsAdapter = SchedulerActionAdapter(deviceModel, scheduler, actionViewMode, listener, dayType)
        // view!! assumes the view exists, which holds because setupViews runs from onViewCreated.
        view!!.findViewById<RecyclerView>(ViewIds.scheduler_actions_list).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(ViewIds.scheduler_actions_list).adapter = actionsAdapter
    }

    private fun setupDetailList(scheduler: Scheduler) {
        //setup graph/detail list
        detailAdapter = SchedulerDayAdapter(
                context,
                scheduler,
                null,
                dayType,
                SchedulerViewMode.DETAIL,
                actionViewMode,
                SchedulerActionListener(
                        scheduler, this@DeviceDaySchedulerFragment)
        )
        // Detail list in DETAIL mode; taps on its time blocks are handled by
        // SchedulerActionListener.
        view!!.findViewById<RecyclerView>(ViewIds.scheduler_detail_list).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(ViewIds.scheduler_detail_list).adapter = detailAdapter
    }

    private fun setupViews() {

        // With a null editedScheduler, no list, label or click handler is set up.
        editedScheduler?.let { scheduler ->
            setupDetailList(scheduler)
            setupActionsList(scheduler)

            //set button text
            view!!.findViewById<Button>(ViewIds.scheduler_add_new_time_block).text = getString(when(actionViewMode) {
                AS_BLOCK -> R.string.scheduler_action_add
                AS_CHANGE -> R.string.scheduler_action_with_changes_add
            })

            //setup button
            view!!.findViewById<View>(ViewIds.scheduler_add_new_time_block).setOnClickListener {

                // In change mode a day holds at most four raw actions; when a fifth is requested
                // an info dialog is shown and no editor opens.
                if (actionViewMode == AS_CHANGE &&
                        scheduler.getRawSchedulerActionsInDay(dayType).size == 4) {

                    AppDialogs.showInfoDialog(
                    context,
                        message = getString(R.string.max_scheduler_changes_reached),
                    )

                    return@setOnClickListener
                }

                val existingDefaultAction: SchedulerAction?

                //existing default action of the day
                existingDefaultAction = scheduler.getFirstDefaultActionInDay(dayType)

                //build a new action
                val action = buildDefaultAction(scheduler)

                //copy time from default action
                existingDefaultAction?.let {
                    //set weekDays/time from default action
                    if(SchedulerHelper.firstWeekDay(existingDefaultAction.weekDays, scheduler.getSchedulerType()) == dayType) {
                        action.weekDays = existingDefaultAction.weekDays
                        action.hour = existingDefaultAction.hour
                        action.minute = existingDefaultAction.minute
                    }
                    else {
                        action.weekDays = arrayListOf(dayType)
                        action.hour = 0
                        action.minute = 0
                    }
                }

                if (Log.isLoggable(loggerTag, Log.WARN))
                    Log.w(loggerTag, "Scheduler, new action from button $action")

                // Opens as a new action with intervals proposed from the existing default action,
                // which may be null.
                openEditScreen(scheduler, action, true, scheduler.getProposedIntervals(dayType, existingDefaultAction))
            }
        }
    }

    /**
     * Handles taps on time blocks in the detail list. Tapping a block that holds the scheduler's
     * default value starts a new action with proposed intervals; tapping any other block edits
     * that action.
     */
    class SchedulerActionListener(
            val scheduler: Scheduler,
            private val fragment: DeviceDaySchedulerFragment
    ) : SchedulerTimeBlockView.OnEditScheduleTimeBlockListener {
        override fun onEditScheduleAction(action: SchedulerAction) {
            // A default-value block is turned into a new action built like the add button's,
            // reusing its days and time only if its first weekday is fragment.dayType.
            if (action.valueId == scheduler.defaultValueId) {
                val defaultAction = fragment.buildDefaultAction(scheduler)

                if (SchedulerHelper.firstWeekDay(action.weekDays, scheduler.getSchedulerType()) == fragment.dayType) {
                    defaultAction.weekDays = action.weekDays
                    defaultAction.hour = action.hour
                    defaultAction.minute = action.minute
                }
                else {
                    defaultAction.weekDays = arrayListOf(fragment.dayType)
                    defaultAction.hour = 0
                    defaultAction.minute = 0
                }

                fragment.openEditScreen(scheduler, defaultAction, true, scheduler.getProposedIntervals(fragment.dayType, action))
            }
            else {
                fragment.openEditScreen(scheduler, action)
            }
        }
    }

    /**
     * Helpers
     */
    private fun notifyActionsAdapter() {
        // notifyDataSetChanged rebinds every row, because a delete can shift any position.
        actionsAdapter?.let { it.notifyDataSetChanged() }
    }

    private fun notifyDetailAdapter() {
        detailAdapter?.let { it.notifyDataSetChanged() }
    }

    private fun returnResult() {
        // This intent is never started. It only carries editedScheduler under "ARG_SCHEDULER" to
        // the target's onActivityResult with targetRequestCode.
        val returnIntent = Intent(context, DeviceSchedulerFragment::class.java)
        returnIntent.putExtra("ARG_SCHEDULER", editedScheduler)
        // With no target fragment, nothing is delivered.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, returnIntent)
    }
}
