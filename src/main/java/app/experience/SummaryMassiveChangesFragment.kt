/*
 * A screen that applies one bulk device setting (beacon, fade-in, fade-out, LED in repose or
 * blocked) to a chosen set of rooms and devices. initViews reads the title and setting type from
 * the arguments, builds a single editor into fields_layout, and wires the room and device pickers,
 * whose callbacks refill the lists in massiveConfigModel. Editor callbacks store the choice in
 * selectedValue, isOn and level, and the apply button sends it to the presenter as one typed
 * model, with the other four left null. showLoading starts a timer that asks the presenter for
 * progress every five seconds. showBulkChanges draws that progress and stops the timer once the
 * state is "idle", and showError also stops it.
 */
package app.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.data.providers.BulkChangesRepositoryContract
import app.database.InstallationRepository
import app.dialog.ApiErrorHelper
import app.dialog.AppDialogs
import app.dialog.InstallationView
import app.dialog.ViewStyler
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.Grouping
import app.elements.group.GroupingType
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import app.device.ui.ExperienceConfigView
import app.selection.DeviceSelectionFragment
import app.selection.ItemSelectionFragment
import app.session.BulkConfigurationSession
import app.ui.dialog.ToolbarBuilder
import app.ui.view.showToast
import com.selranex.walia.R
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.UnitId
import com.selranex.walia.data.model.DeviceConfigPickerValue
import com.selranex.walia.data.model.DeviceExposedConfigsBeaconModel
import com.selranex.walia.data.model.DeviceExposedConfigsBlockedModel
import com.selranex.walia.data.model.DeviceExposedConfigsFadeInModel
import com.selranex.walia.data.model.DeviceExposedConfigsFadeOutModel
import com.selranex.walia.data.model.DeviceExposedConfigsLedInReposeModel
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.MassiveConfigsModel
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceSwitchConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceSwitchSliderConfig
import com.selranex.walia.data.network.advanceconfigurations.NumericListElement
import com.selranex.walia.data.network.vellania.ApiBulkChanges
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.advanceconfigcomponent.BaseConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.DeviceSwitchSliderView
import com.selranex.walia.ui.advanceconfigcomponent.PickerValueConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.SwitchConfigModule
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import io.realm.Realm
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_summary_massive_changes.*
import models.RoomItem
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

/**
 * The presenter calls back through ScreenView (showLoading, showBulkChanges, showError). The
 * editor module calls back through ConfigModuleListener and ListItemSelectedCallback. The room and
 * device pickers call back through the selection listeners.
 */
class SummaryMassiveChangesFragment : Hilt_SummaryMassiveChangesFragment(), ScreenView, BaseConfigModule.ConfigModuleListener,
    ConfigPickerFragment.ListItemSelectedCallback, DeviceTroubleshootingFragment.BackRequestListener,
    ItemSelectionFragment.ItemSelectionListener, DeviceSelectionFragment.DeviceSelectionListener {

    @Inject
    internal lateinit var presenter: ExperienceConfigView<ScreenView, BulkChangesRepositoryContract>

    /**
     * Holds the selected rooms and devices and the setting type. It is kept across view
     * recreation, so selections survive a trip to the picker fragments.
     */
    private lateinit var massiveConfigModel: MassiveConfigsModel
    private var toolbarTitle: String = ""
    /**
     * Read from the arguments in initViews, and decides which editor, device filter and request
     * model are used.
     */
    private lateinit var massiveConfigType: MassiveConfigsModel.MassiveConfigTypes
    /**
     * Picker value chosen for fade-in or fade-out. It stays empty until the user picks an option.
     */
    private var selectedValue = ""
    /**
     * Slider level for the beacon setting, cut to an Int when the request model is built.
     */
    private var level: Double = 0.0
    private var isOn: Boolean = false
    /**
     * After showConfigEditor this list holds exactly one module, which is why the code elsewhere
     * reaches for index 0.
     */
    private var configComponents = ArrayList<BaseConfigModule>()
    private var isApplying: Boolean = false
    /**
     * Set once the bulk job reports "idle". While it is true the toolbar is built without a back
     * arrow.
     */
    private var isDone: Boolean = false
    /**
     * Timer created in showLoading. It is cancelled when the job finishes, on error and in
     * onDestroy.
     */
    private var refreshTimer: Timer? = null



    /**
     * Replaces the device selection with the picker's result. Unlike room selection, this does not
     * prune anything.
     */
    override fun onItemsSelected(selection: ArrayList<Element>) {
        massiveConfigModel.devicesList.clear()
        massiveConfigModel.devicesList.addAll(selection)
    }

    /**
     * Replaces the room selection, then drops any selected device whose room is no longer in it.
     */
    override fun onItemsSelected2(selection: ArrayList<RoomItem>) {
        massiveConfigModel.roomList.clear()
        massiveConfigModel.roomList.addAll(selection)
        pruneDevices()
    }

    /**
     * Pops one back-stack entry. The toolbar back arrow also ends up here through onBackClicked.
     */
    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun showBulkChanges(apiBulkChanges: ApiBulkChanges) {
        progress_bar.visibility = View.VISIBLE
        // Integer percentage of devices processed. For example, device 3 of 8 gives 300 / 8 = 37.
        progress_bar.progress = (apiBulkChanges.currentDevice * 100) / apiBulkChanges.totalDevices

        // "idle" marks the end of the job. From then on the apply button becomes a finish button
        // that leaves the screen, the inputs are unlocked again and polling stops.
        if (apiBulkChanges.state == "idle") {
            isDone = true
            // With isDone now true, this rebuilds the toolbar without the back arrow.
            showProgressDialog()
            summary_status_text_view.visibility = View.VISIBLE
            summary_status_text_view.text = getString(R.string.summary_massive_changes_completed)
            progress_bar.progress = 100

            ViewStyler.setEnabledWithAlpha(next_button, true)
            next_button.text = getString(R.string.summary_massive_finish_button)
            next_button.setOnClickListener { popBackStackCount(1) }
            ViewStyler.setEnabledWithAlpha(configComponents[0], true)
            ViewStyler.setEnabledWithAlpha(bulk_changes_rooms_layout, true)
            ViewStyler.setEnabledWithAlpha(bulk_changes_devices_layout, true)
            hideSpinner()
            refreshTimer?.cancel()
            // Devices that failed are listed by name in a separate dialog after completion.
            if (apiBulkChanges.errors.devices.size > 0) {
                showErrors(ApiErrorHelper.toArrayList(apiBulkChanges.errors.devices))
            }
        }

    }

    /**
     * The passed title, message and navigation are not used: a fixed "incomplete" dialog is shown
     * instead. Polling stops before the dialog appears.
     */
    override fun showError(
        error: ApiErrorResponse,
        errorTitle: Int?,
        errorMessage: Int?,
        navigation: OnErrorNavigation?,
        listener: ErrorDialogListener?
    ) {
        hideSpinner()
        refreshTimer?.cancel()

        AppDialogs.showErrorDialog(context, getString(R.string.message_title_error),
            getString(R.string.summary_massive_changes_incomplete),
            getString(R.string.generic_ok),
            object: ErrorDialogListener {
                // Unlocks the inputs and restores the apply label. The button still has the
                // listener from bindNextButton, so pressing it sends the same request again.
                override fun onRetry() {
                    ViewStyler.setEnabledWithAlpha(next_button, true)
                    ViewStyler.setEnabledWithAlpha(configComponents[0], true)
                    ViewStyler.setEnabledWithAlpha(bulk_changes_rooms_layout, true)
                    ViewStyler.setEnabledWithAlpha(bulk_changes_devices_layout, true)
                    next_button.text = getString(R.string.apply_button)

                    progress_bar.visibility = View.INVISIBLE
                }

                override fun onDismiss() {

                }

            })

    }

    companion object {
        /**
         * Stores the title and setting type under the keys that initViews reads. Both must be
         * present, because initViews casts them to non-null types.
         */
        fun newInstance(
            toolbarTitle: String,
            massiveConfigType: MassiveConfigsModel.MassiveConfigTypes
        ) =
                SummaryMassiveChangesFragment().apply {
                    arguments = Bundle(1).apply {
                        putString("TOOLBAR_TITLE", toolbarTitle)
                        putSerializable("MASSIVE_CONFIG_TYPE", massiveConfigType)
                    }
                }
    }

    /**
     * Shows the loading image and spins it with the spin_animation resource.
     */
    private fun showSpinner() {
        loading_imageView.visibility = View.VISIBLE
        loading_imageView.startAnimation(
            android.view.animation.AnimationUtils.loadAnimation(attachedHost, R.anim.spin_animation)
        )
    }

    private fun hideSpinner() {
        loading_imageView.visibility = View.INVISIBLE
        // Cancels any running animation so the hidden image stops spinning.
        loading_imageView?.let { it.animation?.cancel() }
    }

    /**
     * Called by the switch or slider editor. A null level becomes 0.0, and isOn is true only for
     * the exact value "on". Resetting isDone brings back the toolbar's back arrow, and the
     * progress panel is hidden until the next apply.
     */
    override fun onConfigSelected(deviceConfig: DeviceConfig) {
        level = deviceConfig.level ?: 0.0
        isOn = (deviceConfig.value == "on")
        next_button.text = getString(R.string.apply_button)
        isDone = false
        showProgressDialog()
        massive_configuration_layout.visibility = View.GONE
        progress_bar.progress = 0
        bindNextButton()
    }

    override fun onOptionPicked(item: DeviceConfigPickerValue?, label: String) {
        // A null item leaves selectedValue empty, so the rebuilt picker shows no value.
        selectedValue = item?.value ?: ""
        // The editor is rebuilt so the new picker is created with the chosen value.
        showConfigEditor()
        next_button.text = getString(R.string.apply_button)
        massive_configuration_layout.visibility = View.GONE
        progress_bar.progress = 0
        bindNextButton()
    }


    /**
     * Shows the progress panel with a "checking" text, locks the editor and starts the spinner
     * before polling begins.
     */
    override fun showLoading() {
        massive_configuration_layout.visibility = View.VISIBLE
        progress_bar.visibility = View.VISIBLE
        summary_status_text_view.visibility = View.VISIBLE
        summary_status_text_view.text = getString(R.string.massive_configuration_checking)
        fields_layout.isEnabled = false

        ViewStyler.setEnabledWithAlpha(configComponents[0], false)
        showSpinner()

        val timer = Timer()
        refreshTimer = timer
        // The first poll runs after 5000 ms and then every 5000 ms on the Timer's own background
        // thread, not on the main thread.
        timer.scheduleAtFixedRate(object: TimerTask() {
            override fun run() {
                presenter.onSaveExperience()
            }
        }, 5000, 5000)
    }

    /**
     * Rebuilds the toolbar with the current title. The back arrow is added only while the job is
     * not done.
     */
    override fun showProgressDialog() {
        if (!isDone) {
            attachedHost?.let {
                ToolbarBuilder(it)
                        .setActivity(it)
                        .setTitle(toolbarTitle)
                        .setNavigationIcon(R.drawable.ic_back_arrow) { view -> onBackClicked(view) }
                        .inflateToolbar()
            }
        } else {
            attachedHost?.let {
                ToolbarBuilder(it)
                        .setActivity(it)
                        .setTitle(toolbarTitle)
                        .inflateToolbar()
            }
        }
    }

    /**
     * Returns a model only when the given type is the screen's type, otherwise null.
     * bindNextButton asks for all five types, so exactly one argument ends up non-null. For
     * example, BEACON with isOn true and level 42.7 gives DeviceExposedConfigsBeaconModel(true,
     * 42).
     */
    private fun createConfigModel(type: MassiveConfigsModel.MassiveConfigTypes): Any? {
        var module: Any? = null
        if (massiveConfigType == type) {
            when (type) {
                MassiveConfigsModel.MassiveConfigTypes.BEACON -> {
                    module = DeviceExposedConfigsBeaconModel(isOn, level.toInt())
                }
                MassiveConfigsModel.MassiveConfigTypes.FADE_IN -> {
                    module = DeviceExposedConfigsFadeInModel(selectedValue)
                }
                MassiveConfigsModel.MassiveConfigTypes.FADE_OUT -> {
                    module = DeviceExposedConfigsFadeOutModel(selectedValue)
                }
                MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE -> {
                    module = DeviceExposedConfigsLedInReposeModel(isOn)
                }
                MassiveConfigsModel.MassiveConfigTypes.BLOCKED -> {
                    module = DeviceExposedConfigsBlockedModel(isOn)
                }
            }
        }
        return module
    }

    private fun showConfigEditor() {
        // Without a context no editor can be built, so the current one is left as it is.
        val context = context ?: return

        // Clearing both the list and the layout keeps a single editor in place when this runs
        // again after a pick.
        configComponents.clear()
        fields_layout.removeAllViews()

        // The when covers all five types, so a new type must get its own branch here and in
        // createConfigModel.
        val newView = when(massiveConfigType) {
            MassiveConfigsModel.MassiveConfigTypes.FADE_IN -> {
                // Fade-in and fade-out share the same picker, in seconds, over buildTimeOptions. A
                // null value means nothing has been picked yet.
                val config = DeviceConfig(
                    type = MassiveConfigsModel.MassiveConfigTypes.FADE_IN.name,
                    defaultName = toolbarTitle,
                    magnitude = MagnitudeId.TIME.label,
                    unit = UnitId.SEC.label,
                    value = if (selectedValue.isNotEmpty()) {
                        selectedValue
                    } else null,
                    numericList = buildTimeOptions()
                )
                PickerValueConfigModule(context, this, config, this, userScale = MagnitudeId.TIME.label)
            }
            MassiveConfigsModel.MassiveConfigTypes.FADE_OUT -> {
                val config = DeviceConfig(
                    type = MassiveConfigsModel.MassiveConfigTypes.FADE_OUT.name,
                    defaultName = toolbarTitle,
                    magnitude = MagnitudeId.TIME.label,
                    unit = UnitId.SEC.label,
                    value = if (selectedValue.isNotEmpty()) {
                        selectedValue
                    } else null,
                    numericList = buildTimeOptions()
                )
                PickerValueConfigModule(context, this, config, this, userScale = MagnitudeId.TIME.label)
            }
            MassiveConfigsModel.MassiveConfigTypes.BEACON -> {
                // The beacon uses a switch with a slider, labelled with the beacon intensity
                // string and shown in percent.
                val config = DeviceConfig(
                    type = MassiveConfigsModel.MassiveConfigTypes.BEACON.name,
                    defaultName = getString(R.string.config_beacon_intensity),
                    switchSlider = DeviceSwitchSliderConfig("on", "off", 0.0, 100.0, 1.0, 0),
                    unit = UnitId.PERCENT.label
                )
                DeviceSwitchSliderView(context, config, this, userScale = MagnitudeId.PERCENTAGE.label)
            }
            MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE -> {
                // LED in repose and blocked use a plain on/off switch, reported back through
                // onConfigSelected.
                val config = DeviceConfig(
                    type = MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE.name,
                    defaultName = toolbarTitle,
                    switch = DeviceSwitchConfig("on", "off")
                )
                SwitchConfigModule(context, config, this)
            }
            MassiveConfigsModel.MassiveConfigTypes.BLOCKED -> {
                val config = DeviceConfig(
                    type = MassiveConfigsModel.MassiveConfigTypes.BLOCKED.name,
                    defaultName = toolbarTitle,
                    switch = DeviceSwitchConfig("on", "off")
                )
                SwitchConfigModule(context, config, this)
            }
        }
        configComponents.add(newView)
        fields_layout.addView(newView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a bulk configuration session event, but only when a context is available.
        context?.let {
            AnalyticsTracker.logSingleSessionEvent(it, BulkConfigurationSession(it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_summary_massive_changes, container, false)
    }

    override fun initViews() {
        presenter.attachView(this)
        // Paired with the CalibrationStoppedEvent posted in onDestroy.
        EventBus.getDefault().post(CalibrationStartedEvent())

        // Both casts throw if the arguments are missing, so the fragment must be built through
        // newInstance.
        toolbarTitle = arguments?.get("TOOLBAR_TITLE") as String
        massiveConfigType = arguments?.get("MASSIVE_CONFIG_TYPE") as MassiveConfigsModel.MassiveConfigTypes

        if (!this::massiveConfigModel.isInitialized) {
            massiveConfigModel = MassiveConfigsModel()
        }
        massiveConfigModel.configType = massiveConfigType

        showConfigEditor()

        // The room picker gets the rooms that hold eligible devices, plus the current room
        // selection.
        bulk_changes_rooms_layout.setOnClickListener {
            replaceFragment(
                R.id.menu_fragment_container,
                ItemSelectionFragment.create(
                    getString(R.string.massive_changes_select_rooms),
                    collectRoomsForDevices(),
                    collectAllRooms(),
                    true,
                    getString(R.string.installation_rooms),
                    null,
                    false
                ).setListener(this@SummaryMassiveChangesFragment),
                "MultipleRoomSelectionFragment"
            )
        }

        // The device picker gets the eligible devices in the selected rooms, plus the current
        // device selection.
        bulk_changes_devices_layout.setOnClickListener {
            replaceFragment(
                R.id.menu_fragment_container,
                DeviceSelectionFragment.create(
                    getString(R.string.massive_changes_select_devices),
                    buildChangesRequest(true),
                    collectDevices(),
                    true,
                    null,
                    null,
                    false,
                    getString(R.string.massive_changes_select_rooms)
                ).setListener(this@SummaryMassiveChangesFragment),
                "MultipleDeviceSelectionFragment"
            )
        }

        bindNextButton()
        // Apply stays disabled until at least one device is selected.
        ViewStyler.setEnabledWithAlpha(next_button, massiveConfigModel.devicesList.isNotEmpty())
    }

    private fun onBackClicked(view: View) {
        // Hides the soft keyboard before leaving, so it does not stay open over the previous
        // screen.
        attachedHost?.currentFocus?.let { hideSoftInput(it) }
        onBackRequested2()
    }

    /**
     * Device ids in selection order, as sent to the presenter.
     */
    private fun collectDeviceIds(): ArrayList<String> {
        val deviceIds: ArrayList<String> = ArrayList()
        massiveConfigModel.devicesList.forEach {
            deviceIds.add(it.id)
        }
        return deviceIds
    }

    /**
     * Returns a copy, so the picker cannot change the selection list directly.
     */
    private fun collectDevices(): ArrayList<Element> {
        val devices: ArrayList<Element> = ArrayList()
        massiveConfigModel.devicesList.forEach {
            devices.add(it)
        }
        return devices
    }

    /**
     * Uses all eligible devices, whatever rooms are selected, and returns each room that holds one
     * of them. For example, devices in rooms A, A and B plus one with no room give A, default and
     * B, in order of first appearance.
     */
    private fun collectRoomsForDevices(): ArrayList<RoomItem> {
        var defaultRoomAdded = false
        val devices = buildChangesRequest(false)
        val addedRooms = ArrayList<String>()
        val selectableRooms = ArrayList<RoomItem>()
        devices.forEach {
            if (it is DeviceModel) {
                // A device without a room belongs to the default room, which is offered only once
                if (it.roomId == null && !defaultRoomAdded) {
                    val defaultRoom = InstallationView.getDefaultRoom(attachedHost)
                    selectableRooms.add(RoomItem(defaultRoom.id, defaultRoom.name, defaultRoom.type))
                    defaultRoomAdded = true
                }

                // Every device scans all rooms of the installation. addedRooms makes sure a room
                // matched by several devices is added once.
                InstallationRepository(Realm.getDefaultInstance()).getRooms(presenter.getInstallationId()).forEach { realmRoom ->
                    if (!addedRooms.contains(it.roomId) && it.roomId == realmRoom.id) {
                        selectableRooms.add(RoomItem(realmRoom.id, realmRoom.name, realmRoom.type))
                        addedRooms.add(it.roomId ?: "")
                    }
                }
            }
        }
        return selectableRooms
    }

    /**
     * Builds a single filter for devices that support the current setting (the matching flag is
     * true, the others null) and are READY or SLEEPING. The filter is limited to the selected room
     * keys only when onlyRoomDevices is true. The result is grouped by room and flattened back
     * into a list of elements.
     */
    private fun buildChangesRequest(onlyRoomDevices: Boolean): ArrayList<Element> {
        val roomIds = ArrayList<String>()
        massiveConfigModel.roomList.forEach {
            // Every selected room must have a key, or this throws.
            roomIds.add(it.key!!)
        }

        val elements = InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(presenter.getInstallationId())
        val filters = arrayListOf(
            ElementsFilter(
                ElementType.DEVICE,
                if (onlyRoomDevices) roomIds else null,
                DeviceFilter(
                    beacon = if (massiveConfigType == MassiveConfigsModel.MassiveConfigTypes.BEACON) true else null,
                    fadeIn = if (massiveConfigType == MassiveConfigsModel.MassiveConfigTypes.FADE_IN) true else null,
                    fadeOut = if (massiveConfigType == MassiveConfigsModel.MassiveConfigTypes.FADE_OUT) true else null,
                    ledInRepose = if (massiveConfigType == MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE) true else null,
                    blockedModel = if (massiveConfigType == MassiveConfigsModel.MassiveConfigTypes.BLOCKED) true else null,
                    statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY, DeviceInfoModel.DeviceStatus.SLEEPING)
                )
            )
        )

        return DisplayItemMapper.toElements(ElementGrouper.buildGroups(context, elements, filters = filters, grouping = Grouping(GroupingType.ROOMS)))
    }

    // Seconds 0..9 one by one, then 10..60 in steps of 5
    private fun buildTimeOptions(): ArrayList<NumericListElement> {
        val entries = ArrayList<NumericListElement>()
        for (index in 0 until 10) {
            entries.add(
                NumericListElement(
                    key = index.toDouble(),
                    value = "$index"
                )
            )
        }

        for (index in 10..60 step 5) {
            entries.add(
                NumericListElement(
                    key = index.toDouble(),
                    value = "$index"
                )
            )
        }
        return entries
    }

    /**
     * Copy of the room selection, passed to the room picker as the rooms already chosen.
     */
    private fun collectAllRooms(): ArrayList<RoomItem> {
        val allRooms = ArrayList<RoomItem>()
        massiveConfigModel.roomList.forEach {
            allRooms.add(it)
        }
        return allRooms
    }

    // Drops selected devices whose room is no longer selected
    private fun pruneDevices() {
        // Works over a copy, so devices can be removed from the real list while it is being
        // walked.
        val myDevices = ArrayList<Element>()
        massiveConfigModel.devicesList.forEach {
            myDevices.add(it)
        }

        myDevices.forEach { device ->
            var roomExists = false
            massiveConfigModel.roomList.forEach {
                // The device is kept if its roomId, or the default room id when it has none,
                // equals the key of any selected room.
                if ((device.roomId ?: InstallationView.getDefaultRoom(attachedHost).id) == it.key) {
                    roomExists = true
                    // This leaves only the current lambda call, so the loop over the remaining
                    // rooms goes on, but roomExists stays true.
                    return@forEach
                }
            }

            if (!roomExists) {
                massiveConfigModel.devicesList.remove(device)
            }
        }

        // Tells the user the device list changed when any device was dropped. For example, 5
        // devices before and 3 after shows the toast for 4000 ms. The host must be a MainActivity.
        if (myDevices.size > massiveConfigModel.devicesList.size) {
            (attachedHost as MainActivity).showToast(
                R.string.massive_changes_devices_list_modified,
                4000L
            )
        }
    }

    /**
     * Locks the inputs and sends the selected device ids, the type value and the five models. Only
     * the model for the screen's type is non-null. The inputs are unlocked again by
     * showBulkChanges at "idle" or by the retry in showError.
     */
    private fun bindNextButton() {
        next_button.setOnClickListener {
            summary_status_text_view.visibility = View.INVISIBLE
            progress_bar.visibility = View.INVISIBLE

            ViewStyler.setEnabledWithAlpha(next_button, false)
            ViewStyler.setEnabledWithAlpha(bulk_changes_rooms_layout, false)
            ViewStyler.setEnabledWithAlpha(bulk_changes_devices_layout, false)
            isApplying = true
            presenter.saveExperienceConfigs(
                collectDeviceIds(),
                massiveConfigType.value,
                createConfigModel(MassiveConfigsModel.MassiveConfigTypes.FADE_IN) as DeviceExposedConfigsFadeInModel?,
                createConfigModel(MassiveConfigsModel.MassiveConfigTypes.FADE_OUT) as DeviceExposedConfigsFadeOutModel?,
                createConfigModel(MassiveConfigsModel.MassiveConfigTypes.BEACON) as DeviceExposedConfigsBeaconModel?,
                createConfigModel(MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE) as DeviceExposedConfigsLedInReposeModel?,
                createConfigModel(MassiveConfigsModel.MassiveConfigTypes.BLOCKED) as DeviceExposedConfigsBlockedModel?
            )
        }
    }

    /**
     * Turns the failed device ids into names by matching them against the installation's devices.
     * Ids with no match are skipped, and a null name is shown as an empty line.
     */
    private fun showErrors(deviceIds: ArrayList<String>) {
        val names = ArrayList<String>()
        InstallationRepository(Realm.getDefaultInstance()).getDevices(presenter.getInstallationId()).forEach {
            deviceIds.forEach { errorId ->
                if (it.id == errorId) {
                    names.add(it.name ?: "")
                }
            }
        }

        AppDialogs.showErrorDialog(attachedHost, null, message = buildErrorMessage(names), buttonText = getString(R.string.general_accept))
    }

    /**
     * Puts each name on its own line after the header text. For example, ["Lamp", "Door"] gives
     * the header, a space, then " \nLamp \nDoor".
     */
    private fun buildErrorMessage(names: ArrayList<String>): String {
        var message = ""
        names.forEach {
            message += " \n$it"
        }

        return "${getString(R.string.massive_changes_finish_with_errors)} $message"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling so the presenter is no longer called after the fragment is gone.
        refreshTimer?.cancel()
        EventBus.getDefault().post(CalibrationStoppedEvent())
    }


}
