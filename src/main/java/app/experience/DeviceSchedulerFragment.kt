/*
 * Shows and edits one device's scheduler as two lists, set-point values and per-day actions, both
 * bound to the same Scheduler instance. onCreate reads the newInstance arguments. onViewCreated
 * attaches the presenter, then builds a new scheduler locally, asks the presenter to load a stored
 * one, or rebuilds from the scheduler already held. Presenter results arrive through
 * showScheduler, onApiError and onSchedulerInfoCreated. The value and day editors run as target
 * fragments with request code 1001 and return an edited Scheduler through onActivityResult. The
 * toolbar's right text saves, creating or updating depending on whether the scheduler already has
 * an id.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.ui.base.view.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.ui.SchedulerEditView
import app.dialog.AppDialogs
import app.dialog.ErrorMessages
import app.dialog.ViewStyler
import app.ui.adapter.SchedulerValueListener
import app.scheduler.SchedulerHelper
import ui.installation.InstallationsMenuFragment
import app.ui.adapter.SchedulerDayAdapter
import app.ui.adapter.SchedulerValueAdapter
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.scheduler.ActionViewMode
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerInfo
import com.selranex.walia.data.model.scheduler.SchedulerValue
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.preferences.PreferenceHelper
import com.selranex.walia.ui.base.view.ErrorDialogListener
import app.data.providers.SchedulerRepositoryContract

class DeviceSchedulerFragment : BaseFragment(), SchedulerView,
    ToolbarBuilder.ToolbarListener, InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener {

    companion object {

        /**
         * Bundle keys written by newInstance; onCreate reads each back with the same key and casts
         * it to the type stored here.
         */
        private const val ARG_DEVICE = "ARG_DEVICE"
        private const val ARG_SCHEDULER_INFO = "ARG_SCHEDULER_INFO"
        private const val ARG_SET_POINT_MODE_ID = "ARG_SET_POINT_MODE_ID"
        private const val ARG_ACTION_VIEW_MODE_TYPE = "ARG_ACTION_VIEW_MODE_TYPE"

        /**
         * A null schedulerInfo means no stored scheduler is loaded, and setupScheduleView builds a
         * fresh one with SchedulerHelper instead.
         */
        fun newInstance(
            device: DeviceModel,
            schedulerInfo: SchedulerInfo?,
            setPointModeId: ThermostatMode,
            actionViewMode: ActionViewMode
        ): DeviceSchedulerFragment {
            return DeviceSchedulerFragment().apply {
                // The capacity of 4 matches the four entries put below.
                arguments = Bundle(4).apply {
                    putSerializable(ARG_DEVICE, device)
                    putSerializable(ARG_SCHEDULER_INFO, schedulerInfo)
                    putSerializable(ARG_SET_POINT_MODE_ID, setPointModeId)
                    putSerializable(ARG_ACTION_VIEW_MODE_TYPE, actionViewMode)
                }
            }
        }
    }

    /**
     * Must be assigned before the view is set up, because setupValuesList passes it to the values
     * adapter.
     */
    lateinit var preferences: PreferenceHelper

    /**
     * Must be assigned before onViewCreated, which calls attachView on it before any load or save
     * request.
     */
    lateinit var presenter: SchedulerEditView<SchedulerView, SchedulerRepositoryContract>

    private var device: DeviceModel? = null
    private var schedulerInfo: SchedulerInfo? = null
    private lateinit var setPointModeId: ThermostatMode
    /**
     * Scheduler currently shown and edited. It is null until showScheduler or onActivityResult
     * sets it, and it outlives the view, so setupScheduleView can rebuild the lists without
     * reloading.
     */
    private var scheduler: Scheduler? = null
    private var actionsAdapter: SchedulerDayAdapter? = null
    private var valuesAdapter: SchedulerValueAdapter? = null
    private lateinit var actionViewMode: ActionViewMode

    override fun initViews() {}

    /**
     * Nothing is shown when context or device is null. A null detail message becomes an empty
     * string. Retry leaves the screen, while dismiss falls back to a new locally created
     * scheduler, so the user can still build one.
     */
    override fun onApiError(apiErrorResponse: ApiErrorResponse) {
        context?.let { safeContext ->
            device?.let { safeDevice ->
                AppDialogs.showMessageDialog(
                    safeContext,
                    ErrorMessages.getMessageTitle(safeContext, apiErrorResponse.status),
                    ErrorMessages.getMessageDetail(safeContext, apiErrorResponse.status) ?: "",
                    getString(R.string.generic_ok),
                    getString(R.string.generic_new),
                    object : ErrorDialogListener {
                        override fun onRetry() {
                            popBackStackCount(1)
                        }

                        override fun onDismiss() {
                            showScheduler(
                                SchedulerHelper.createScheduler(
                                    safeContext,
                                    safeDevice.id,
                                    setPointModeId,
                                    actionViewMode
                                )
                            )
                        }
                    },
                    apiErrorResponse
                )
            }
        }
    }

    override fun onErrorRetry() {
        popBackStackCount(1)
    }

    override fun onRetryAfterError() {
        popBackStackCount(1)
    }

    /**
     * Clears isDuplicated on every action before sending. A scheduler without an info id is
     * created, otherwise it is updated under that id. Does nothing when the scheduler or device is
     * null.
     */
    override fun saveScheduler() {
        scheduler?.let { safeScheduler ->
            safeScheduler.actions.forEach { it.isDuplicated = null }
            device?.let {
                if (safeScheduler.schedulerInfo.id == null) {
                    presenter.saveScheduler(it.id, safeScheduler)
                } else {
                    presenter.updateScheduler(it.id, safeScheduler.schedulerInfo.id, safeScheduler)
                }
            }
        }
    }

    /**
     * Stores the scheduler first, so later callbacks such as saveScheduler and the toolbar title
     * use it. In AS_BLOCK mode the actions are joined before the adapters read them.
     * showEmptyState runs even when device is null and nothing else is set up.
     */
    override fun showScheduler(scheduler: Scheduler) {
        this.scheduler = scheduler
        device?.let { safeDevice ->
            if (actionViewMode === ActionViewMode.AS_BLOCK) {
                scheduler.joinActions()
            }
            setupValuesList(scheduler, safeDevice)
            setupActionsList(scheduler)
            updateAddButton(scheduler)
            showProgressDialog()
            setupDeleteButton()
            view?.findViewById<View>(ViewIds.scheduler_add_new_value_button)?.setOnClickListener {
                showValueEditor(safeDevice, scheduler, null)
            }
        }
        showEmptyState()
    }

    /**
     * Builds the toolbar, not a progress dialog. The title is the scheduler's name, or the generic
     * schedulers label when there is none yet. Right text routes to onRightTextClicked and then
     * saveScheduler, and the back arrow triggers the activity's back handling.
     */
    override fun showProgressDialog() {
        getAttachedHost()?.let { host ->
            val titleText = scheduler?.schedulerInfo?.name ?: getString(R.string.device_schedulers)
            ToolbarBuilder(host)
                .setActivity(host)
                .setTitle(titleText)
                .setRightText(getString(R.string.generic_ok))
                .setListener(this)
                .setNavigationIcon(R.drawable.ic_back_arrow) { getBaseActivity()?.onBackPressed() }
                .inflateToolbar()
        }
    }

    /**
     * attachView must precede setupScheduleView, because the load path calls
     * presenter.showScheduler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setupScheduleView()
    }

    override fun onLeftTextClicked() {}

    override fun onRightTextClicked() = saveScheduler()

    /**
     * Three cases: nothing held and no info builds a new scheduler; nothing held with info loads
     * it through the presenter, whose answer comes back in showScheduler; a held scheduler
     * rebuilds the lists directly.
     */
    private fun setupScheduleView() {
        device?.let { safeDevice ->
            val safeScheduler = scheduler
            if (safeScheduler == null) {
                val info = schedulerInfo
                if (info == null) {
                    context?.let { safeContext ->
                        showScheduler(
                            SchedulerHelper.createScheduler(
                                safeContext,
                                safeDevice.id,
                                setPointModeId,
                                actionViewMode
                            )
                        )
                    }
                } else {
                    // When the info has no id, nothing is loaded and the lists stay unbuilt.
                    info.id?.let {
                        presenter.showScheduler(safeDevice.id, it)
                    }
                }
            } else {
                // Same list setup as showScheduler, except that the toolbar and empty state are
                // not refreshed here.
                if (actionViewMode === ActionViewMode.AS_BLOCK) {
                    safeScheduler.joinActions()
                }
                setupValuesList(safeScheduler, safeDevice)
                setupActionsList(safeScheduler)
                updateAddButton(safeScheduler)
                setupDeleteButton()
                view?.findViewById<View>(ViewIds.scheduler_add_new_value_button)?.setOnClickListener {
                    showValueEditor(safeDevice, safeScheduler, null)
                }
            }
        }
    }

    /**
     * The adapter and the listener share this scheduler instance, so removals made in onDelete are
     * what the adapter shows.
     */
    private fun setupValuesList(scheduler: Scheduler, device: DeviceModel) {
        valuesAdapter = SchedulerValueAdapter(
            preferences,
            device,
            scheduler,
            setPointModeId,
            actionViewMode,
            object : SchedulerValueListener {
                override fun onEdit(value: SchedulerValue) {
                    showValueEditor(device, scheduler, value)
                }

                override fun onDelete(value: SchedulerValue) {
                    // The position is taken before removal, because indexOf would return -1
                    // afterwards. For example, the value at index 2 leads to notifyItemRemoved(2).
                    val position = scheduler.getValues(actionViewMode).indexOf(value)
                    // AS_BLOCK removes the value from the joined blocks, and AS_CHANGE removes the
                    // raw entry.
                    when (actionViewMode) {
                        ActionViewMode.AS_BLOCK -> scheduler.removeSchedulerValue(value)
                        ActionViewMode.AS_CHANGE -> scheduler.removeSchedulerValueRaw(value)
                        else -> {}
                    }
                    updateAddButton(scheduler)
                    notifyValueRemoved(position)
                    // The day list is redrawn in full, since removing one value can change actions
                    // on any day.
                    notifyActionsChanged()
                }
            }
        )
        // The non-null assertion throws if this runs without a view. onActivityResult checks view
        // before calling it.
        view!!.findViewById<RecyclerView>(ViewIds.scheduler_values_list)
            .setLayoutManager(LinearLayoutManager(context))
        view!!.findViewById<RecyclerView>(ViewIds.scheduler_values_list).setAdapter(valuesAdapter)
    }

    /**
     * Tapping a day opens the action editor for that dayOfWeek on the same scheduler.
     */
    private fun setupActionsList(scheduler: Scheduler) {
        actionsAdapter = SchedulerDayAdapter(
            context,
            scheduler,
            object : SchedulerDayAdapter.DayClickListener {
                override fun onDayClick(dayOfWeek: Int) {
                    showActionEditor(scheduler, dayOfWeek)
                }
            },
            actionsViewMode = actionViewMode
        )
        view!!.findViewById<RecyclerView>(ViewIds.scheduler_actions_list).setLayoutManager(
            LinearLayoutManager(
                context
            )
        )
        view!!.findViewById<RecyclerView>(ViewIds.scheduler_actions_list).setAdapter(actionsAdapter)
    }

    /**
     * The content layout is always shown. The delete button appears only when the scheduler has a
     * stored id, so unsaved schedulers cannot be deleted.
     */
    private fun setupDeleteButton() {
        view?.findViewById<View>(ViewIds.scheduler_content_layout)?.visibility = View.VISIBLE
        scheduler?.schedulerInfo?.id?.let { schedulerId ->
            view?.findViewById<View>(ViewIds.delete_scheduler_button)?.visibility = View.VISIBLE
            val button = view?.findViewById<View>(ViewIds.delete_scheduler_button)
            button?.setOnClickListener {
                device?.let { safeDevice ->
                    AppDialogs.showMessageDialog(
                        context,
                        null,
                        getString(R.string.delete_device_scheduler_body),
                        getString(R.string.general_accept),
                        getString(R.string.general_cancel),
                        DeleteDialogListener(this, safeDevice, schedulerId)
                    )
                }
            }
        }
    }

    /**
     * Adds the created info to the device's scheduler list, when that list is non-null, then
     * leaves the screen.
     */
    override fun onSchedulerInfoCreated(schedulerInfo: SchedulerInfo) {
        device?.let { device ->
            device.schedulers?.add(schedulerInfo)
        }
        popBackStackCount(1)
    }

    /**
     * Allows at most 4 values: with 3 values the button is enabled, and with 4 it is disabled with
     * reduced alpha. The count comes from scheduler.values, not from getValues(actionViewMode).
     */
    private fun updateAddButton(scheduler: Scheduler) {
        ViewStyler.setEnabledWithAlpha(
            view?.findViewById<View>(ViewIds.scheduler_add_new_value_button),
            scheduler.values.size < 4
        )
    }

    private fun notifyActionsChanged() {
        actionsAdapter?.notifyDataSetChanged()
    }

    /**
     * A position of -1 means indexOf did not find the value, and then no removal is animated.
     */
    private fun notifyValueRemoved(removedValuePosition: Int) {
        if (removedValuePosition != -1) {
            valuesAdapter?.notifyItemRemoved(removedValuePosition)
        }
    }

    /**
     * Request code 1001 is the code onActivityResult accepts. The editor replaces this fragment in
     * the menu container.
     */
    private fun showActionEditor(scheduler: Scheduler, dayOfWeek: Int) {
        val fragment = DeviceDaySchedulerFragment.newInstance(
            device,
            scheduler,
            setPointModeId,
            dayOfWeek,
            actionViewMode
        )
        fragment.setTargetFragment(this, 1001)
        replaceFragment(R.id.menu_fragment_container, fragment, "DeviceSchedulerFragment")
    }

    /**
     * A null value opens the editor to add a new value, and a non-null value edits that one.
     */
    private fun showValueEditor(device: DeviceModel, scheduler: Scheduler, value: SchedulerValue?) {
        val fragment = EditSchedulerValueFragment.newInstance(
            device,
            scheduler,
            setPointModeId,
            value
        )
        fragment.setTargetFragment(this, 1001)
        replaceFragment(R.id.menu_fragment_container, fragment, "DeviceSchedulerFragment")
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    /**
     * A resultCode of -1 equals Activity.RESULT_OK. The result is ignored unless the ARG_SCHEDULER
     * extra is a Scheduler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1 && requestCode == 1001) {
            val savedScheduler = data?.getSerializableExtra("ARG_SCHEDULER") as? Scheduler
            if (savedScheduler != null) {
                scheduler = savedScheduler
                val safeDevice = device
                // The lists are rebuilt only when the view exists. The add-button and
                // delete-button updates below use view?. calls and tolerate a missing view.
                if (view != null && safeDevice != null) {
                    setupValuesList(savedScheduler, safeDevice)
                    setupActionsList(savedScheduler)
                    view?.findViewById<View>(ViewIds.scheduler_add_new_value_button)?.setOnClickListener {
                        showValueEditor(safeDevice, savedScheduler, null)
                    }
                }
                updateAddButton(savedScheduler)
                setupDeleteButton()
            }
        }
    }

    /**
     * The non-null casts for setPointModeId and actionViewMode throw when those arguments are
     * missing. device and schedulerInfo may be null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = arguments?.getSerializable(ARG_DEVICE) as DeviceModel?
        schedulerInfo = arguments?.getSerializable(ARG_SCHEDULER_INFO) as SchedulerInfo?
        setPointModeId = arguments?.getSerializable(ARG_SET_POINT_MODE_ID) as ThermostatMode
        actionViewMode = arguments?.getSerializable(ARG_ACTION_VIEW_MODE_TYPE) as ActionViewMode
    }

    /**
     * Inflates without attaching. The layout must contain every id that the setup methods look up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_device_scheduler, container, false)
    }

}
