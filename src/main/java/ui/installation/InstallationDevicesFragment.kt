/*
 * Shows an installation's devices as a list grouped under expandable headers, and routes the user
 * to inclusion, detail, exclusion and finish screens. The presenter supplies data through
 * showInstallation and triggers rebuilds through showLoading and the no-argument showError.
 * showError builds the element list fresh on the first load and later merges it with the old list
 * so header expansion survives. refreshDeviceList then shows either the list or an animated empty
 * state. A broadcast receiver, registered in onStart and unregistered in onStop, collects ids of
 * newly included devices, which restoreSelection scrolls to. The fromInstallation flag, taken from
 * InstallationsMenuFragment.goToAddDevices, switches the footer, the toolbar and the back
 * behaviour.
 */
package ui.installation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import app.adapters.VellaNiaAdapter2
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.installation.DeviceDeletionApi
import app.ui.dialog.NoElementImageBuilder
import app.ui.dialog.ToolbarBuilder
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.CountdownTimer
import app.dialog.InstallationDisplayMapper
import events.CalibrationStartedEvent
import app.experience.DeviceTroubleshootingFragment
import app.experience.DeviceDetailFragment
import app.experience.PairStringPickerFragment
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.GroupBuilder
import app.elements.group.Grouping
import app.elements.group.GroupingType
import app.elements.group.SortOrder
import io.realm.Realm
import org.jetbrains.anko.info
import app.installation2.DevicesContract

class InstallationDevicesFragment : HiltFragmentD(), DeviceListView2,
    VellaNiaAdapter2.VellaNiaListener,
    PairStringPickerFragment.ListItemSelectedCallback, InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener, NoElementImageBuilder.NoElementListener {


    companion object Factory {


        fun newInstance() = InstallationDevicesFragment()

    }

   /**
    * True only when onCreate consumed InstallationsMenuFragment.goToAddDevices. It enables the
    * footer buttons, drops the toolbar's back and add actions, suppresses the empty state, and
    * sends back presses to the finish screen.
    */
   private var fromInstallation = false
   /**
    * False until the empty state has been revealed once, so the first reveal runs with no delay
    * and later reveals wait 300 ms.
    */
   private var listRevealed = false
   /**
    * Set by refreshDeviceList on every refresh; restoreSelection only scrolls while it is true.
    */
   private var hasDevices = false
   /**
    * While true, the next showError builds a fresh list and showLoading skips reloading from the
    * repository; once false, rebuilds merge headers instead.
    */
   private var firstLoad = true
   /**
    * It must be assigned before initViews runs, because reading an unassigned lateinit property
    * throws.
    */
   lateinit var devicesAdapter: VellaNiaAdapter2
    /**
     * The list currently handed to the adapter. showError replaces it, onItemSelected clears it,
     * and its headers' expanded flags are copied into each rebuilt list.
     */
    private var elements = ArrayList<Element>()
    /**
     * Set in initViews from the presenter (defaulting to ROOMS) and changed by onItemSelected;
     * buildDeviceElements groups by it.
     */
    private lateinit var groupingTypeId: GroupingType
    private lateinit var groupingTypeString: String
    /**
     * Created in showListAfterDelay; removed after its animation finishes or when the view is
     * destroyed.
     */
    private var emptyStateView: NoElementImageBuilder? = null
    /**
     * Read first in onCreate, so it must be set before onCreate runs.
     */
    lateinit var presenter: DevicesContract<DeviceListView2, DeviceDeletionApi>
    /**
     * Loaded in onCreate; canAddDevice checks it against the limit on things.
     */
    private lateinit var currentInstallation: Installation
    /**
     * Set through showInstallation; buildDeviceElements reads it, so it must be set before the
     * first rebuild.
     */
    private lateinit var installationsElements: InstallationElements

    // Ids received through the device included broadcast
    private val includedDeviceIds = ArrayList<String>()

    // Filter for the device included broadcast
    private val intentFilter = IntentFilter().apply {
        this.addAction("com.selranex.walia.DEVICE_INCLUDED_INTENT")
    }
    // Receiver Walia intent .DEVICE_INCLUDED_INTENT
    private val inclusionReceiver = object : BroadcastReceiver() {
        // Null intents, other actions and intents without the id extra are ignored, and an id
        // already present is not added again, so each id is held once until onDestroyView clears
        // the list.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "com.selranex.walia.DEVICE_INCLUDED_INTENT" -> {
                        info { "On received device included intent" }
                        intent.extras?.getString("DEVICE_INCLUDED_ID")?.let { deviceId ->
                            if (!includedDeviceIds.contains(deviceId)) {
                                includedDeviceIds.add(deviceId)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Indicates if it is possible to add a new device to the installation
     */
    private fun canAddDevice(): Boolean {
        // Only virtual connection mode is capped; in every other mode adding is always allowed.
        return if (presenter.getConnectionMode() == AppConnectionMode.VIRTUAL) {
            InstallationDisplayMapper.hasReachedMaxThings(currentInstallation).not()
        } else {
            true
        }
    }

    /**
     * Rebuilds the list, then copies each old header's expanded flag onto the new header with the
     * same id and hides or shows that header's children to match. For example, a collapsed header
     * with id "kitchen" yields a new collapsed "kitchen" header whose devices have visible =
     * false. It must run while elements still holds the old list, before showError replaces it.
     */
    private fun mergeHeaders(): ArrayList<Element> {
        val newElements = buildDeviceElements()
        val newHeaders = newElements.filter { it.elementType == ElementType.HEADER }
        val previousHeaders = elements.filter { it.elementType == ElementType.HEADER }
        newHeaders.forEach { header ->
            previousHeaders.forEach { previousHeader ->
                if (header.id == previousHeader.id) {
                    // Every HEADER element is assumed to be a HeaderDeviceModel; any other type
                    // makes this cast throw.
                    val headerModel = header as HeaderDeviceModel
                    val previousModel = previousHeader as HeaderDeviceModel
                    headerModel.expanded = previousModel.expanded
                    syncGroupedElements(headerModel, newElements)
                }
            }
        }

        return newElements
    }

    /**
     * The host must be a MainActivity, or the cast throws.
     */
    private fun hideBottomNavigation2() {
        (attachedHost as MainActivity).hideBottomNavigation(CalibrationStartedEvent())
    }

    /**
     * Counterpart of showEmptyStateWithDelay, which hides these same two views.
     */
    private fun showDeviceList() {
        requireView().findViewById<RelativeLayout>(R.id.filter_layout).visibility =
            View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_list_devices).visibility = View.VISIBLE
    }

    private fun refreshAdapterSelection() {
        devicesAdapter.setDeviceIds(includedDeviceIds)
    }

    /**
     * Used both by the finish footer button and by back navigation in the fromInstallation flow.
     */
    private fun navigateToInstallationFinished() {
        replaceFragment(
            R.id.menu_fragment_container,
            InstallationFinishFragment.newInstance(),
            "InstallationFinishedFragment"
        )
    }

    /**
     * Opens inclusion info for adding a new device, with no device id; newInstallation follows
     * fromInstallation.
     */
    private fun navigateToInclusionInfo() {
        replaceFragment(
            R.id.menu_fragment_container,
            InclusionInfoFragment.newInstance(
                false,
                newInstallation = fromInstallation,
                deviceId = null
            ),
            "InclusionInfoFragment"
        )
    }

    /**
     * Called from onStart; it only acts when broadcast ids are pending and the list is not empty.
     */
    private fun restoreSelection() {
        if (includedDeviceIds.isNotEmpty() && hasDevices) {
            scrollToFirstNewDevice()
            refreshAdapterSelection()
        }
    }

    /**
     * The presenter receives the device together with its group members, or null for an ungrouped
     * device.
     */
    private fun excludeDevice(model: DeviceModel, ids: ArrayList<ApiDevice>?) {
        presenter.showDevices(model, ids)
    }

    /**
     * Passes true and the device's id, unlike navigateToInclusionInfo, which passes false and no
     * id.
     */
    private fun includeDevice(device: DeviceModel) {
        replaceFragment(
            R.id.menu_fragment_container,
            InclusionInfoFragment.newInstance(
                true,
                newInstallation = false,
                deviceId = device.id
            ),
            "InclusionInfoFragment"
        )
    }

    /**
     * Picks the first element, in list order, whose id arrived by broadcast. For example, with
     * elements [header, A, B] and included ids [B], it scrolls to position 2; if nothing matches,
     * it does nothing.
     */
    private fun scrollToFirstNewDevice() {
        elements.firstOrNull { includedDeviceIds.contains(it.id) }?.let { device ->
            val position = elements.indexOf(device)
            info { "Position to scroll $position" }
            requireView().findViewById<RecyclerView>(R.id.rv_list_devices)
                .scrollToPosition(position)
        }
    }

    /**
     * Clears the previous expansion flag of every header
     */
    private fun resetHeaderExpansion() {
        // Runs after every rebuild in showError, so previousExpanded is false on all headers in
        // the current list.
        elements.forEach {
            if (it.elementType == ElementType.HEADER) {
                (it as HeaderDeviceModel).previousExpanded = false
            }
        }
    }

    /**
     * Nothing is shown outside virtual mode; callers only reach this when canAddDevice is false,
     * which happens only in virtual mode.
     */
    private fun showExclusionLimit() {
        if (presenter.getConnectionMode() == AppConnectionMode.VIRTUAL) {
            AppDialogs.showInfoDialog(
                context = context,
                title = null,
                message = getString(R.string.installation_max_things_reach_message)
            )
        }
    }

    /**
     * Bound only in the fromInstallation flow, from showLoading.
     */
    private fun bindFooterButtons() {
        requireView().findViewById<LinearLayout>(R.id.bottom_container).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.add_device_footer_button).setOnClickListener {
            if (canAddDevice()) {
                navigateToInclusionInfo()
            } else {
                showExclusionLimit()
            }
        }
        requireView().findViewById<View>(R.id.finish_installation_footer_button).setOnClickListener {
            navigateToInstallationFinished()
        }
    }

    private fun refreshDeviceList() {
        // An empty list shows the delayed empty state unless the user came from installation, in
        // which case nothing is shown.
        if (elements.isEmpty()) {
            hasDevices = false
            if (!fromInstallation) {
                showEmptyStateWithDelay()
            }
        } else {
            hasDevices = true
            // Despite its name, this call inflates the toolbar.
            showProgressDialog()
            showDeviceList()
            devicesAdapter.setElements(elements)
            val rvWarranty = requireView().findViewById<RecyclerView>(R.id.rv_list_devices)
            // A new layout manager is created and the adapter is reattached on every refresh.
            rvWarranty?.layoutManager = LinearLayoutManager(requireContext())
            rvWarranty.adapter = devicesAdapter
        }
    }

    private fun showListAfterDelay(hasRevealed: Boolean) {
        // Example: the first reveal (hasRevealed false) runs after 0 ms; each later one waits 300
        // ms.
        val disableDelay = if (hasRevealed) 300L else 0L

        object : CountdownTimer(disableDelay) {
            override fun onFinish() {
                // When the fragment has no host by the time the timer ends, neither the toolbar
                // nor the empty state is built.
                attachedHost?.let { safeContext ->
                    ToolbarBuilder(safeContext)
                        ?.setActivity(safeContext)?.setTitle(getString(R.string.installation_devices))?.setNavigationIcon(R.drawable.ic_back_arrow) {
                            safeContext.onBackPressed()
                        }
                        ?.inflateToolbar()
                }
                attachedHost?.let { safeActivity ->
                    emptyStateView = NoElementImageBuilder(safeActivity, this@InstallationDevicesFragment)
                        ?.setActivity(safeActivity)
                        ?.setIconRes(R.drawable.ic_add_new_device)
                        ?.setText(getString(R.string.installation_devices_empty_list))
                        ?.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {}

                            override fun onAnimationStart(animation: Animation?) {}

                            // This listener fires after onAddNewClicked starts the animation. It
                            // tints the icon white, then waits 500 ms before opening inclusion
                            // info and removing the empty state.
                            override fun onAnimationEnd(animation: Animation?) {
                                emptyStateView?.icon
                                    ?.setColorFilter(
                                        ContextCompat.getColor(
                                            safeActivity,
                                            R.color.simon_white
                                        )
                                    )
                                object :
                                    CountdownTimer(500) {
                                    override fun onFinish() {
                                        navigateToInclusionInfo()
                                        emptyStateView?.remove()
                                    }
                                }.start()

                            }
                        })
                    emptyStateView?.inflate()
                }
            }
        }.start()
        // The list is hidden at once, before the timer ends.
        requireView().findViewById<RecyclerView>(R.id.rv_list_devices).visibility = View.GONE
    }

    /**
     * Keeps device elements only, groups them by groupingTypeId, sorts them alphabetically with
     * devices first, and flattens the groups into header and device elements.
     * installationsElements and groupingTypeId must already be set.
     */
    private fun buildDeviceElements(): ArrayList<Element> {
        val context = requireContext()
        val filter =
            ElementsFilter(ElementType.DEVICE, null, DeviceFilter(null, null, null, false))
        val filters = arrayListOf(filter)
        val grouping = Grouping(groupingTypeId)
        val sort = SortOrder(SortOrder.SortType.ALPHABETICALLY, true, SortOrder.SortPriority.DEVICES_FIRST)
        return DisplayItemMapper.toElements(
            ElementGrouper.buildGroups(
                context,
                installationsElements,
                sort,
                grouping,
                filters
            )
        )
    }

    /**
     * Sets the visibility of the elements listed by the header to the header's expanded state
     * @param head The reference header
     * @param list The list to be aligned
     */
    private fun syncGroupedElements(head: HeaderDeviceModel, list: ArrayList<Element>) {
        // Example: a header with elementsIds [a, b] and expanded = true sets a.visible and
        // b.visible to true; elements it does not list are left alone.
        head.elementsIds.forEach { id ->
            list.forEach {
                if (it.id == id) {
                    it.visible = head.expanded
                }
            }
        }
    }


    /**
     * After the first load, this reloads the installation's elements from Realm for the
     * presenter's installation id, stores them, and rebuilds the list through showError. On the
     * first load it does neither.
     */
    override fun showLoading() {
        if (!firstLoad) {
            showInstallation(
                InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(
                    presenter.getInstallationId()
                )
            )
            showError()
        }
        if (fromInstallation) {
            bindFooterButtons()
            hideBottomNavigation2()
        }
    }

    /**
     * Paired with attachView in onResume; the view is also attached in onCreate and onStart, so
     * attachView may run several times in one lifecycle.
     */
    override fun onPause() {
        super.onPause()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    /**
     * showDevice tells the detail screen whether the user came from the installation flow.
     */
    override fun onDeviceClick(device: DeviceModel) {
        replaceFragment(
            R.id.menu_fragment_container, DeviceDetailFragment.newInstanceForDevice(
                device,
                showDevice = fromInstallation
            ), "DeviceDetailFragment"
        )
    }

    /**
     * When emptyStateView is null, nothing happens. Otherwise the animation's end handler performs
     * the navigation.
     */
    override fun onAddNewClicked() {
        if (canAddDevice()) {
            emptyStateView?.startAnimation()
        } else {
            showExclusionLimit()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        // Registered while the fragment is started; onStop unregisters the same receiver.
        activity?.registerReceiver(
            inclusionReceiver, intentFilter
        )
        restoreSelection()
    }

    override fun onItemSelected(selectedItem: Pair<String, String?>, elementType: String?) {
        // Picking the current grouping again does nothing.
        if (selectedItem.first != groupingTypeId.label) {
            groupingTypeId = GroupBuilder.typeFromLabel(selectedItem.first)
            groupingTypeString = selectedItem.second ?: ""
            presenter.setCurrentGroupingTypeId(groupingTypeId)
            // Clearing first means mergeHeaders finds no previous headers, so the new grouping's
            // headers keep the expanded state buildDeviceElements gives them.
            elements.clear()
            showError()
            context?.let {
                AnalyticsTracker.logEvent(it, CustomEvent("filters_devices_list_change_event"))
            }
        }
    }

    /**
     * In the installation flow, back goes to the finish screen; otherwise it pops one entry.
     */
    override fun onBackPressedFromMenu() {
        if (fromInstallation) {
            navigateToInstallationFinished()
        } else {
            popBackStackCount(1)
        }
    }

    override fun onHeaderAction() {
        context?.let {
            AnalyticsTracker.logEvent(it, CustomEvent("long_press_device"))
        }
    }

    override fun onHeaderClick(headerDevice: HeaderDeviceModel) {
        // The header is found by equality and toggled in place. syncGroupedElements then applies
        // the passed header's expanded flag to its children, and the whole list is redrawn.
        elements.find {
            it is HeaderDeviceModel && it == headerDevice
        }?.apply {
            val model = this as HeaderDeviceModel
            model.expanded = !model.expanded
        }
        syncGroupedElements(headerDevice, elements)
        devicesAdapter.notifyDataSetChanged()
    }

    override fun onDeviceOpen(device: DeviceModel) {
        // A grouped device needs confirmation, because the whole group is affected. If the group
        // query returns no devices, nothing happens; a null groupId is queried as an empty string.
        if (device.deviceInfoModel.group.isGrouped) {
            val groupedDevices = InstallationRepository(Realm.getDefaultInstance()).getGroupedDevices(
                presenter.getInstallationId(),
                device.deviceInfoModel.group.groupId ?: ""
            )
            if (groupedDevices.isNotEmpty()) {
                // Example: with group members "Lamp" and "Fan", the body is the alert text
                // followed by " \n", then " \n Lamp" and " \n Fan".
                var body: String =
                    getString(R.string.device_replace_group_alert_body) + " \n"
                groupedDevices.forEach {
                    body += " \n ${it.name}"
                }
                AppDialogs.showMessageDialog(
                    context = context,
                    dialogActionListener = object : ErrorDialogListener {

                        // The confirm button calls onRetry, which starts inclusion for the device.
                        override fun onRetry() {
                            includeDevice(device)
                        }

                        override fun onDismiss() {

                        }

                    },
                    title = getString(R.string.device_replace_group_alert_title),
                    message = body,
                    okText = getString(R.string.device_replace),
                    cancelText = getString(R.string.general_cancel)
                )
            }
        } else {
            includeDevice(device)
        }
    }

    override fun showError() {
        // The first call builds a fresh list and clears firstLoad. Every later call merges with
        // the previous headers. The list is refreshed before the expansion flags are reset.
        elements = if (firstLoad) {
            firstLoad = false
            buildDeviceElements()
        } else {
            mergeHeaders()
        }
        refreshDeviceList()
        resetHeaderExpansion()
    }

    override fun showEmpty() {
        // Retry calls showLoading, which only reloads when this is not the first load.
        AppDialogs.showInfoDialog(
            context = context,
            title = null,
            message = getString(R.string.exclusion_device_already_excluded),
            dialogActionListener = object : ErrorDialogListener {

                override fun onRetry() {
                    showLoading()
                }

                override fun onDismiss() {

                }

            }
        )
    }

    override fun onDismissed(luxDeviceName: String?) {}

    override fun showInstallation(installationElements: InstallationElements) {
       this.installationsElements = installationElements
    }

    /**
     * The installation flow shows only the title. Otherwise the toolbar gets a back arrow and an
     * add action, subject to the same limit check as the footer button.
     */
    override fun showProgressDialog() {
        attachedHost?.let { safeContext ->
            if (fromInstallation) {
                ToolbarBuilder(safeContext)?.setActivity(safeContext)?.setTitle(getString(R.string.installation_devices))
                    ?.inflateToolbar()
            } else {
                ToolbarBuilder(safeContext)?.setActivity(safeContext)?.setTitle(getString(R.string.installation_devices))?.setNavigationIcon(R.drawable.ic_back_arrow) {
                    safeContext.onBackPressed()
                }
                    ?.setActionIcon(R.drawable.ic_add_new_device, R.color.simon_white) {
                        if (canAddDevice()) {
                            navigateToInclusionInfo()
                        } else {
                            showExclusionLimit()
                        }
                    }?.inflateToolbar()
            }
        }
    }

    override fun showDevices(
        deviceTech: String,
        deviceId: String,
        apiDeviceDeleted: ApiDeviceDeleted,
        removeDevices: ArrayList<ApiDevice>?
    ) {
        // Exclusion always runs as DELETE_DEVICE here; removeDevices is null for an ungrouped
        // device.
        replaceFragment(
            R.id.menu_fragment_container,
            ExclusionProcessFragment.newGroupedInstance(
                deviceTech = deviceTech,
                deviceId = deviceId,
                apiDeviceDeleted = apiDeviceDeleted,
                groupedDevices = removeDevices,
                exclusionType = ExclusionProcessFragment.ExclusionType.DELETE_DEVICE
            ),
            "ExclusionProcessFragment"
        )
    }

    override fun showError(
        error: ApiErrorResponse,
        position: Int?,
        params: Int?,
        onErrorNavigation: OnErrorNavigation?,
        errorDialogListener: ErrorDialogListener?
    ) {
        // The base class handles the error first, then the empty state is shown.
        super.showError(error, position, params, onErrorNavigation, errorDialogListener)
        showEmptyState()
    }

    override fun onDeviceSettings(device: DeviceModel) {
        // Mirrors onDeviceOpen, but a confirmed dialog leads to exclusion. An empty group query
        // again leads to no action.
        if (device.deviceInfoModel.group.isGrouped) {
            val groupedDevices = InstallationRepository(Realm.getDefaultInstance()).getGroupedDevices(
                presenter.getInstallationId(),
                device.deviceInfoModel.group.groupId ?: ""
            )
            if (groupedDevices.isNotEmpty()) {
                var body: String = getString(R.string.device_exclusion_group_alert_body) + " \n"
                groupedDevices.forEach {
                    body += " \n ${it.name}"
                }
                AppDialogs.showMessageDialog(
                    context = context,
                    dialogActionListener = object : ErrorDialogListener {

                        override fun onRetry() {
                            excludeDevice(device, groupedDevices)
                        }

                        override fun onDismiss() {

                        }

                    },
                    title = getString(R.string.device_exclusion_group_alert_title),
                    message = body,
                    okText = getString(R.string.device_exclude),
                    cancelText = getString(R.string.general_cancel)
                )
            }
        } else {
            excludeDevice(device, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded with the presenter's installation id, before the presenter receives it through
        // setInstallation.
        currentInstallation =
            InstallationRepository(Realm.getDefaultInstance()).getInstallation(presenter.getInstallationId())
        presenter.attachView(this)
        presenter.setInstallation(currentInstallation)
        // This static flag is reset as soon as it is read, so only one creation takes the
        // add-devices route. That route also clears firstLoad, so the next showLoading reloads
        // from the repository.
        if (InstallationsMenuFragment.goToAddDevices) {
            fromInstallation = true
            InstallationsMenuFragment.goToAddDevices = false
            firstLoad = false
            navigateToInclusionInfo()
        } else {
            // In the normal route, the presenter is asked to refresh the devices.
            hideLoading()
            presenter.refreshDevices()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_installation_devices, container, false)
        return view
    }


    /**
     * The adapter must already be assigned. Grouping falls back to ROOMS when the presenter has
     * none stored. Tapping the filter bar opens a picker with the current label pair and the
     * "GROUPING" key, and onItemSelected receives the choice.
     */
    override fun initViews() {
        info { "Set up" }
        devicesAdapter.setListener(this)
        groupingTypeId = presenter.getCurrentGroupingTypeId() ?: GroupingType.ROOMS
        groupingTypeString = presenter.getCurrentGroupingTypeName(attachedHost)

        requireView().findViewById<View>(R.id.filter_layout).setOnClickListener {
            presenter.navigateToDevice(
                attachedHost,
                this,
                Pair(groupingTypeId.label, groupingTypeString),
                "GROUPING"
            )
            context?.let {
                AnalyticsTracker.logEvent(it, CustomEvent("filters_devices_list_open_event"))
            }
        }
        // Runs last, so the footer and grouping are ready before any reload.
        showLoading()
    }

    /**
     * Hides the filter bar and list, schedules the reveal, and marks the list as revealed so later
     * calls use the 300 ms delay.
     */
    fun showEmptyStateWithDelay() {
        requireView().findViewById<RelativeLayout>(R.id.filter_layout).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_list_devices).visibility = View.GONE
        showListAfterDelay(listRevealed)
        listRevealed = true
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(
            inclusionReceiver
        )
    }

    /**
     * Clearing the ids means the next view starts without pending selections.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showEmptyState()
        emptyStateView?.remove()
        includedDeviceIds.clear()
        presenter.detachView()
    }

    /**
     * Leaving troubleshooting always pops exactly one back-stack entry.
     */
    override fun onBackRequested2() {
        popBackStackCount(1)
    }
}
