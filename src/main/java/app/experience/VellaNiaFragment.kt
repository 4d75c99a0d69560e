/*
 * Shows an installation's devices and experiences in a two-column grid, grouped by the grouping
 * the user picks, and keeps the grid current by asking the presenter to refresh. A java.util.Timer
 * ticks every 5 seconds and posts RefreshRunnable to the UI thread, which refreshes only while
 * refreshPending is set. Results come back through onElementsUpdated, which rebuilds the element
 * list, carries over header expansion and sensor selection, and then restarts the timer. The flags
 * updatesEnabled, loadNeeded, layoutInitialized and refreshPending are shared by the lifecycle
 * callbacks, dialogs and presenter callbacks, and decide whether each update redraws, clears the
 * adapter or is ignored. initViews must set installationId and groupingTypeId before any elements
 * are built.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.DeviceChangesModelHelper
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.ExperiencesModel
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.StepsModelHelper
import com.selranex.walia.data.network.vellania.ApiDeviceChanges
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.base.view.ErrorDialogListener
import app.ui.adapter.ElementListAdapter2
import app.device.ui.PickerView
import app.data.providers.InstallationElementsRepositoryContract
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGroupItem
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.Grouping
import app.elements.group.GroupingType
import app.elements.group.GroupBuilder
import app.elements.group.SortOrder
import app.elements.group.TypeFilter
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.ExperienceMapper
import app.dialog.ViewStyler
import app.dialog.DeviceMapper
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.ui.dialog.ToolbarBuilder
import io.realm.Realm
import io.realm.RealmList
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Extends Hilt_VellaNiaFragment and serves as the presenter's view, the adapter's click listener,
 * the callback for the grouping picker and the back listener for troubleshooting screens, so most
 * public methods here are called from those objects rather than from this class.
 */
class VellaNiaFragment : Hilt_VellaNiaFragment(), VellaNiaView, ElementListAdapter2.ElementListListener, PairStringPickerFragment.ListItemSelectedCallback, DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Stays empty until initViews reads it from the presenter; onViewCreated and onResume only
     * show the toolbar or load elements when it is non-empty.
     */
    private var installationId = ""
    /**
     * Must be assigned before onViewCreated, which calls attachView on it first thing.
     */
    lateinit var presenter: PickerView<InstallationView, InstallationElementsRepositoryContract>
    /**
     * Null until the first non-empty update calls setupLayoutManager, so onSaveInstanceState
     * stores null before that.
     */
    private var layoutManager: GridLayoutManager? = null
    lateinit var adapter: ElementListAdapter2
    private lateinit var currentInstallation: Installation
    /**
     * The list shown by the adapter; the SpanSizeLookup indexes it by adapter position, so it must
     * stay in step with what the adapter was given.
     */
    private var elements = arrayListOf<Element>()
    /**
     * Filled by onResume from the repository or by setInstallationElements; buildElements,
     * updateDevicesWithIssues and openExperience throw if they run before either.
     */
    private lateinit var installationsElements: InstallationElements
    private var spanSizeLookup: GridLayoutManager.SpanSizeLookup? = null
    /**
     * Created eagerly, but stopRefreshTimer cancels it and sets it to null, and startRefreshTimer
     * always makes a fresh one.
     */
    private var refreshTimer: Timer? = Timer()
    /**
     * Counts silent retries left in showError; reset to 3 after each successful update and
     * whenever an error dialog is shown.
     */
    private var retriesLeft = 3
    private var loadPending = true
    /**
     * Cleared in onPause and set again in onResume; while false, a late onElementsUpdated clears
     * the adapter instead of rebuilding.
     */
    private var loadNeeded = true
    /**
     * False means the next non-empty update must create the layout manager and attach the adapter.
     */
    private var layoutInitialized = false
    /**
     * Consumed by each timer tick: a tick refreshes only when this is true and clears it, so one
     * pending flag causes at most one refresh.
     */
    private var refreshPending = false
    /**
     * While false, adapter notifications and element rebuilds are skipped.
     */
    private var updatesEnabled = true
    private lateinit var groupingTypeString: String
    private lateinit var groupingTypeId: GroupingType

    /**
     * Runs on the UI thread for each timer tick. Reading and clearing refreshPending here keeps
     * ticks from stacking refreshes when the presenter has not asked for another.
     */
    private class RefreshRunnable(private val fragment: VellaNiaFragment) : Runnable {
        override fun run() {
            if (fragment.refreshPending) {
                fragment.refreshPending = false
                fragment.presenter.refreshInstallationElements(false)
            }
        }
    }

    /**
     * Decides what the error dialog's retry button does: BACK asks the host to go back,
     * INSTALLATIONS asks it to clear errors, and a null or any other navigation restarts the
     * refresh timer through onRefresh.
     */
    private class ErrorNavigationListener(private val navigation: OnErrorNavigation?, private val fragment: VellaNiaFragment) : ErrorDialogListener {
        override fun onRetry() {
            when (navigation) {
                OnErrorNavigation.BACK -> fragment.getAttachedHost()?.onBackPressed()
                OnErrorNavigation.INSTALLATIONS -> fragment.getAttachedHost()?.clearErrors()
                else -> fragment.onRefresh()
            }
        }

        /**
         * showError has already stopped the timer, so dismissing leaves periodic refresh off until
         * something else restarts it.
         */
        override fun onDismiss() {
            //NO-OP
        }
    }

    /**
     * Elements marked ALL_ROW are skipped and never become lastItem. Supported devices take
     * CENTER_POSITION, matching their span of 2. Any other element becomes RIGHT_POSITION only
     * when the previous one is a DeviceModel or ExperiencesModel in LEFT_POSITION, otherwise
     * LEFT_POSITION. Example: experiences A, B, C give LEFT, RIGHT, LEFT; a supported device after
     * A becomes CENTER, and the next experience starts again at LEFT.
     */
    private fun assignCellPositions() {
        var lastItem: Element? = null

        elements.filter { e -> e.cellPosition != "ALL_ROW" }
                .forEach { e ->
                    if (e is DeviceModel && ViewStyler.isSupportedDevice(e.deviceInfoModel.type, e.deviceInfoModel.subtype)) {
                        e.cellPosition = "CENTER_POSITION"
                    } else {
                        if (lastItem?.cellPosition == "LEFT_POSITION" && (lastItem is DeviceModel || lastItem is ExperiencesModel))
                            e.cellPosition = "RIGHT_POSITION"
                        else {
                            e.cellPosition = "LEFT_POSITION"
                        }
                    }

                    lastItem = e
                }
    }

    /**
     * Each header except the first copies the expanded flag of the header before it. With fewer
     * than two headers the range 1..lastIndex is empty and nothing changes. Elements of type
     * HEADER must be HeaderDeviceModel, or the cast throws.
     */
    private fun updateHeaderPreviousExpanded() {
        val headers = elements.filter { e -> e.elementType == ElementType.HEADER }

        for (i in 1..headers.lastIndex) {
            (headers[i] as HeaderDeviceModel).previousExpanded = (headers[i - 1] as HeaderDeviceModel).expanded
        }
    }

    /**
     * Builds device-only groups, collects every issue of every device and picks the issue type
     * with the lowest priority number; ties keep the first one found. Example: priorities 5, 2, 7
     * select the type of the issue with 2. If no issue is below 1000, PROCESS supplies the colour.
     * Returns whether any issue exists, and onElementsUpdated uses that to show or hide the
     * banner.
     */
    private fun updateDevicesWithIssues(): Boolean {
        var selectedIssue: DeviceModel.DeviceIssuesType = DeviceModel.DeviceIssuesType.PROCESS
        var bestPriority = 1000
        val devicesWithIssuesElements = ElementGrouper.buildGroups(context, installationsElements,
                filters = arrayListOf(ElementsFilter(ElementType.DEVICE, devicesFilter = DeviceFilter())))

        val issues = DisplayItemMapper.toElements(devicesWithIssuesElements)
                .filterIsInstance<DeviceModel>()
                .flatMap { it.deviceIssues }

        //get worst state color
        for (issue in issues) {
            if (issue.priority < bestPriority) {
                bestPriority = issue.priority
                selectedIssue = issue.type
            }
        }

        // With no context the colour is not set, but the return value is still computed.
        context?.let {
            requireView().findViewById<RelativeLayout>(ViewIds.devicesWithIssuesLayout)
                    .setBackgroundColor(ContextCompat.getColor(it, selectedIssue.color))
        }

        return issues.isNotEmpty()
    }

    /**
     * Walks the whole view tree. The root is always changed; an excluded child keeps its enabled
     * and clickable state, but its own children are still visited and changed unless they are
     * excluded too.
     */
    private fun setChildrenEnabled(enabled: Boolean, view: ViewGroup, excludedIds: ArrayList<Int>) {
        view.isEnabled = enabled

        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)

            if (!excludedIds.contains(child.id)) {
                child.isEnabled = enabled
                child.isClickable = enabled
            }
            if (child is ViewGroup) setChildrenEnabled(enabled, child, excludedIds)
        }
    }

    /**
     * Unlike setupDefaultToolbar, this toolbar carries the add-experience action; nothing is drawn
     * when no host is attached.
     */
    private fun setupToolbar() {
        getAttachedHost()?.let {
            ToolbarBuilder(it)
                    .setActivity(it)
                    .setTitle(getString(R.string.title_devices_experiences))
                    .setActionIcon(R.drawable.ic_add_new_experience, R.color.simon_white) { view ->
                        onAddExperienceClick(view)
                    }
                    .inflateToolbar()
        }
    }

    private fun onAddExperienceClick(view: View) {
        openCreateNewElement()
    }

    /**
     * Copies an ApiExperience into a NewExperienceModelHelper for the edit screen. Null optional
     * fields leave the helper's defaults in place, and the weekday lists are only assigned when
     * present. Sensor triggers come from ExperienceMapper using the presenter's installation id.
     */
    private fun toExperienceHelper(e: ApiExperience): NewExperienceModelHelper {
        val experienceModelHelper = NewExperienceModelHelper()

        experienceModelHelper.id = e.id
        experienceModelHelper.name = e.name
        experienceModelHelper.roomId = e.roomId
        e.type?.let { experienceModelHelper.experienceType = it }
        e.subtype?.let { experienceModelHelper.experienceSubtype = it }
        e.icon?.let { experienceModelHelper.iconExperience = it }

        val experienceModelHelperTriggers: ArrayList<String> = ArrayList()
        e.deviceTriggers.toCollection(experienceModelHelperTriggers)
        experienceModelHelper.deviceTriggers = experienceModelHelperTriggers

        val experienceModelHelperStartWeekdays: ArrayList<Int> = ArrayList()
        experienceModelHelper.sensorsTriggers = ExperienceMapper.buildSensorTriggerHelpers(e, presenter.getInstallationId())
        e.startWeekdays?.let {
            it.toCollection(experienceModelHelperStartWeekdays)
            experienceModelHelper.startWeekdays = experienceModelHelperStartWeekdays
        }

        val experienceModelHelperStopWeekdays: ArrayList<Int> = ArrayList()
        e.stopWeekdays?.let {
            it.toCollection(experienceModelHelperStopWeekdays)
            experienceModelHelper.stopWeekdays = experienceModelHelperStopWeekdays
        }

        e.startTime?.let { experienceModelHelper.startTime = it }
        e.stopTime?.let { experienceModelHelper.stopTime = it }

        e.type?.let { experienceModelHelper.experienceType = it }

        // Steps are appended and then filled by index j, so this relies on the new helper's steps
        // list starting empty. A null step still adds a helper, with delay 0 and no device
        // changes.
        for (j in 0 until e.steps.size) {
            experienceModelHelper.steps.add(StepsModelHelper())
            experienceModelHelper.steps[j].delay = e.steps[j]?.delay ?: 0
            experienceModelHelper.steps[j].deviceChanges = toDeviceChangesHelpers(e.steps[j]?.deviceChanges ?: RealmList())
        }

        return experienceModelHelper
    }

    /**
     * For each change, DeviceMapper resolves the device's type and subtype from its id within this
     * installation, and only the value block for that type is copied. Unknown types keep just the
     * device id.
     */
    private fun toDeviceChangesHelpers(deviceChanges: RealmList<ApiDeviceChanges>): MutableList<DeviceChangesModelHelper> {
        val deviceChangesHelperList: MutableList<DeviceChangesModelHelper> = ArrayList()
        for (d in deviceChanges) {
            val deviceChangesHelper = DeviceChangesModelHelper()

            deviceChangesHelper.deviceId = d.deviceId
            when (DeviceMapper.findDeviceType(d.deviceId, presenter.getInstallationId()).first) {
                "socket" -> {
                    d.changes?.socket?.defaultValue?.let {
                        deviceChangesHelper.state = it.state
                    }
                }
                "switch" -> {
                    // When both are present, the micro module state is copied second and
                    // overwrites the default switch state.
                    d.changes?.switchApiDevice?.defaultSwitch?.let {
                        deviceChangesHelper.state = it.state
                    }
                    d.changes?.switchApiDevice?.microModule?.let {
                        deviceChangesHelper.state = it.state
                    }
                }
                "thermostat" -> {
                    d.changes?.thermostat?.defaultValue?.mode?.let {
                        deviceChangesHelper.thermostatMode = it
                    }
                }
                "multilevel" -> {
                    // The subtype lookup repeats findDeviceType; the default subtype copies state,
                    // level and ramp (ramp converted to Int), while blinds copy only the level.
                    when (DeviceMapper.findDeviceType(d.deviceId, presenter.getInstallationId()).second) {
                        "default" -> {
                            d.changes?.multilevel?.defaultValue?.let { deviceChangesHelper.state = it.state }
                            d.changes?.multilevel?.defaultValue?.let { deviceChangesHelper.level = it.level }
                            d.changes?.multilevel?.defaultValue?.ramp?.let { deviceChangesHelper.ramp = it.toInt() }
                        }
                        "blinds" -> {
                            d.changes?.multilevel?.blinds?.let { blinds -> deviceChangesHelper.level = blinds.level }
                        }
                    }
                }
                else -> {
                }
            }

            // Runs for every device type after the switch above; a beacon config sets courtesy and
            // overwrites any level copied earlier.
            d.changes?.let { dc ->
                dc.apiDeviceConfigs?.beacon?.let {
                    deviceChangesHelper.courtesy = it.state
                    deviceChangesHelper.level = it.level
                }
            }

            deviceChangesHelperList.add(deviceChangesHelper)
        }
        return deviceChangesHelperList
    }

    /**
     * Builds a fresh list and copies UI state from the current one, matching elements by id: each
     * header keeps its expanded flag, and that flag is applied to its children in the new list,
     * and each device keeps its chosen sensor index. Elements with no match keep the state the
     * builder gave them. HEADER and DEVICE elements must be HeaderDeviceModel and DeviceModel for
     * the casts to work.
     */
    private fun refreshElementsList(): ArrayList<Element> {
        val builtElements = buildElements()
        val headers: ArrayList<Element> = ArrayList()

        builtElements
                .filter { e -> e.elementType == ElementType.HEADER }
                .toCollection(headers)

        val currentElementsHeaders: ArrayList<Element> = ArrayList()
        elements
                .filter { e -> e.elementType == ElementType.HEADER }
                .toCollection(currentElementsHeaders)

        headers.forEach { header ->
            currentElementsHeaders.forEach { currentHeader ->
                if (header.id == currentHeader.id) {
                    (header as HeaderDeviceModel).expanded = (currentHeader as HeaderDeviceModel).expanded
                    updateHeaderChildrenVisibility(header, builtElements)
                }
            }
        }

        val devices: ArrayList<Element> = ArrayList()

        builtElements
                .filter { e -> e.elementType == ElementType.DEVICE }
                .toCollection(devices)

        val currentElementsDevices: ArrayList<Element> = ArrayList()
        elements
                .filter { e -> e.elementType == ElementType.DEVICE }
                .toCollection(currentElementsDevices)

        devices.forEach { device ->
            currentElementsDevices.forEach { currentDevice ->
                if (device.id == currentDevice.id) {
                    (device as DeviceModel).deviceInfoModel.sensors.displaySensorIndex = (currentDevice as DeviceModel).deviceInfoModel.sensors.displaySensorIndex
                }
            }
        }

        return builtElements
    }

    /**
     * The timer is stopped before the search, so an id with no matching experience leaves refresh
     * stopped without opening anything. The first match picks its screen by type; any type not
     * listed is opened through a helper built from the API data.
     */
    private fun openExperience(id: Int) {
        stopRefreshTimer()

        for (experience in installationsElements.experiences) {
            if(experience.id == id){
                val fragment: BaseFragment
                val fragmentTag: String

                when (experience.type) {
                    "custom" -> {
                        fragment = CreateExperienceFragment.newInstance(true, experience.id)
                        fragmentTag = "EditCustomExperienceSummaryFragment"
                    }
                    "goodMorning" -> {
                        fragment = GoodMorningExperienceFragment.newInstance(true, experience.id)
                        fragmentTag = "EditGoodMorningExperienceSummaryFragment"
                    }
                    "sweetDreams" -> {
                        fragment = SweetDreamsSummaryFragment.newInstance(true, experience.id)
                        fragmentTag = "EditSweetDreamsExperienceSummaryFragment"
                    }
                    else -> {
                        fragmentTag = "EditCustomExperienceSummaryFragment"
                        fragment = CreateExperienceFragment.fromHelper(true, toExperienceHelper(experience))
                    }
                }

                replaceFragment(R.id.menu_fragment_container, fragment, fragmentTag)

                break
            }
        }
    }

    /**
     * Called after the delay set in onStateChanged.
     */
    private fun onUpdatesResumed() {
        updatesEnabled = true
    }

    /**
     * Called one second after startRefreshTimer(true), and refreshes whether or not refreshPending
     * is set.
     */
    private fun onSpinnerTimeout() {
        presenter.refreshInstallationElements(false)
    }

    /**
     * Saves the old manager's state and restores it into the new one, so scroll position survives
     * rebuilding the manager.
     */
    private fun setupLayoutManager() {
        val state = layoutManager?.onSaveInstanceState()
        layoutManager = GridLayoutManager(activity, 2)
        layoutManager?.onRestoreInstanceState(state)

        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Supported devices span both columns, other devices and experiences take one, and
            // everything else (such as headers) takes the full row. Any exception, such as a
            // position past the end of elements, also gives 2.
            override fun getSpanSize(position: Int): Int {
                return try {
                    val element = elements[position]
                    if (element is DeviceModel)
                        if (ViewStyler.isSupportedDevice(element.deviceInfoModel.type, element.deviceInfoModel.subtype))
                            2
                        else 1
                    else if (elements[position] is ExperiencesModel)
                        1
                    else
                        2
                } catch (e: Exception) {
                    e.printStackTrace()
                    2
                }
            }
        }

        layoutManager?.spanSizeLookup = spanSizeLookup
        requireView().findViewById<RecyclerView>(ViewIds.elementsRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ViewIds.elementsRecyclerView).adapter = adapter
    }

    /**
     * Header links and cell positions must be computed before the list is handed to the adapter,
     * since the adapter reads them when it binds.
     */
    private fun updateElementsView() {
        if (elements.isEmpty())
            showNoElements()
        else {
            requireView().findViewById<RelativeLayout>(ViewIds.filterLayout).visibility = View.VISIBLE

            updateHeaderPreviousExpanded()
            assignCellPositions()
            adapter.setElements(elements)
            updateAdapterIfEnabled()

            // The layout manager and adapter are attached on the first non-empty update only. onResume
            // sets layoutInitialized back to false so the next update attaches them again.
            if (!layoutInitialized) {
                layoutInitialized = true
                setupLayoutManager()
            } else {
                updateAdapterIfEnabled()
                layoutManager?.requestLayout()
            }
        }
    }

    /**
     * Hides the list and the grouping filter and shows the no-installation text in place of the
     * no-devices text.
     */
    private fun showNoInstallation() {
        requireView().findViewById<TextView>(ViewIds.noDevicesText).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.noInstallationText).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(ViewIds.elementsRecyclerView).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(ViewIds.filterLayout).visibility = View.GONE
    }

    /**
     * Needs installationsElements and groupingTypeId, which initViews sets. Two filters are
     * passed: one with a default DeviceFilter, and one for DEVICE elements limited to multilevel
     * blinds and slats with min set to 2. Sorting is alphabetical with experiences first, and
     * groups follow the selected grouping type.
     */
    private fun buildElements(): ArrayList<Element> {
        val elementsFilters = arrayListOf(
                ElementsFilter(devicesFilter = DeviceFilter()),
                ElementsFilter(
                        ElementType.DEVICE,
                        devicesFilter = DeviceFilter(
                                typeFilters = arrayListOf(
                                        TypeFilter(
                                                DeviceInfoModel.DeviceType.MULTILEVEL,
                                                arrayListOf(
                                                        DeviceInfoModel.DeviceSubtype.BLINDS,
                                                        DeviceInfoModel.DeviceSubtype.SLATS
                                                )
                                        )
                                ),
                                min = 2
                        )
                )
        )
        val items = ArrayList<ElementGroupItem>()
        items.addAll(ElementGrouper.buildGroups(context, installationsElements, SortOrder(SortOrder.SortType.ALPHABETICALLY, true, SortOrder.SortPriority.EXPERIENCES_FIRST), Grouping(groupingTypeId), elementsFilters))

        return DisplayItemMapper.toElements(items)
    }

    /**
     * Sets visible on every element in the given list whose id is among the header's child ids.
     * Taking the list as a parameter lets refreshElementsList apply it to the new list before that
     * list replaces elements.
     */
    private fun updateHeaderChildrenVisibility(header: HeaderDeviceModel, elements: ArrayList<Element>) {
        header.elementsIds.forEach { childId ->
            elements.forEach { element ->
                if (element.id == childId) element.visible = header.expanded
            }
        }
    }

    /**
     * The timer is stopped before leaving the list.
     */
    private fun openCreateNewElement() {
        stopRefreshTimer()
        replaceFragment(R.id.menu_fragment_container, CreateNewElementFragment.newInstance(), "CreateNewElementFragment")
    }

    /**
     * Counterpart of disableListInteraction: re-enables every child with no exclusions, turns
     * updates back on and restarts the timer.
     */
    override fun enableListInteraction() {
        val recycler = requireView().findViewById<RecyclerView>(ViewIds.elementsRecyclerView)

        setChildrenEnabled(true, recycler, arrayListOf())
        setUpdatesEnabled(true)
        onRefresh()
    }

    /**
     * Restarts the timer without the one-second immediate refresh, so the first tick comes 5
     * seconds later.
     */
    override fun onRefresh() {
        startRefreshTimer(false)
    }

    /**
     * Clearing loadNeeded makes any update that arrives while paused clear the adapter instead of
     * rebuilding.
     */
    override fun onPause() {
        super.onPause()

        loadNeeded = false
        stopRefreshTimer()
    }

    /**
     * The timer is stopped while a dialog is open. When the device has issues, the help button
     * opens troubleshooting for the first issue and dismissing restarts refresh. Otherwise an info
     * dialog is shown whose accept button restarts refresh, while dismissing it leaves the timer
     * stopped.
     */
    override fun onIssuesClicked(deviceIssue: DeviceModel.DeviceIssues?, title: Int, message: Int, device: DeviceModel?) {
        stopRefreshTimer()

        val issues = device?.deviceIssues

        if (issues != null && issues.isNotEmpty()) {
            AppDialogs.showMessageDialog(getAttachedHost(), getString(title), getString(message), if (issues.isEmpty()) null else getString(R.string.device_help), getString(R.string.general_accept), object : ErrorDialogListener {
                override fun onRetry() {
                    if (issues.isNotEmpty()) showTroubleshootingFor(issues[0], device)
                }

                override fun onDismiss() {
                    onRefresh()
                }
            })
        } else {
            AppDialogs.showInfoDialog(getAttachedHost(), getString(title), getString(message), getString(R.string.general_accept), object : ErrorDialogListener {
                override fun onRetry() {
                    onRefresh()
                }

                override fun onDismiss() {}
            })
        }
    }

    /**
     * toInt runs before openExperience, so a non-numeric id is logged and nothing changes; the
     * timer is not stopped.
     */
    override fun onExperienceClicked(experiencesModel: ExperiencesModel) {
        try {
            openExperience(experiencesModel.id.toInt())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Expression-bodied: offline shows the inaccessible dialog, whose retry clears errors, and any
     * other mode returns Unit.
     */
    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) = if (appConnectionMode == AppConnectionMode.OFFLINE) {
        AppDialogs.showInfoDialog(context, getString(R.string.installation_inaccessible_title), getString(R.string.installation_inaccessible_detail), dialogActionListener = object : ErrorDialogListener {
            override fun onRetry() {
                clearErrors()
            }

            override fun onDismiss() {}
        })
    } else Unit

    /**
     * Offline shows only the dialog and changes no flags. Otherwise every flag is reset for a
     * fresh load and the layout manager is set to be rebuilt on the next update. A down or
     * pendingToUpdate installation shows a message and the toolbar without the add action, and no
     * timer is started.
     */
    override fun onResume() {
        super.onResume()

        when {
            presenter.getConnectionMode() == AppConnectionMode.OFFLINE -> AppDialogs.showInfoDialog(context, getString(R.string.installation_inaccessible_title), getString(R.string.installation_inaccessible_detail), dialogActionListener = object : ErrorDialogListener {
                override fun onRetry() {
                    clearErrors()
                }

                override fun onDismiss() {}
            })
            else -> {
                loadNeeded = true
                refreshPending = true
                layoutInitialized = false
                stopRefreshTimer()

                val status = InstallationRepository().getInstallation(installationId).status
                if (status == "down" || status == "pendingToUpdate") {
                    requireView().findViewById<TextView>(ViewIds.noDevicesText).text = getString(R.string.devices_experiences_installation_inaccessible)
                    requireView().findViewById<TextView>(ViewIds.noDevicesText).visibility = View.VISIBLE

                    setupDefaultToolbar()
                } else if (installationId.isNotEmpty() && refreshPending) {
                    installationsElements = InstallationRepository().getInstallationElements(installationId)

                    // Cached elements are shown directly when they are less than an hour old
                    if (installationsElements.devices.isNotEmpty() && (System.currentTimeMillis() < installationsElements.timeStamp + 3600000)) {
                        onElementsUpdated()
                    } else {
                        // With stale or empty cached elements nothing is drawn yet; the spinner
                        // stays until the presenter delivers elements.
                        showProgressDialog()
                        if (Log.isLoggable(loggerTag, Log.INFO)) {
                            Log.i(loggerTag, "Show spinner while fetching elements")
                        }
                    }

                    // Gives one presenter refresh after a second, then the periodic timer.
                    startRefreshTimer(true)
                }
            }
        }
    }

    /**
     * Ignores picking the current grouping again. Clearing elements makes onElementsUpdated call
     * buildElements rather than refreshElementsList, so header expansion and sensor choices are
     * not carried over to the new grouping. The choice is also stored through the presenter.
     */
    override fun onItemSelected(selectedItem: Pair<String, String?>, prefix: String?) {
        if (selectedItem.first != groupingTypeId.label) {
            groupingTypeId = GroupBuilder.typeFromLabel(selectedItem.first)
            groupingTypeString = selectedItem.second ?: ""
            presenter.setCurrentGroupingTypeId(groupingTypeId)
            elements.clear()
            onElementsUpdated()
            context?.let {
                AnalyticsTracker.logEvent(it, CustomEvent("filters_dashboard_change_event"))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onViewStateRestored.
        outState.putParcelable("BUNDLE_RECYCLER_LAYOUT", layoutManager?.onSaveInstanceState())
    }

    /**
     * Does nothing without a view. stopRefreshTimer does not cancel the one-second call posted for
     * an immediate start.
     */
    override fun startRefreshTimer(immediate: Boolean) {
        if (view != null) {
            if (immediate) Handler().postDelayed(Runnable {
                onSpinnerTimeout()
            }, 1000)

            stopRefreshTimer()
            refreshTimer = Timer()
            // The first tick comes after 5000 ms and then every 5000 ms. TimerTask runs on the
            // Timer's own thread, so the work is posted to the UI thread. If baseActivity
            // returns null, that tick is dropped.
            refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    baseActivity?.runOnUiThread(RefreshRunnable(this@VellaNiaFragment))
                }
            }, 5000, 5000)
        }
    }

    /**
     * The picker's dismissal needs no handling here.
     */
    override fun onDismissed(hostId: String?) {
        //NO-OP
    }

    /**
     * installationId is set only in initViews, so the toolbar with the add action is only built
     * once that has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)

        if (installationId.isNotEmpty()) {
            setupToolbar()
        }
    }

    /**
     * Only stores the data; nothing is redrawn until onElementsUpdated runs.
     */
    override fun setInstallationElements(installationElements: InstallationElements) {
        this.installationsElements = installationElements
    }

    /**
     * If the saved value has the wrong type, the ClassCastException is logged and the scroll state
     * is dropped; with no layout manager yet, nothing is restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        try {
            if (savedInstanceState != null) layoutManager?.onRestoreInstanceState(savedInstanceState.getParcelable<Parcelable>("BUNDLE_RECYCLER_LAYOUT"))
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * Skipped while updates are paused, so changes made then appear only at the next notify.
     */
    override fun updateAdapterIfEnabled() {
        if (updatesEnabled) adapter.notifyDataSetChanged()
    }

    /**
     * Makes the next timer tick ask the presenter for a refresh.
     */
    override fun markRefreshPending() {
        refreshPending = true
    }

    /**
     * Pops exactly one back stack entry, returning from the troubleshooting screen.
     */
    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun setUpdatesEnabled(enabled: Boolean) {
        updatesEnabled = enabled
    }

    /**
     * Leaves the filter layout's visibility as it was, unlike showNoInstallation.
     */
    override fun showNoElements() {
        requireView().findViewById<TextView>(ViewIds.noDevicesText).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.noInstallationText).visibility = View.GONE
        requireView().findViewById<RecyclerView>(ViewIds.elementsRecyclerView).visibility = View.GONE
    }

    /**
     * Same title as setupToolbar but without the add action; used when the installation cannot be
     * reached.
     */
    override fun setupDefaultToolbar() {
        getAttachedHost()?.let {
            ToolbarBuilder(it)
                    .setActivity(it)
                    .setTitle(getString(R.string.title_devices_experiences))
                    .inflateToolbar()
        }
    }

    /**
     * Also sets refreshPending and re-enables updates so the next tick tries again. Example: with
     * retriesLeft at 3, three errors in a row with no navigation each just restart the timer, and
     * the fourth is shown and resets the count to 3. A 502 or any error with navigation is shown
     * at once.
     */
    override fun showError(error: ApiErrorResponse, title: Int?, message: Int?, navigation: OnErrorNavigation?, listener: ErrorDialogListener?) {
        refreshPending = true
        updatesEnabled = true

        // Errors without navigation are retried silently a few times before being shown
        if (retriesLeft != 0 && navigation == null && error.status != 502) {
            --retriesLeft
            onRefresh()
        } else {
            retriesLeft = 3

            stopRefreshTimer()
            super<Hilt_VellaNiaFragment>.showError(error, title, message, navigation, ErrorNavigationListener(navigation, this))
        }
    }

    /**
     * Makes the next tick refresh; loadPending is cleared too.
     */
    override fun onRefreshRequested() {
        refreshPending = true
        if (loadPending) {
            loadPending = false
        }
    }

    /**
     * An empty installation id shows the no-installation state and leaves groupingTypeId unset.
     * Otherwise grouping defaults to ROOMS when the presenter has none. Tapping the filter opens
     * the picker with the current label and name, and the choice comes back through
     * onItemSelected. The installation is read from the default Realm instance and passed to the
     * presenter before the adapter gets this listener.
     */
    override fun initViews() {
        installationId = presenter.getInstallationId()
        if (installationId.isEmpty()) {
            showNoInstallation()
        } else {
            requireView().findViewById<TextView>(ViewIds.noInstallationText).visibility = View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.elementsRecyclerView).visibility = View.VISIBLE
            groupingTypeId = presenter.getCurrentGroupingTypeId() ?: GroupingType.ROOMS
            groupingTypeString = presenter.getCurrentGroupingTypeName(getAttachedHost())
            requireView().findViewById<RelativeLayout>(ViewIds.filterLayout).setOnClickListener {
                presenter.showIconPicker(getAttachedHost(), this, Pair(groupingTypeId.label, groupingTypeString), "GROUPING")
                context?.let {
                    AnalyticsTracker.logEvent(it, CustomEvent("filters_dashboard_open_event"))
                }
            }
            currentInstallation = InstallationRepository(Realm.getDefaultInstance()).getInstallation(installationId)
            presenter.setInstallation(currentInstallation)
            adapter.setListener(this)
        }
    }

    /**
     * A successful update resets the retry count and shows or hides the issues banner, whose click
     * opens the list of devices with issues.
     */
    override fun onElementsUpdated() {
        retriesLeft = 3

        if (updateDevicesWithIssues()) {
            requireView().findViewById<RelativeLayout>(ViewIds.devicesWithIssuesLayout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(ViewIds.devicesWithIssuesLayout).setOnClickListener {
                replaceFragment(R.id.menu_fragment_container, DevicesWithIssuesFragment.newInstance(), "DevicesWithIssuesFragment")
            }
        } else {
            view?.findViewById<RelativeLayout>(ViewIds.devicesWithIssuesLayout)?.visibility = View.GONE
        }

        // While updates are disabled, elements and the adapter are left untouched. When loadNeeded
        // is false (cleared in onPause), the adapter stops updates and the timer stays stopped.
        if (updatesEnabled) {
            if (loadNeeded) {
                stopRefreshTimer()
                // The first load builds a fresh list; later loads carry state over from the
                // current one. onRefresh then restarts the timer, so each update is followed by a
                // full 5-second wait.
                elements = if (elements.isEmpty()) buildElements() else refreshElementsList()
                updateElementsView()
                onRefresh()
            } else {
                adapter.clearElements()
                stopRefreshTimer()
            }
        }
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, which is why it is dropped here and
     * startRefreshTimer creates a new one.
     */
    override fun stopRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * Toggles the matching header, then recomputes the previous-expanded links before showing or
     * hiding its children, so the adapter sees both changes in one notify.
     */
    override fun onHeaderClicked(headerDevice: HeaderDeviceModel) {
        for (it in elements) {
            if (it is HeaderDeviceModel && it == headerDevice) {
                it.expanded = !it.expanded
                break
            }
        }

        updateHeaderPreviousExpanded()
        updateHeaderChildrenVisibility(headerDevice, elements)
        updateAdapterIfEnabled()
    }

    /**
     * Stops both redraws and the timer until something turns updates back on.
     */
    override fun pauseUpdates() {
        updatesEnabled = false
        stopRefreshTimer()
    }

    /**
     * Unlike openExperience, the timer is not stopped before navigating.
     */
    override fun onDeviceClicked(deviceModel: DeviceModel) {
        replaceFragment(R.id.menu_fragment_container, DeviceDetailFragment.newInstanceForDevice(deviceModel, false), "DeviceDetailFragment")
    }

    /**
     * Updates come back on at once when reset, otherwise after 5 seconds. A valid state requests a
     * refresh and restarts the timer, with the one-second refresh only when reset; an invalid
     * state only marks a refresh as pending. Example: valid and not reset means refreshPending is
     * set, the next tick comes in 5 seconds, and updates resume about then.
     */
    override fun onStateChanged(isValid: Boolean, reset: Boolean) {
        Handler().postDelayed(Runnable { onUpdatesResumed() }, if (reset) 0L else 5000L)
        if (isValid) onRefreshRequested() else markRefreshPending()
        if (isValid) startRefreshTimer(reset)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_container_devices_experiences, container, false)
    }

    /**
     * Updates are paused before the views are disabled, and the timer is stopped, until
     * enableListInteraction reverses all three.
     */
    override fun disableListInteraction() {
        val ids = arrayListOf<Int>()

        setUpdatesEnabled(false)
        // The thermostat set point buttons stay usable
        ids.add(R.id.thermostat_set_point_increase)
        ids.add(R.id.thermostat_set_point_decrease)
        setChildrenEnabled(false, requireView().findViewById<RecyclerView>(ViewIds.elementsRecyclerView), ids)
        stopRefreshTimer()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the presenter's reference to this view.
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer here keeps ticks from posting refreshes after the view is gone.
        presenter.detachView()
        stopRefreshTimer()
    }

    companion object {
        /**
         * Takes no arguments; the installation id comes from the presenter in initViews.
         */
        fun newInstance() = VellaNiaFragment()
    }
}
