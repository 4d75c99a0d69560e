/*
 * Shows a screen of device problems split into one section per issue kind, and opens a
 * troubleshooting screen when a device is tapped. initViews attaches the injected presenter, reads
 * the grouping type and loads the installation's elements. refreshAllLists then fills each of the
 * eighteen issue lists by filtering the installation for that single issue.
 * updateSectionVisibility prunes the lists so a device with several issues usually appears in one
 * section only, reveals sections that hold devices, and leaves the screen when every list is
 * empty. setupRecyclerViews hands each list to its own injected adapter with this fragment as
 * click listener, and onDeviceClicked picks the screen from the device's first highest-severity
 * issue.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import app.ui.adapter.DeviceElementAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.FeatureDisplayInfo
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.MenuRow
import com.selranex.walia.data.model.TroubleShootingFooter
import com.selranex.walia.ui.base.view.BaseActivity
import app.database.InstallationRepository
import app.device.ui.BaseDeviceView
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGroupItem
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.Grouping
import app.elements.group.GroupingType
import app.elements.group.SortOrder
import ui.installation.TroubleshootingFragment
import io.realm.Realm
import javax.inject.Inject
import com.selranex.walia.ui.base.view.ErrorView
import app.installation3.SessionStore
import app.selection.TroubleshootingGenericFragment
import app.ui.dialog.ToolbarBuilder
import app.dialog.UserScalesView

/**
 * Acts both as the back-request listener of DeviceTroubleshootingFragment, closing itself through
 * onBackRequested2, and as the click listener that every section adapter reports to. The issue
 * lists and adapters below run in parallel: each list has one adapter, one RecyclerView and one
 * title in the layout, paired by hand in setupRecyclerViews and updateSectionVisibility.
 */
class DevicesWithIssuesFragment : Hilt_DevicesWithIssuesFragment(), DeviceTroubleshootingFragment.BackRequestListener,
    DeviceElementAdapter.DeviceClickListener {

    companion object {
        /**
         * Takes no arguments. Everything the screen shows is loaded later in initViews from the
         * presenter and the default Realm instance.
         */
        fun newInstance() = DevicesWithIssuesFragment()
    }

    /**
     * One list per issue section. regroupDevices fills each one and removeResolvedDevices prunes
     * it in place. clear and addAll refill the same instances, so these references never change.
     * The lists hold Elements, so entries that are not DeviceModel can sit beside devices. Only
     * DeviceModel entries count for pruning, section visibility and id extraction.
     */
    private val floodAlarmDevices : ArrayList<Element> = ArrayList()
    private val smokeAlarmDevices : ArrayList<Element> = ArrayList()
    private val gasAlarmDevices : ArrayList<Element> = ArrayList()
    private val shockDevices : ArrayList<Element> = ArrayList()
    private val motionDevices : ArrayList<Element> = ArrayList()
    private val overHeatingDevices : ArrayList<Element> = ArrayList()
    private val openWindowDevices : ArrayList<Element> = ArrayList()
    private val openDoorDevices : ArrayList<Element> = ArrayList()
    private val antifreezeDevices : ArrayList<Element> = ArrayList()
    private val failedDevices : ArrayList<Element> = ArrayList()
    private val lostDevices : ArrayList<Element> = ArrayList()
    private val lowBatteryDevices : ArrayList<Element> = ArrayList()
    private val needsCalibrationDevices : ArrayList<Element> = ArrayList()
    private val notAssociatedDevices : ArrayList<Element> = ArrayList()
    private val needsWakeUpDevices : ArrayList<Element> = ArrayList()
    private val updateAvailableDevices : ArrayList<Element> = ArrayList()
    private val updatingDevices : ArrayList<Element> = ArrayList()
    private val updateMandatoryDevices : ArrayList<Element> = ArrayList()

    /**
     * Set by setInstallationElements before any regrouping. regroupDevices reads it, so calling
     * refreshAllLists before initViews or setInstallationElements throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var installationsElements: InstallationElements
    /**
     * Taken from the presenter in initViews and set to ROOMS when the presenter returns null.
     * Every section is grouped by this same value.
     */
    private lateinit var groupingTypeId: GroupingType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToRoot because the fragment framework adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_devices_with_issues, container, false)
    }

    /**
     * initViews attaches this fragment to the presenter, then reads the current grouping type and
     * installation id from it.
     */
    @Inject
    lateinit var presenter : BaseDeviceView<ErrorView, SessionStore>


    /**
     * Sets the toolbar title and a back arrow that calls onBackPressed; nothing happens when
     * baseActivity is null.
     */
    override fun showProgressDialog() {
        baseActivity?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.issue_general_title))
                .setNavigationIcon(R.drawable.ic_back_arrow) { onBackClicked(activity, it) }
                .inflateToolbar()
        }
    }

    /**
     * Hands the arrow tap to the activity's own back handling, so the toolbar arrow acts like the
     * system back key.
     */
    private fun onBackClicked(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    override fun initViews() {
        // Attaches this view before the presenter is queried for the grouping type and
        // installation id below.
        presenter.attachView(this)
        groupingTypeId = presenter.getCurrentGroupingTypeId() ?: GroupingType.ROOMS
        // Opens the default Realm instance and loads the elements of the presenter's current
        // installation. This step must come before refreshAllLists, because every regroupDevices
        // call reads installationsElements.
        setInstallationElements(InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(presenter.getInstallationId()))
        refreshAllLists()
    }

    /**
     * Replaces the data that all sections are built from. Nothing is redrawn until refreshAllLists
     * runs again.
     */
    fun setInstallationElements(installationElements: InstallationElements) {
        this.installationsElements = installationElements
    }

    /**
     * The order is fixed. All lists are rebuilt first. updateSectionVisibility then prunes devices
     * across sections and shows the ones in use. setupRecyclerViews runs last, so the adapters
     * receive lists that are already pruned. Each call runs eighteen separate grouping passes over
     * the whole installation. If every list ends up empty, updateSectionVisibility pops the back
     * stack, but setupRecyclerViews still runs afterwards and still needs the view.
     */
    fun refreshAllLists() {
        // Example: a device with FLOOD_ALARM and LOW_BATTERY is placed in both floodAlarmDevices
        // and lowBatteryDevices here. The pruning inside updateSectionVisibility then removes it
        // from lowBatteryDevices.
        regroupDevices(floodAlarmDevices, DeviceModel.DeviceIssues.FLOOD_ALARM)
        regroupDevices(smokeAlarmDevices, DeviceModel.DeviceIssues.SMOKE_ALARM)
        regroupDevices(gasAlarmDevices, DeviceModel.DeviceIssues.GAS_ALARM)
        regroupDevices(shockDevices, DeviceModel.DeviceIssues.SHOCK_ALARM)
        regroupDevices(motionDevices, DeviceModel.DeviceIssues.MOTION_ALARM)
        regroupDevices(overHeatingDevices, DeviceModel.DeviceIssues.OVER_HEATING_ALARM)
        regroupDevices(openWindowDevices, DeviceModel.DeviceIssues.OPEN_WINDOW_ALARM)
        regroupDevices(openDoorDevices, DeviceModel.DeviceIssues.OPEN_DOOR_ALARM)
        regroupDevices(antifreezeDevices, DeviceModel.DeviceIssues.ANTIFREEZE_ALARM)
        regroupDevices(failedDevices, DeviceModel.DeviceIssues.FAILED)
        regroupDevices(lostDevices, DeviceModel.DeviceIssues.LOST_DEVICE)
        regroupDevices(lowBatteryDevices, DeviceModel.DeviceIssues.LOW_BATTERY)
        regroupDevices(needsCalibrationDevices, DeviceModel.DeviceIssues.NEEDS_CALIBRATION)
        regroupDevices(notAssociatedDevices, DeviceModel.DeviceIssues.NOT_ASSOCIATED)
        regroupDevices(needsWakeUpDevices, DeviceModel.DeviceIssues.NEEDS_WAKE_UP)
        regroupDevices(updateAvailableDevices, DeviceModel.DeviceIssues.UPDATE_AVAILABLE)
        regroupDevices(updatingDevices, DeviceModel.DeviceIssues.UPDATING)
        regroupDevices(updateMandatoryDevices, DeviceModel.DeviceIssues.UPDATE_MANDATORY)
        updateSectionVisibility()
        setupRecyclerViews()
    }

    // Keeps each device only in the section of its most relevant issue
    private fun removeResolvedDevices() {
        // The passes run in a fixed priority order, and each pass removes the current list's
        // devices from lower-ranked lists. ArrayList.remove drops the first equal entry only.
        // Because lists are pruned in place, a later pass iterates a list that earlier passes have
        // already cut down. gasAlarmDevices has no pass and is never pruned, so a device with a
        // gas alarm also keeps its other sections.
        floodAlarmDevices.forEach { item ->
            if (item is DeviceModel) {
                overHeatingDevices.remove(item)
                openWindowDevices.remove(item)
                openDoorDevices.remove(item)
                shockDevices.remove(item)
                motionDevices.remove(item)
                failedDevices.remove(item)
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        // Smoke alarms prune the same lower lists as flood alarms. The flood and smoke lists do
        // not prune each other, so a device with both alarms stays in both sections.
        smokeAlarmDevices.forEach { item ->
            if (item is DeviceModel) {
                overHeatingDevices.remove(item)
                openWindowDevices.remove(item)
                openDoorDevices.remove(item)
                shockDevices.remove(item)
                motionDevices.remove(item)
                failedDevices.remove(item)
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        // Antifreeze ranks with flood and smoke. It prunes everything from over-heating downwards,
        // and no pass ever removes devices from it.
        antifreezeDevices.forEach { item ->
            if (item is DeviceModel) {
                overHeatingDevices.remove(item)
                openWindowDevices.remove(item)
                openDoorDevices.remove(item)
                shockDevices.remove(item)
                motionDevices.remove(item)
                failedDevices.remove(item)
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        // Over-heating, open window, open door and motion each prune shock and every list below
        // it, but not one another. A device with several of these alarms therefore stays in each
        // of their sections.
        overHeatingDevices.forEach { item ->
            if (item is DeviceModel) {
                shockDevices.remove(item)
                failedDevices.remove(item)
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        openWindowDevices.forEach { item ->
            if (item is DeviceModel) {
                shockDevices.remove(item)
                failedDevices.remove(item)
                failedDevices.remove(item)
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        openDoorDevices.forEach { item ->
            if (item is DeviceModel) {
                shockDevices.remove(item)
                failedDevices.remove(item)
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        motionDevices.forEach { item ->
            if (item is DeviceModel) {
                shockDevices.remove(item)
                failedDevices.remove(item)
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        // Shock prunes failed and every list below it, including updatingDevices. This happens
        // before the updating pass runs.
        shockDevices.forEach { item ->
            if (item is DeviceModel) {
                failedDevices.remove(item)
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        // This pass runs before the failed pass. Example: a device in both updatingDevices and
        // failedDevices is removed from failedDevices here, so the failed pass never sees it and
        // the device stays under updating. Updating also outranks lost, low battery and mandatory
        // update in the same way.
        updatingDevices.forEach { item ->
            if (item is DeviceModel) {
                failedDevices.remove(item)
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        // Failed prunes lost and every list below it, following the shock and updating passes that
        // have already run.
        failedDevices.forEach { item ->
            if (item is DeviceModel) {
                lostDevices.remove(item)
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        lostDevices.forEach { item ->
            if (item is DeviceModel) {
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
                updateMandatoryDevices.remove(item)
            }
        }
        // Mandatory update sits between lost and low battery. It removes its devices from the low
        // battery, wake-up, calibration, association, available-update and updating lists, while
        // the failed and lost passes above remove devices from it.
        updateMandatoryDevices.forEach { item ->
            if (item is DeviceModel) {
                lowBatteryDevices.remove(item)
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
            }
        }
        // This pass leaves updateMandatoryDevices alone. The mandatory pass has already removed
        // low-battery devices that also need a mandatory update.
        lowBatteryDevices.forEach { item ->
            if (item is DeviceModel) {
                needsWakeUpDevices.remove(item)
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
            }
        }
        // The final passes narrow the tail. Wake-up beats calibration, association, available
        // update and updating. Calibration beats association, available update and updating.
        // Association beats available update only.
        needsWakeUpDevices.forEach { item ->
            if (item is DeviceModel) {
                needsCalibrationDevices.remove(item)
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
            }
        }
        needsCalibrationDevices.forEach { item ->
            if (item is DeviceModel) {
                notAssociatedDevices.remove(item)
                updateAvailableDevices.remove(item)
                updatingDevices.remove(item)
            }
        }
        notAssociatedDevices.forEach { item ->
            if (item is DeviceModel) {
                updateAvailableDevices.remove(item)
            }
        }
    }

    /**
     * Rebuilds one section from scratch. ElementGrouper groups the whole installation under a
     * single device filter for this one issue, sorted alphabetically with devices first and
     * grouped by groupingTypeId. DisplayItemMapper then flattens the groups back into Elements.
     * requireContext throws if the fragment is not attached.
     */
    private fun regroupDevices(list: ArrayList<Element>, deviceIssues: DeviceModel.DeviceIssues) {
        val groups: ArrayList<ElementGroupItem> = ElementGrouper.buildGroups(requireContext(), installationsElements,
                SortOrder(SortOrder.SortType.ALPHABETICALLY, true, SortOrder.SortPriority.DEVICES_FIRST),
                Grouping(groupingTypeId),
                arrayListOf(
                        ElementsFilter(ElementType.DEVICE,
                                devicesFilter = DeviceFilter(issues = arrayListOf(deviceIssues)))
                )
        )
        // Clears and refills the caller's list instead of returning a new one, so the field
        // reference stays the same across refreshes.
        list.clear()
        list.addAll(DisplayItemMapper.toElements(groups))
    }

    /**
     * Builds the option rows shown by TroubleshootingFragment. Only LOST_DEVICE and FAILED produce
     * rows. Any other issue logs at INFO, when that level is loggable for loggerTag, and returns
     * an empty list. For a lost device, the technology changes only the middle row: WIFI gets the
     * change-Wi-Fi row and every other technology gets the maintenance row.
     */
    private fun buildMenuRows(issues: DeviceModel.DeviceIssues, model: DeviceModel): ArrayList<MenuRow> {
        val rows = ArrayList<MenuRow>()
        when (issues) {
            DeviceModel.DeviceIssues.LOST_DEVICE -> {
                when (model.deviceTech) {
                    DeviceTechnology.WIFI -> {
                        // The power-check row leaves enabled at MenuRow's default, while the other
                        // two lost-device rows pass enabled = false.
                        rows.add(MenuRow(getString(R.string.troubleshooting_device_lost_check_power), R.drawable.ic_next, true,
                            tagToNavigate = "CHECK_DEVICE_POWER", featureDisplayInfo = FeatureDisplayInfo()))
                        rows.add(MenuRow(getString(R.string.troubleshooting_device_lost_change_wifi), R.drawable.ic_next, true,
                            tagToNavigate = "CHANGE_DEVICE_WIFI", featureDisplayInfo = FeatureDisplayInfo(), enabled = false))
                        rows.add(MenuRow(getString(R.string.troubleshooting_device_lost_replace_device), R.drawable.ic_next, true,
                            tagToNavigate = "REPLACE_DEVICE", featureDisplayInfo = FeatureDisplayInfo(), enabled = false))
                    }
                    else -> {
                        rows.add(MenuRow(getString(R.string.troubleshooting_device_lost_check_power), R.drawable.ic_next, true,
                            tagToNavigate = "CHECK_DEVICE_POWER", featureDisplayInfo = FeatureDisplayInfo()))
                        rows.add(MenuRow(getString(R.string.troubleshooting_device_lost_maintenance), R.drawable.ic_next, true,
                            tagToNavigate = "MAINTENANCE_DEVICE", featureDisplayInfo = FeatureDisplayInfo(), enabled = false))
                        rows.add(MenuRow(getString(R.string.troubleshooting_device_lost_replace_device), R.drawable.ic_next, true,
                            tagToNavigate = "REPLACE_DEVICE", featureDisplayInfo = FeatureDisplayInfo(), enabled = false))
                    }
                }
            }
            DeviceModel.DeviceIssues.FAILED -> {
                // Both FAILED rows are explicitly enabled. They are built the same way for every
                // technology, but onDeviceClicked asks for them only on ZWAVE devices.
                rows.add(MenuRow(getString(R.string.troubleshooting_device_exclude_title), R.drawable.ic_next, true,
                    tagToNavigate = "RE_INCLUDE_DEVICE", featureDisplayInfo = FeatureDisplayInfo(), enabled = true))
                rows.add(MenuRow(getString(R.string.troubleshooting_device_mesh_title), R.drawable.ic_next, true,
                    tagToNavigate = "INCREASE_DEVICES_MESH", featureDisplayInfo = FeatureDisplayInfo(), enabled = true))
            }
            else -> {
                // Checks isLoggable first, so the message is written only when INFO logging is
                // enabled for loggerTag.
                if (Log.isLoggable(loggerTag, Log.INFO)) {
                    Log.i(loggerTag, "No troubleshooting supported")
                }
            }
        }
        return rows
    }

    /**
     * Binds each pruned list to its adapter, with this fragment as click listener. Several list
     * names differ from their layout ids: needsWakeUpDevices feeds pending_sync_list,
     * needsCalibrationDevices feeds uncalibrated_list, notAssociatedDevices feeds
     * unassociated_list, updateAvailableDevices feeds pending_update_list, and
     * updateMandatoryDevices feeds pending_mandatory_update_list. Each !! throws when the view is
     * gone or an id is missing from the layout. Every call sets a new LinearLayoutManager.
     */
    private fun setupRecyclerViews(){
        devicesFloodAlarmAdapter.setElements(floodAlarmDevices)
        devicesFloodAlarmAdapter.setListener(this)
        // The RecyclerView is looked up twice, once for the layout manager and once for the
        // adapter. Both lookups return the same view.
        view?.findViewById<RecyclerView>(ViewIds.flood_alarm_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.flood_alarm_list)!!.adapter = devicesFloodAlarmAdapter

        devicesSmokeAlarmAdapter.setElements(smokeAlarmDevices)
        devicesSmokeAlarmAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.smoke_alarm_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.smoke_alarm_list)!!.adapter = devicesSmokeAlarmAdapter

        devicesGasAlarmAdapter.setElements(gasAlarmDevices)
        devicesGasAlarmAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.gas_alarm_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.gas_alarm_list)!!.adapter = devicesGasAlarmAdapter

        devicesShockAdapter.setElements(shockDevices)
        devicesShockAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.shock_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.shock_list)!!.adapter = devicesShockAdapter

        devicesMotionAdapter.setElements(motionDevices)
        devicesMotionAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.motion_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.motion_list)!!.adapter = devicesMotionAdapter

        devicesOverHeatingAdapter.setElements(overHeatingDevices)
        devicesOverHeatingAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.over_heating_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.over_heating_list)!!.adapter = devicesOverHeatingAdapter

        devicesOpenWindowAdapter.setElements(openWindowDevices)
        devicesOpenWindowAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.open_window_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.open_window_list)!!.adapter = devicesOpenWindowAdapter

        devicesOpenDoorAdapter.setElements(openDoorDevices)
        devicesOpenDoorAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.open_door_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.open_door_list)!!.adapter = devicesOpenDoorAdapter

        devicesAntifreezeAdapter.setElements(antifreezeDevices)
        devicesAntifreezeAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.antifreeze_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.antifreeze_list)!!.adapter = devicesAntifreezeAdapter

        devicesFailedAdapter.setElements(failedDevices)
        devicesFailedAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.failed_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.failed_list)!!.adapter = devicesFailedAdapter

        devicesLostAdapter.setElements(lostDevices)
        devicesLostAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.lost_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.lost_list)!!.adapter = devicesLostAdapter

        devicesLowBatteryAdapter.setElements(lowBatteryDevices)
        devicesLowBatteryAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.low_battery_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.low_battery_list)!!.adapter = devicesLowBatteryAdapter

        devicesPendingSyncAdapter.setElements(needsWakeUpDevices)
        devicesPendingSyncAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.pending_sync_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.pending_sync_list)!!.adapter = devicesPendingSyncAdapter

        devicesUncalibratedAdapter.setElements(needsCalibrationDevices)
        devicesUncalibratedAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.uncalibrated_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.uncalibrated_list)!!.adapter = devicesUncalibratedAdapter

        devicesUnassociatedAdapter.setElements(notAssociatedDevices)
        devicesUnassociatedAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.unassociated_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.unassociated_list)!!.adapter = devicesUnassociatedAdapter

        devicesPendingUpdateAdapter.setElements(updateAvailableDevices)
        devicesPendingUpdateAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.pending_update_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.pending_update_list)!!.adapter = devicesPendingUpdateAdapter

        devicesUpdatingAdapter.setElements(updatingDevices)
        devicesUpdatingAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.updating_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.updating_list)!!.adapter = devicesUpdatingAdapter

        devicesPendingMandatoryUpdateAdapter.setElements(updateMandatoryDevices)
        devicesPendingMandatoryUpdateAdapter.setListener(this)
        view?.findViewById<RecyclerView>(ViewIds.pending_mandatory_update_list)!!.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(ViewIds.pending_mandatory_update_list)!!.adapter = devicesPendingMandatoryUpdateAdapter
    }

    /**
     * Prunes overlapping devices first, so visibility reflects the final lists. A section's title
     * and list are then switched to VISIBLE when its list holds at least one DeviceModel. This
     * method only ever sets sections to VISIBLE and never hides one again. Non-device entries
     * alone do not reveal a section.
     */
    private fun updateSectionVisibility(){

        removeResolvedDevices()

        if (floodAlarmDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.flood_alarm_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.flood_alarm_list)!!.visibility = View.VISIBLE
        }

        if (smokeAlarmDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.smoke_alarm_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.smoke_alarm_list)!!.visibility = View.VISIBLE
        }

        if (gasAlarmDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.gas_alarm_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.gas_alarm_list)!!.visibility = View.VISIBLE
        }

        if (overHeatingDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.over_heating_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.over_heating_list)!!.visibility = View.VISIBLE
        }
        if (openWindowDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.open_window_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.open_window_list)!!.visibility = View.VISIBLE
        }
        if (openDoorDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.open_door_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.open_door_list)!!.visibility = View.VISIBLE
        }
        if (antifreezeDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.antifreeze_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.antifreeze_list)!!.visibility = View.VISIBLE
        }
        if (shockDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.shock_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.shock_list)!!.visibility = View.VISIBLE
        }
        if (motionDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.motion_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.motion_list)!!.visibility = View.VISIBLE
        }
        if (failedDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.failed_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.failed_list)!!.visibility = View.VISIBLE
        }
        if (failedDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.failed_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.failed_list)!!.visibility = View.VISIBLE
        }
        if (lostDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.lost_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.lost_list)!!.visibility = View.VISIBLE
        }
        if (lowBatteryDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.low_battery_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.low_battery_list)!!.visibility = View.VISIBLE
        }
        if (needsCalibrationDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.uncalibrated_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.uncalibrated_list)!!.visibility = View.VISIBLE
            // The calibrate-all button is shown only when none of the devices needing calibration
            // has the SLATS subtype. Example: two devices, one of them SLATS, give a non-empty
            // filter result, so the button is GONE. SLATS devices are calibrated one at a time
            // through their own screen in onDeviceClicked.
            view?.findViewById<TextView>(ViewIds.calibrate_all)!!.visibility = if (needsCalibrationDevices.filterIsInstance<DeviceModel>().filter { it.deviceInfoModel.deviceSubtype == DeviceInfoModel.DeviceSubtype.SLATS }.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The listener is set again on each refresh. It reads needsCalibrationDevices when
            // tapped, so the ids come from the list at click time. Because pruning has already
            // run, those ids cover only devices listed in this section.
            view?.findViewById<View>(ViewIds.calibrate_all)!!.setOnClickListener {
                replaceFragment(
                    R.id.menu_fragment_container,
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_calibrate_device
                        , title = getString(R.string.troubleshooting_calibrate_all_title)
                        , body = getString(R.string.troubleshooting_calibrate_all_body)
                        , buttonCenter = "CALIBRATE_ALL"
                        , deviceIds = extractDeviceIds(needsCalibrationDevices)
                    ),
                    "TroubleshootingGenericFragment"
                )
            }
        }
        if (notAssociatedDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.unassociated_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.unassociated_list)!!.visibility = View.VISIBLE
        }

        if (needsWakeUpDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.pending_sync_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.pending_sync_list)!!.visibility = View.VISIBLE
        }

        // update_all has no subtype condition and shows whenever this section has a device. Since
        // higher-ranked sections have already taken their devices, its ids exclude devices with an
        // available update that are listed elsewhere.
        if (updateAvailableDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.pending_update_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.pending_update_list)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(ViewIds.update_all)!!.visibility = View.VISIBLE
            // As with calibrate-all, extractDeviceIds runs inside the click lambda, so it reads
            // the list as it is when tapped.
            view?.findViewById<View>(ViewIds.update_all)!!.setOnClickListener {
                replaceFragment(
                    R.id.menu_fragment_container,
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_illustration_download_cloud
                        , title = getString(R.string.troubleshooting_update_all_title)
                        , body = getString(R.string.troubleshooting_update_all_body)
                        , buttonCenter = "UPDATE_ALL"
                        , deviceIds = extractDeviceIds(updateAvailableDevices)
                    ),
                    "TroubleshootingGenericFragment"
                )
            }
        }

        if (updatingDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.updating_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.updating_list)!!.visibility = View.VISIBLE
        }

        if (updateMandatoryDevices.any { it is DeviceModel }) {
            view?.findViewById<TextView>(ViewIds.pending_mandatory_update_title)!!.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.pending_mandatory_update_list)!!.visibility = View.VISIBLE
        }

        // Pops this screen when every list is empty after pruning. Unlike the section checks
        // above, this test counts every entry, not only DeviceModel ones.
        if(floodAlarmDevices.isEmpty()
            && smokeAlarmDevices.isEmpty()
            && gasAlarmDevices.isEmpty()
            && overHeatingDevices.isEmpty()
            && openWindowDevices.isEmpty()
            && openDoorDevices.isEmpty()
            && antifreezeDevices.isEmpty()
            && shockDevices.isEmpty()
            && motionDevices.isEmpty()
            && failedDevices.isEmpty()
            && lostDevices.isEmpty()
            && lowBatteryDevices.isEmpty()
            && needsCalibrationDevices.isEmpty()
            && notAssociatedDevices.isEmpty()
            && needsWakeUpDevices.isEmpty()
            && updateAvailableDevices.isEmpty()
            && updatingDevices.isEmpty()
            && updateMandatoryDevices.isEmpty()
        ) popBackStackCount(1)
    }

    /**
     * Collects the ids of DeviceModel entries in list order and skips all other entries. An empty
     * list gives an empty result, and a device listed twice gives its id twice.
     */
    private fun extractDeviceIds(list: ArrayList<Element>) : ArrayList<String> {
        val ids = ArrayList<String>()
        list.forEach {
            if(it is DeviceModel){
                ids.add(it.id)
            }
        }
        return ids
    }

    /**
     * Called by DeviceTroubleshootingFragment through BackRequestListener. It pops one back-stack
     * entry, the same step taken when all issue lists are empty.
     */
    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    /**
     * One adapter per section, each injected as its own field. setupRecyclerViews pairs each
     * adapter with one issue list and one RecyclerView id.
     */
    @Inject
    lateinit var devicesFloodAlarmAdapter : DeviceElementAdapter
    @Inject
    lateinit var devicesSmokeAlarmAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesGasAlarmAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesShockAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesMotionAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesOverHeatingAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesOpenWindowAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesOpenDoorAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesAntifreezeAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesFailedAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesLostAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesLowBatteryAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesUncalibratedAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesUnassociatedAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesPendingSyncAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesPendingUpdateAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesUpdatingAdapter: DeviceElementAdapter
    @Inject
    lateinit var devicesPendingMandatoryUpdateAdapter: DeviceElementAdapter

    /**
     * Chooses the troubleshooting screen from the first entry of deviceIssuesWithHighestSeverity
     * and does nothing when that list is empty. This ordering comes from the device model, not
     * from the section priority in removeResolvedDevices.
     */
    override fun onDeviceClicked(deviceModel: DeviceModel) {
        val issue = deviceModel.deviceIssuesWithHighestSeverity
        if (issue.isNotEmpty()){
            val fragment = when (issue[0]) {
                // The low battery screen adds a footer whose text names the device and whose link
                // id comes from UserScalesView for this device's battery manual.
                DeviceModel.DeviceIssues.LOW_BATTERY -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_replace_battery
                        , title = getString(R.string.troubleshooting_device_low_battery_title)
                        , body = getString(R.string.troubleshooting_device_low_battery_body)
                        , footer = TroubleShootingFooter(
                        footerString = getString(R.string.troubleshooting_change_battery_to, deviceModel.name)
                        , footerUrlId = UserScalesView.getBatteryManualResId(deviceModel)
                    )
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                // FAILED picks its screen by technology. ZWAVE opens TroubleshootingFragment with
                // the re-include and mesh rows. WIFI opens a generic screen with no icon and no
                // device ids. Any other technology logs and returns without navigating. This
                // branch navigates by itself and returns, so the shared replaceFragment at the end
                // is never reached for FAILED.
                DeviceModel.DeviceIssues.FAILED -> {
                    when (deviceModel.deviceInfoModel.deviceTech) {
                        DeviceTechnology.ZWAVE -> TroubleshootingFragment.create(
                            troubleshootingType = "TYPE_DEVICE",
                            title = getString(R.string.device_failed),
                            text = getString(R.string.inclusion_failed_body_1),
                            troubleshootingElementList = buildMenuRows(DeviceModel.DeviceIssues.FAILED, deviceModel),
                            deviceId = deviceModel.id,
                        )

                        DeviceTechnology.WIFI -> TroubleshootingGenericFragment.create(
                            screenTitle = getString(R.string.troubleshooting_title),
                            icon = null,
                            title = getString(R.string.troubleshooting_device_exclude_title),
                            body = getString(R.string.troubleshooting_device_exclude_body)
                        )
                        else -> {
                            if (Log.isLoggable(loggerTag, Log.INFO)) {
                                Log.i(loggerTag, "No troubleshooting supported")
                            }
                            // Returns from onDeviceClicked entirely, so the let below does not
                            // run.
                            return
                        }
                    }.let { fragment -> replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment") }
                    return
                }
                // The lost-device rows depend on the device's technology; buildMenuRows builds
                // them.
                DeviceModel.DeviceIssues.LOST_DEVICE -> {
                    TroubleshootingFragment.create(
                        troubleshootingType = "TYPE_DEVICE",
                        title = getString(R.string.troubleshooting_device_lost_title),
                        text = getString(R.string.troubleshooting_device_lost_message),
                        troubleshootingElementList = buildMenuRows(DeviceModel.DeviceIssues.LOST_DEVICE, deviceModel),
                        deviceId = deviceModel.id,
                    )
                }
                // The title, body and both button actions are computed by UserScalesView from this
                // device.
                DeviceModel.DeviceIssues.NOT_ASSOCIATED -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_device_not_associated
                        , title = UserScalesView.getAssociationTitle(requireContext(), deviceModel)
                        , body = UserScalesView.getAssociationBody(requireContext(), deviceModel)
                        , buttonLeft = UserScalesView.getAssociateAction(deviceModel)
                        , buttonRight = UserScalesView.getCreateExperienceAction(deviceModel)
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                // SLATS devices go to a dedicated calibration fragment under their own back-stack
                // tag and return early. Every other subtype gets the generic screen with the
                // CALIBRATE action.
                DeviceModel.DeviceIssues.NEEDS_CALIBRATION -> {
                    if (deviceModel.deviceInfoModel.deviceSubtype == DeviceInfoModel.DeviceSubtype.SLATS) {
                        replaceFragment(
                            R.id.menu_fragment_container,
                            SlatsCalibrationFragment.newInstance(deviceModel),
                            "DeviceSlatsCalibrationFragment"
                        )
                        return
                    } else TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_calibrate_device
                        , title = getString(R.string.troubleshooting_device_calibration_title)
                        , body = getString(R.string.troubleshooting_device_calibration_body)
                        , buttonCenter = "CALIBRATE"
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                DeviceModel.DeviceIssues.UPDATE_AVAILABLE -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_illustration_download_cloud
                        , title = getString(R.string.troubleshooting_device_update_available_title)
                        , body = getString(R.string.troubleshooting_device_update_available_body)
                        , buttonCenter = "UPDATE"
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                // Uses the same UPDATE action and icon as UPDATE_AVAILABLE; only the title and
                // body strings differ.
                DeviceModel.DeviceIssues.UPDATE_MANDATORY -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_illustration_download_cloud
                        , title = getString(R.string.troubleshooting_device_mandatory_update_title)
                        , body = getString(R.string.troubleshooting_device_mandatory_update_body)
                        , buttonCenter = "UPDATE"
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                // The updating screen passes no button, footer or screen action.
                DeviceModel.DeviceIssues.UPDATING -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_update
                        , title = getString(R.string.troubleshooting_device_updating_title)
                        , body = getString(R.string.troubleshooting_device_updating_body)
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                // The flood, smoke and gas alarm screens carry a footer with a disarm label and a
                // numeric second argument instead of a center button: 1001 here, 1002 for smoke
                // and 1003 for gas.
                DeviceModel.DeviceIssues.FLOOD_ALARM -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_flood_alarm_troubleshooting
                        , title = getString(R.string.troubleshooting_flood_alarm_title)
                        , body = getString(R.string.troubleshooting_flood_alarm_body)
                        , deviceIds = arrayListOf(deviceModel.id)
                        , footer = TroubleShootingFooter(
                        getString(R.string.troubleshooting_flood_alarm_disarm_button)
                        , 1001
                    )
                    )
                }
                DeviceModel.DeviceIssues.SMOKE_ALARM -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_smoke_alarm_troubleshooting
                        , title = getString(R.string.troubleshooting_smoke_alarm_title)
                        , body = getString(R.string.troubleshooting_smoke_alarm_body)
                        , deviceIds = arrayListOf(deviceModel.id)
                        , footer = TroubleShootingFooter(
                        getString(R.string.troubleshooting_smoke_alarm_disarm_button)
                        , 1002
                    )
                    )
                }
                DeviceModel.DeviceIssues.GAS_ALARM -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_gas_alarm_troubleshooting
                        , title = getString(R.string.troubleshooting_gas_alarm_title)
                        , body = getString(R.string.troubleshooting_gas_alarm_body)
                        , deviceIds = arrayListOf(deviceModel.id)
                        , footer = TroubleShootingFooter(
                        getString(R.string.troubleshooting_gas_alarm_disarm_button)
                        , 1003
                    )
                    )
                }
                // Shock, motion, over-heating, open window, open door and antifreeze each pass
                // their own buttonCenter action string. The last four of them show no icon.
                DeviceModel.DeviceIssues.SHOCK_ALARM -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_intrusion_alarm_troubleshooting
                        , title = getString(R.string.troubleshooting_shock_alarm_title)
                        , body = getString(R.string.troubleshooting_shock_alarm_body)
                        , buttonCenter = "CLEAR_SHOCK_EVENT_ALARM"
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                DeviceModel.DeviceIssues.MOTION_ALARM -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_intrusion_alarm_troubleshooting
                        , title = getString(R.string.troubleshooting_motion_alarm_title)
                        , body = getString(R.string.troubleshooting_motion_alarm_body)
                        , buttonCenter = "CLEAR_MOTION_EVENT_ALARM"
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                DeviceModel.DeviceIssues.OVER_HEATING_ALARM -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = null
                        , title = getString(R.string.troubleshooting_over_heating_alarm_title)
                        , body = getString(R.string.troubleshooting_over_heating_alarm_body)
                        , buttonCenter = "CLEAR_OVER_HEATING_ALARM_ID"
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                DeviceModel.DeviceIssues.OPEN_WINDOW_ALARM -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = null
                        , title = getString(R.string.troubleshooting_open_window_alarm_title)
                        , body = getString(R.string.troubleshooting_open_window_alarm_body)
                        , buttonCenter = "CLEAR_OPEN_WINDOW_ALARM_ID"
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                DeviceModel.DeviceIssues.OPEN_DOOR_ALARM -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = null
                        , title = getString(R.string.troubleshooting_open_door_alarm_title)
                        , body = getString(R.string.troubleshooting_open_door_alarm_body)
                        , buttonCenter = "CLEAR_OPEN_DOOR_ALARM_ID"
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                DeviceModel.DeviceIssues.ANTIFREEZE_ALARM -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = null
                        , title = getString(R.string.troubleshooting_antifreeze_alarm_title)
                        , body = getString(R.string.troubleshooting_antifreeze_alarm_body)
                        , buttonCenter = "CLEAR_ANTIFREEZE_ALARM_ID"
                        , deviceIds = arrayListOf(deviceModel.id)
                    )
                }
                // The wake-up screen is the only one that passes screenAction, and it has no
                // button or footer.
                DeviceModel.DeviceIssues.NEEDS_WAKE_UP -> {
                    TroubleshootingGenericFragment.create(
                        screenTitle = getString(R.string.troubleshooting_title)
                        , icon = R.drawable.ic_needs_wake_up
                        , title = getString(R.string.device_needs_wake_up_title)
                        , body = getString(R.string.device_needs_wake_up_body)
                        , deviceIds = arrayListOf(deviceModel.id)
                        , screenAction = "CHECK_WAKED_UP"
                    )
                }
                else -> return
            }
            // Reached by every branch that yields a fragment. FAILED and SLATS calibration
            // navigate on their own and return before this line, and any issue not matched above
            // returns without navigating. Every screen here uses the same back-stack tag.
            replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
        }
    }
}
