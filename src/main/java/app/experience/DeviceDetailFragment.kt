/*
 * Shows and edits one device: initViews loads it from the fragment arguments or the local Realm
 * store, fills the name, icon, room, association, sensors, set-point and scheduler rows, and
 * embeds a module view built by DeviceMapper. Name, icon and room edits are not written here; they
 * are handed to the presenter as pending data under the keys "name", "icon" and "roomId", and
 * onStart reads them back into the views. A java.util.Timer calls refreshDeviceData every
 * REFRESH_PERIOD_MILISECONDS on the UI thread, and showDevice applies each new model.
 * autoRefreshEnabled decides whether showDevice rebuilds the module view: cancelRefresh, onShown
 * and errors clear it, and timer ticks, enableInteraction and setRefreshing set it. The
 * fromInclusion, fromReplace and fromTroubleshootingReplace flags pick the back-navigation path
 * and decide whether leaving asks for confirmation.
 */
package app.experience

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.data.providers.InstallationRepositoryContract
import app.database.InstallationRepository
import app.device.ui.DashboardView
import app.dialog.AppDialogs
import app.dialog.DeviceIconResolver
import app.dialog.DeviceMapper
import app.dialog.InstallationView
import app.dialog.ViewStyler
import naming.DeviceNameGenerator
import app.selection.DeviceIconFragment
import app.selection.RoomSelectFragment
import app.ui.dialog.ToolbarBuilder
import app.ui.view.bindAfterTextChanged
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceConfigPickerValue
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.ExperiencesModel
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl
import com.selranex.walia.ui.advanceconfigcomponent.PickerValueConfigModule
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.component.MultiChannelLabel
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceModuleView2
import com.selranex.walia.ui.uicomponents.WaliaEditText
import events.CalibrationStoppedEvent
import io.realm.Realm
import java.util.Timer
import java.util.TimerTask
import models.RoomItem
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.textColor
import ui.installation.InstallationsMenuFragment

/**
 * Implements the listener interfaces of the child screens it opens (room picker, icon picker,
 * config picker, toolbar, troubleshooting, menu), so each child reports back here after being
 * given this fragment through setListener(this).
 */
class DeviceDetailFragment : DeviceTroubleshootingFragment(), DevicesView, DeviceModuleView2.DeviceModuleListener, ToolbarBuilder.ToolbarListener, DeviceTroubleshootingFragment.BackRequestListener, InstallationsMenuFragment.MenuBackListener, ConfigPickerFragment.ListItemSelectedCallback, RoomSelectFragment.RoomSelectListener, DeviceIconFragment.DeviceIconPickListener {

    /**
     * Set on the first initViews call. On that call the device comes from the arguments; every
     * later call reloads it from Realm by deviceId, so the serialized argument copy is never used
     * again.
     */
    private var argsLoaded: Boolean = false
    /**
     * Ordered ids of the device channels still to configure; the head is the device on screen.
     * navigateBackInDeviceList drops the head and opens the next id. It stays empty for fragments
     * built with newInstanceForDevice.
     */
    private var devicesFromInstallationIds: ArrayList<String> = ArrayList()
    private lateinit var device: DeviceModel
    private var deviceId: String = ""

    private var advanceConfigView: PickerValueConfigModule? = null
    /**
     * Starts as an idle Timer with no task. cancelRefresh sets it to null, and onResume treats
     * null as "polling is stopped" and restarts it.
     */
    private var refreshTimer: Timer? = Timer()
    private lateinit var currentInstallation: Installation
    private lateinit var installationElements: InstallationElements
    /**
     * Read in onCreate from SHOW_DEVICE. When false, the module container is hidden and the
     * multi-channel header is not shown.
     */
    private var showDevice: Boolean = false
    private var fromInclusion: Boolean = false
    private var fromReplace: Boolean = false
    private var fromTroubleshootingReplace: Boolean = false
    private var isNewInstallation: Boolean = false
    private var hasExperience: Boolean = false
    private var interactionAllowed: Boolean = true
    /**
     * Gates the module rebuild in showDevice. It is cleared while the user interacts with the
     * module or when polling stops, so a refresh tick does not replace the view under the user's
     * finger.
     */
    private var autoRefreshEnabled: Boolean = true
    /**
     * Stays true except in the inclusion flow, where initViews sets it to false on each call.
     * While it is false, the back handlers ask for confirmation before leaving.
     */
    private var configurationDone: Boolean = true
    /**
     * Set by loadExperience only when an experience is found; a lookup that finds nothing keeps
     * the previous id and name. The id is passed to AssociationFragment.
     */
    private var experienceId: Int? = null
    /**
     * The last room picked in RoomSelectFragment. It is preselected the next time the picker
     * opens; until the first pick it is null and the device's stored room is used instead.
     */
    private var selectedRoom: RoomItem? = null
    private var experienceName: String ?= ""
    lateinit var presenter: DashboardView<DevicesView, InstallationRepositoryContract>
    private lateinit var iconSelected: DeviceExperienceIcon
    /**
     * The icon chosen on this screen. showDevice and saveDeviceName copy it onto every incoming
     * model, so a refreshed or reloaded device does not undo a choice that has not been saved.
     */
    private var iconId: String  = ""
    /**
     * The module view last returned by DeviceMapper.createDeviceView. bindModuleSetters casts it
     * to DeviceModuleView2.ModuleHeader.
     */
    private var moduleLayout: LinearLayout? = null
    /**
     * The locally edited name. Like iconId, it overrides the name on each model that showDevice
     * receives.
     */
    private var deviceName: String = ""

    companion object {
        /**
         * Period between polling ticks. It is also the first delay used by scheduleAutoRefresh
         * when the refresh is not immediate.
         */
        private const val REFRESH_PERIOD_MILISECONDS: Long = 5000

        /**
         * Method for dynamic instantiation of the device detail fragment.
         */
        fun newInstanceForDevice(
            device: DeviceModel,
            showDevice: Boolean,
            isNewInstallation: Boolean = false,
        ): DeviceDetailFragment {
            // Serializes the whole model under ARG_DEVICE. initViews uses that copy only on its
            // first call. FROM_INCLUSION and the replace flags are not set here, so
            // Bundle.getBoolean reads them as false.
            val deviceDetailFragment = DeviceDetailFragment()
            val args = Bundle(2)
            args.putSerializable("ARG_DEVICE", device)
            args.putBoolean("SHOW_DEVICE", showDevice)
            args.putBoolean("IS_NEW_INSTALLATION", isNewInstallation)
            deviceDetailFragment.arguments = args
            return deviceDetailFragment
        }

        /**
         * Method for dynamic instantiation of the device detail fragment.
         */
        fun newInstanceForId(
            deviceId: String,
            deviceIdInstallations: ArrayList<String>,
            showDevice: Boolean,
            fromInclusion: Boolean,
            fromReplace: Boolean = false,
            fromTroubleshootingReplace: Boolean = false,
            isNewInstallation: Boolean = false,
        ): DeviceDetailFragment {
            val deviceDetailFragment = DeviceDetailFragment()
            // The keys must match those read in onCreate and initViews. ARGS_DEVICES_IDS_INST is
            // read with !! when ARG_DEVICE is absent, so this factory must always supply the list.
            val args = Bundle(7)
            args.putString("ARG_DEVICE_ID", deviceId)
            args.putStringArrayList("ARGS_DEVICES_IDS_INST", deviceIdInstallations)
            args.putBoolean("SHOW_DEVICE", showDevice)
            args.putBoolean("FROM_INCLUSION", fromInclusion)
            args.putBoolean("FROM_TROUBLESHOOTING_REPLACE", fromTroubleshootingReplace)
            args.putBoolean("FROM_REPLACE", fromReplace)
            args.putBoolean("IS_NEW_INSTALLATION", isNewInstallation)
            deviceDetailFragment.arguments = args
            return deviceDetailFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Only inflates the layout. Wiring happens in initViews, which relies on view!! being
        // non-null, and the presenter is attached in onViewCreated.
        val view = inflater.inflate(R.layout.fragment_device_detail, container, false)

        return view
    }

    override fun initViews() {

        // Posted on every initViews call, except during a new installation.
        if (!isNewInstallation) EventBus.getDefault().post(CalibrationStoppedEvent())
        autoRefreshEnabled = true

        // The flags are read again on each call, so a re-created view keeps the flow it was opened
        // with.
        fromInclusion = arguments!!.getBoolean("FROM_INCLUSION")
        if (fromInclusion) configurationDone = false
        fromTroubleshootingReplace = arguments!!.getBoolean("FROM_TROUBLESHOOTING_REPLACE")
        fromReplace = arguments!!.getBoolean("FROM_REPLACE")
        val deviceMapped: DeviceModel

        if (!argsLoaded) {
            argsLoaded = true

            // An ARG_DEVICE argument means the fragment came from newInstanceForDevice, and
            // deviceId is taken from the model itself.
            if (arguments?.get("ARG_DEVICE") != null) {
                val deviceAux: DeviceModel = (arguments!!.get("ARG_DEVICE") as DeviceModel)
                this.deviceId = deviceAux.id
                deviceMapped = arguments!!.get("ARG_DEVICE") as DeviceModel
            } else {
                // The id path finds the device in Realm by installation id and device id, then
                // maps it. The presenter must already be set, because it supplies the installation
                // id.
                val dev = arguments?.get("ARG_DEVICE_ID")
                this.deviceId = (arguments!!.get("ARG_DEVICE_ID") as String)
                devicesFromInstallationIds =
                    arguments?.getStringArrayList("ARGS_DEVICES_IDS_INST")!!
                val realm = Realm.getDefaultInstance()
                val deviceStore = InstallationRepository(realm)
                deviceMapped = DeviceMapper.mapDevice(deviceStore.findDevice(presenter.getInstallationId(), deviceId))
            }
        } else {
            // On later calls the device is reloaded from the store, so changes stored since the
            // fragment was created are shown.
            val realm = Realm.getDefaultInstance()
            val deviceStore = InstallationRepository(realm)
            deviceMapped =
                DeviceMapper.mapDevice(deviceStore.findDevice(presenter.getInstallationId(), deviceId))
        }

        device = deviceMapped

        // Computed before the detail rows are wired, because setupDetailClicks captures this value
        // in each click listener.
        interactionAllowed = isDeviceInteractionAllowed()
        setupDetailClicks(interactionAllowed)
        showDeviceIssues()

        // The channel header is shown only for grouped devices displayed with their module. It
        // shows a resolved switch icon if there is one; otherwise it shows a label built from the
        // channel number and the channel count.
        if (device.deviceInfoModel.group.isGrouped && showDevice) {
            view!!.findViewById<FrameLayout>(R.id.multi_channel_container).visibility = View.VISIBLE
            if (getBaseActivity() != null) {
                val channelIcon = DeviceIconResolver.resolveSwitchIconId(device)
                if (channelIcon != null) {
                    view!!.findViewById<ImageView>(R.id.channel_icon).visibility = View.VISIBLE
                    view!!.findViewById<MultiChannelLabel>(R.id.multi_channel_label).visibility = View.GONE
                    view!!.findViewById<ImageView>(R.id.channel_icon).setImageResource(channelIcon)
                } else {
                    view!!.findViewById<ImageView>(R.id.channel_icon).visibility = View.GONE
                    view!!.findViewById<MultiChannelLabel>(R.id.multi_channel_label).visibility = View.VISIBLE
                    view!!.findViewById<MultiChannelLabel>(R.id.multi_channel_label)
                        .setChannelNumber(device.deviceInfoModel.group.channel)
                    view!!.findViewById<MultiChannelLabel>(R.id.multi_channel_label)
                        .setNumberOfChannels(device.deviceInfoModel.group.numberOfChannels)
                }
            }
        }

        fromInclusion = arguments!!.getBoolean("FROM_INCLUSION")
        // Reconciles the icon. If the device has no icon and none was picked yet, the default icon
        // is used and pushed as pending "icon". If one was picked earlier (iconId non-empty), it
        // is written onto the reloaded model. For example, device.icon "a" with iconId "" keeps
        // "a" and resolves iconSelected from the device.
        iconSelected = DeviceIconResolver.getDefaultDeviceIcon(device)
        if (device.icon.isNullOrEmpty() && iconId.isBlank()) {
            iconId = iconSelected.iconId
            presenter.showData("icon", iconSelected.iconId)
        } else {
            if (iconId.isNotEmpty()) {
                device.icon = iconId
            }
            iconId = device.icon ?: iconSelected.iconId
            if (device.icon != null) {
                iconSelected = DeviceIconResolver.getDeviceIcon(device)
            }
        }
        device.icon = iconId

        // Loads the installation and all of its devices. The full device list is handed to
        // DeviceNameGenerator when a new device needs a name.
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        currentInstallation = installationStore.getInstallation(presenter.getInstallationId())
        installationElements = installationStore.getInstallationElements(presenter.getInstallationId())
        val devices = DeviceMapper.mapDevices(installationElements.devices)
        presenter.setInstallation(currentInstallation)

        deviceName = device.name ?: ""
        var name = device.name ?: ""
        // Only a newly included device with no name gets a generated one. The name is stored
        // locally, on the model, and as pending "name".
        if (fromInclusion && name.isEmpty()) {
            name = DeviceNameGenerator.buildName(context, device, devices)
            deviceName = name
            device.name = name
            presenter.showData("name", deviceName)
        }
        // The replace flows push the current name as pending data even when it has not changed.
        if (fromTroubleshootingReplace || fromReplace) {
            presenter.showData("name", name)
        }

        // Passing refresh false still builds the module, because autoRefreshEnabled was set to
        // true at the start of initViews.
        showDevice(device, false)

        // The text is set before the watcher below is bound, so the initial fill does not record a
        // pending name change.
        view!!.findViewById<WaliaEditText>(R.id.io_detail_device_name_edition).setText(name)
        view!!.findViewById<View>(R.id.io_detail_device_name_edition).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view!!.findViewById<TextView>(R.id.io_detail_device_name_error).visibility = View.GONE
            }
        }
        // In the normal edit flow, typing back the stored name calls presenter.showTitle("name")
        // instead of recording data. In the inclusion and replace flows, every change, including a
        // return to the original, goes to presenter.showData.
        view!!.findViewById<EditText>(R.id.io_detail_device_name_edition).bindAfterTextChanged {
            if (device.name == it && !fromInclusion && !fromTroubleshootingReplace && !fromReplace) {
                if (!fromInclusion && !fromTroubleshootingReplace && !fromReplace) {
                    presenter.showTitle("name")
                }
            } else {
                presenter.showData("name", it)
            }
        }
        // The Enter key or the IME Done action saves the name. The listener returns false, so the
        // event is not consumed and the default editor handling still runs.
        view!!.findViewById<TextView>(R.id.io_detail_device_name_edition).setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                saveDeviceName()
            }
            false
        }

        val drawable = DeviceIconResolver.createTintedDrawable(
            context,
            DeviceIconResolver.getDeviceIconResourceId(device),
            R.color.simon_black
        )
        view!!.findViewById<ImageView>(R.id.io_detail_device_icon).setImageDrawable(drawable)
        // The picked icon comes back through onIconSelected.
        view!!.findViewById<View>(R.id.io_detail_device_icon_container).setOnClickListener {
            replaceFragment(
                R.id.menu_fragment_container,
                DeviceIconFragment.newInstance(device).setListener(this),
                "NewDeviceIconSelectionFragment"
            )
        }

        // This room list is read once and captured by the click listener below; only the
        // preselected item is built from it. The picker's own list comes fresh from getRoomItems
        // on each click.
        val rooms = InstallationRepository().getRooms(presenter.getInstallationId())
        view!!.findViewById<TextView>(R.id.io_detail_device_room_edition).text =
            InstallationView.getRoomNameById(device.roomId, rooms, context)
        view!!.findViewById<View>(R.id.io_detail_device_room_edition).setOnClickListener {
            val title = getString(R.string.picker_select_room_title)
            val roomItems = getRoomItems()
            // Until the user picks a room, the picker preselects the device's current room. A
            // missing name or type becomes an empty string.
            var selected = selectedRoom
            if (selected == null) {
                val roomId = device.roomId
                val roomName = InstallationView.getRoomNameById(device.roomId, rooms, getBaseActivity())
                val roomType = InstallationView.getRoomTypeById(device.roomId, rooms, getBaseActivity())
                selected = RoomItem(roomId, roomName ?: "", roomType ?: "", true)
            }
            replaceFragment(
                R.id.menu_fragment_container,
                RoomSelectFragment.newInstance(title, roomItems, selected, true, R.drawable.ic_add_new_room)
                    .setListener(this),
                "SingleRoomSelectionFragment"
            )
        }

        // The association row appears only when isMasterFeatureSupported is true. Its label
        // depends on the device type, and for MULTILEVEL devices also on the subtype; anything
        // else gets the generic text.
        if (isMasterFeatureSupported()) {
            loadExperience()
            view!!.findViewById<TextView>(R.id.io_detail_device_master_edition).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.io_detail_device_master_edition_divider).visibility = View.VISIBLE
            val associateText = when (device.deviceInfoModel.deviceType) {
                DeviceInfoModel.DeviceType.SWITCH -> getString(R.string.switch_detail_associate)
                DeviceInfoModel.DeviceType.MULTILEVEL -> when (device.deviceInfoModel.deviceSubtype) {
                    DeviceInfoModel.DeviceSubtype.DEFAULT -> getString(R.string.dimmer_detail_associate)
                    DeviceInfoModel.DeviceSubtype.BLINDS -> getString(R.string.blinds_detail_associate)
                    DeviceInfoModel.DeviceSubtype.SLATS -> getString(R.string.slats_detail_associate)
                    else -> getString(R.string.device_detail_associate)
                }
                else -> getString(R.string.device_detail_associate)
            }
            view!!.findViewById<TextView>(R.id.io_detail_device_master_edition).text = associateText
        }

        if (device.hasSensors()) {
            view!!.findViewById<TextView>(R.id.io_detail_device_sensors_info).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.io_detail_device_sensors_info_divider).visibility = View.VISIBLE
        }

        if (device.hasSetPoints()) {
            view!!.findViewById<TextView>(R.id.io_detail_device_set_points_info).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.io_detail_device_set_points_info_divider).visibility = View.VISIBLE
        }

        if (!showDevice) {
            view!!.findViewById<LinearLayout>(R.id.device_module_container).visibility = View.GONE
        }

        // refreshDevice fills the module and the scheduler row. startAutoRefresh then replaces any
        // running timer with one whose first tick is immediate.
        refreshDevice(device)
        startAutoRefresh()

        view!!.findViewById<View>(R.id.io_detail_device_info).setOnClickListener {
            replaceFragment(
                R.id.menu_fragment_container,
                DeviceInfoFragment.create(device),
                "DeviceInfoFragment"
            )
        }
        view!!.findViewById<View>(R.id.io_detail_device_consumption).setOnClickListener {
            // Only asks the presenter for the dashboard URL; the result is shown through
            // showDashboardUrl.
            presenter.getDeviceDashboardUrlInfo(presenter.getInstallationId(), deviceId)
        }
    }

    /**
     * showDevice and isNewInstallation are read here. onCreate runs before the view exists, so
     * they are set before initViews touches the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.showDevice = arguments!!.getBoolean("SHOW_DEVICE")
        this.isNewInstallation = arguments!!.getBoolean("IS_NEW_INSTALLATION")

    }

    /**
     * Handles the toolbar's right text. An empty name field shows both a dialog and the inline
     * error. Otherwise polling is stopped before the presenter call, which also clears
     * autoRefreshEnabled, so ticks cannot rebuild the module while the call is pending.
     */
    override fun onRightTextClicked() {
        val name = view!!.findViewById<WaliaEditText>(R.id.io_detail_device_name_edition).text
        if (name.isNullOrEmpty()) {
            showEmptyNameError()
            val nameEmpty = view!!.findViewById<TextView>(R.id.io_detail_device_name_error)
            nameEmpty.visibility = View.VISIBLE
        } else {
            cancelRefresh()
            presenter.showSensorError(device.id)
        }
    }

    private fun showEmptyNameError() {
        AppDialogs.showInfoDialog(context, message = getString(R.string.empty_name_error))
    }

    /**
     * Called when a module interaction ends. Module rebuilds resume after 0 ms or 5000 ms. When
     * refresh is set, polling is rescheduled too. For example, refresh=true and now=false give a
     * first tick and re-enabled rebuilds both at about 5000 ms.
     */
    override fun onInteractionDone(refresh: Boolean, now: Boolean) {
        val handler = Handler()
        val delay = if (now) 0 else 5000
        handler.postDelayed({
            enableInteraction()
        }, delay.toLong())
        if (refresh) scheduleAutoRefresh(now)
    }

    /**
     * experienceId can be null when the device has never been found as an experience trigger.
     */
    private fun openAssociate() {
        replaceFragment(
            R.id.menu_fragment_container,
            AssociationFragment.newInstance(device, experienceId),
            "DeviceAssociateFragment"
        )
    }

    private fun openConfigurations() {
        replaceFragment(
            R.id.menu_fragment_container,
            AdvancedConfigurationsFragment.newInstance(device),
            "DeviceConfigurationsFragment"
        )
    }

    private fun openSensors() {
        replaceFragment(
            R.id.menu_fragment_container,
            DeviceSensorsFragment.newInstance(device),
            "DeviceSensorsFragment"
        )
    }

    private fun openSetPoints() {
        replaceFragment(
            R.id.menu_fragment_container,
            AdvanceConfigFragment.newInstance(device),
            "DeviceSetPointsFragment"
        )
    }

    /**
     * A device that supports multiple schedules opens the selector. Otherwise it opens its first
     * scheduler directly; that scheduler is null if none exists, and the set-point mode is the
     * first schedulable one, or ThermostatMode.UNKNOWN when there is none.
     */
    private fun openSchedulerSelection() {
        val fragment: BaseFragment

        val tag: String

        if (device.supportsMultipleScheduling()) {
            fragment = DeviceThermostatSchedulerSelectorFragment.newInstance(
                device,
                presenter.getActionViewMode()
            )
            tag = "DeviceThermostatSchedulerSelectorFragment"
        } else {
            showEmptyState()
            val schedulerInfo =
                device.schedulers.firstOrNull()
            val setPoints = device.getSchedulableSetPointsModes().firstOrNull() ?: ThermostatMode.UNKNOWN
            fragment = DeviceSchedulerFragment.newInstance(
                device,
                schedulerInfo,
                setPoints,
                presenter.getActionViewMode()
            )
            tag = "DeviceSchedulerFragment"
        }
        replaceFragment(R.id.menu_fragment_container, fragment, tag)
    }

    override fun showDashboardUrl(apiThingsBoardUrl: ApiThingsBoardUrl) {
        replaceFragment(
            R.id.menu_fragment_container,
            InstallationConsumptionFragment.newInstance(apiThingsBoardUrl),
            "DeviceConsumptionFragment"
        )
    }

    /**
     * The model and the issue rows are always updated. The module view is rebuilt only when
     * autoRefreshEnabled or refresh is true. Before a rebuild, the local icon and name are copied
     * onto the model, so unsaved edits survive a server refresh.
     */
    override fun showDevice(deviceModel: DeviceModel, refresh: Boolean) {
        device = deviceModel

        showDeviceIssues()

        if (autoRefreshEnabled || refresh) {
            device.icon = iconId
            device.name = deviceName
            val context = context
            if (context != null) {
                val layout = DeviceMapper.createDeviceView(
                    context,
                    device,
                    this,
                    true
                )
                moduleLayout = layout

                // When a new layout exists, the old module views are removed first.
                // ViewStyler-supported types hide the master markers. Battery devices hide the
                // whole module frame instead of adding the layout.
                if (null != layout) {
                    view!!.findViewById<LinearLayout>(R.id.device_module_container).removeAllViewsInLayout()

                    val deviceType = device.deviceInfoModel.type
                    if (ViewStyler.isSupportedDevice(
                            deviceType,
                            device.deviceInfoModel.subtype
                        )
                    ) {
                        val masterIcon = view!!.findViewById<View>(R.id.master_icon)
                        masterIcon.visibility = View.GONE

                        val masterSlave = view!!.findViewById<View>(R.id.master_slave)
                        masterSlave.visibility = View.GONE
                    }

                    if (device.deviceInfoModel.battery.hasBattery.not()) {

                        view!!.findViewById<LinearLayout>(R.id.device_module_container).addView(layout)
                    } else {
                        view!!.findViewById<FrameLayout>(R.id.device_module_frame).visibility = View.GONE
                    }

                }
                // Uses the default notLost=false, so the module header shows the text in the name
                // field.
                bindModuleSetters(device)
            }
        }

        // Interaction state and click listeners are set again on every update, because the
        // listeners capture the state that was current when they were set.
        interactionAllowed = isDeviceInteractionAllowed()
        setupDetailClicks(interactionAllowed)
        loadExperience()
    }

    /**
     * hasExperience is reset first so that a removed association clears the flag. The result is
     * mirrored into device.isExperienceTrigger.
     */
    private fun loadExperience() {
        hasExperience = false
        val experience = DeviceMapper.findExperienceForDevice(presenter.getInstallationId(), device.id)
        if (experience != null) {
            hasExperience = true
            // These values are kept when a later lookup finds nothing, and only hasExperience is
            // reset. experienceName feeds the "already associated" dialog.
            experienceName = experience.name
            experienceId = experience.id
        }
        device.isExperienceTrigger = hasExperience
    }

    /**
     * Handles the toolbar's left text. In the inclusion and replace flows, a grouped device moves
     * on to the next channel. Otherwise those flows are marked as configured before going back, so
     * the back handlers skip the confirmation dialog.
     */
    override fun onLeftTextClicked() {
        showEmptyState()
        if (device.deviceInfoModel.group.isGrouped && (fromInclusion || fromTroubleshootingReplace || fromReplace)) {
            navigateBackInDeviceList()
        } else {
            if (fromInclusion || fromReplace || fromTroubleshootingReplace) {
                configurationDone = true
            }
            getBaseActivity()?.onBackPressed()
        }
    }

    /**
     * With ids [a, b, c] and a on screen, a is removed and b opens with [b, c]. When the last id
     * is removed, the flow is marked configured and navigation goes back. An empty list from the
     * start goes straight back and leaves configurationDone unchanged.
     */
    private fun navigateBackInDeviceList() {
        if (devicesFromInstallationIds.isNotEmpty()) {
            devicesFromInstallationIds.removeAt(0)
            if (devicesFromInstallationIds.isNotEmpty()) {
                val nextDeviceId = devicesFromInstallationIds[0]
                replaceFragment(
                    R.id.menu_fragment_container,
                    newInstanceForId(
                        nextDeviceId,
                        devicesFromInstallationIds,
                        true,
                        fromInclusion,
                        fromReplace,
                        fromTroubleshootingReplace,
                        isNewInstallation
                    ),
                    "DeviceDetailFragment"
                )
                return
            }
            if (fromInclusion || fromReplace || fromTroubleshootingReplace) {
                configurationDone = true
            }
        }
        getBaseActivity()?.onBackPressed()
    }

    /**
     * Records the pick as pending "roomId"; a room with a null key only updates selectedRoom. The
     * room label is refreshed from the pending data in onStart.
     */
    override fun onOptionSelected(room: RoomItem) {
        selectedRoom = room
        room.key?.let { presenter.showData("roomId", it) }

    }

    /**
     * Polling is stopped whenever the fragment pauses. onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        cancelRefresh()
    }

    /**
     * cancelRefresh always sets refreshTimer to null, so after onPause this restarts polling. A
     * timer that is still set is left alone.
     */
    override fun onResume() {
        super.onResume()
        if (refreshTimer == null) startAutoRefresh()
    }

    override fun onExperiencesLoaded(experiences: ExperiencesModel) {
    }

    /**
     * Listener for setting a configuration.
     *
     * @param configurationSelected pickeValue object with the set configuration.
     */
    override fun onOptionPicked(configurationSelected: DeviceConfigPickerValue?, label: String) {
        // Wraps the picked id and value in a DeviceConfigValue. Nothing happens when no advanced
        // config module is held.
        advanceConfigView?.onConfigValueChanged(
            DeviceConfigValue(configurationSelected!!.id, configurationSelected.value)
        )
    }

    /**
     * Method to enable the auto refresh for a period of time.
     *
     * @param delayed delay before the first refresh.
     */
    override fun onDelayElapsed(delayed: Long) {
        // The old timer is cancelled first, so only one timer ever runs. Each tick sets
        // autoRefreshEnabled to true before refreshing, so polling started here also re-enables
        // module rebuilds. A tick that finds no activity does nothing, but the timer keeps
        // running.
        cancelRefresh()
        refreshTimer = Timer()
        refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val activity = baseActivity
                if (activity != null) {
                    activity.runOnUiThread {
                        autoRefreshEnabled = true
                        refreshDeviceData()
                    }
                }
            }
        }, delayed, REFRESH_PERIOD_MILISECONDS)
    }

    /**
     * Method to allow interaction with modules after a period of time.
     */
    private fun enableInteraction() {
        autoRefreshEnabled = true
    }

    /**
     * Method to enable the auto refresh for a period of time.
     *
     * @param now indicates if the output should be refreshed immediately.
     */
    fun scheduleAutoRefresh(now: Boolean) {
        // When now is true, one refresh runs directly and the timer's first tick also runs at 0
        // ms. Unlike onDelayElapsed, these ticks never set autoRefreshEnabled, so module rebuilds
        // stay off until enableInteraction or another path turns them back on.
        if (now && view != null) {
            refreshDeviceData()
        }
        cancelRefresh()
        refreshTimer = Timer()
        refreshTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val activity = baseActivity
                if (activity != null) {
                    activity.runOnUiThread {
                        refreshDeviceData()
                    }
                }
            }
        }, if (now) 0L else REFRESH_PERIOD_MILISECONDS, REFRESH_PERIOD_MILISECONDS)

    }

    /**
     * Polling with an immediate first tick that also re-enables module rebuilds.
     */
    fun startAutoRefresh() {
        onDelayElapsed(0)
    }

    /**
     * Method to cancel the refresh task.
     */
    fun cancelRefresh() {
        // Clearing the flag also stops module rebuilds. Timer.cancel stops future ticks but does
        // not interrupt a task already running, so a runOnUiThread block that was already posted
        // can still refresh once.
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "STOP AUTO REFRESH")
        }
        autoRefreshEnabled = false
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * Called when a module interaction starts: polling stops and rebuilds are blocked until
     * onInteractionDone.
     */
    override fun onShown() {
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "INTERACTION IN PROGRESS")
        }
        autoRefreshEnabled = false
        cancelRefresh()
    }

    /**
     * Outside inclusion, the troubleshooting-replace flow pops two back-stack entries and the
     * replace flow pops three. During an inclusion that is not yet confirmed, a dialog asks first;
     * its onRetry goes to "InstallationDevices" and its dismiss stays here. Every other case goes
     * to "InstallationDevices" directly.
     */
    override fun onBackPressedFromMenu() {
        if (!fromInclusion) {
            if (fromTroubleshootingReplace) {
                popBackStackCount(2)
                return
            } else if (fromReplace) {
                popBackStackCount(3)
                return
            }
        } else if (!configurationDone) {
            AppDialogs.showMessageDialog(
                context,
                null,
                getString(R.string.device_cancel_configuration),
                getString(R.string.general_accept),
                getString(R.string.general_cancel),
                object : ErrorDialogListener {
                    override fun onRetry() {
                        navigateBackTo("InstallationDevices")
                    }

                    override fun onDismiss() {}
                }
            )
            return
        }
        navigateBackTo("InstallationDevices")
    }

    /**
     * Same exit rules as onBackPressedFromMenu, returning to VellaNiaFragment instead.
     */
    override fun onBackRequested2() {
        if (!fromInclusion) {
            if (fromTroubleshootingReplace) {
                popBackStackCount(2)
                return
            } else if (fromReplace) {
                popBackStackCount(3)
                return
            }
        } else if (!configurationDone) {
            AppDialogs.showMessageDialog(
                context,
                null,
                getString(R.string.device_cancel_configuration),
                getString(R.string.general_accept),
                getString(R.string.general_cancel),
                object : ErrorDialogListener {
                    override fun onRetry() {
                        navigateBackTo("VellaNiaFragment")
                    }

                    override fun onDismiss() {}
                }
            )
            return
        }
        navigateBackTo("VellaNiaFragment")
    }

    /**
     * Method to refresh device list.
     */
    private fun refreshDeviceData() {

        // Devices with a dependant association refresh through presenter.getDevices, and all
        // others through presenter.showMessage, both keyed by device id.
        if (device.hasDependantAssociation()) {
            presenter.getDevices(device.id)
        } else {
            presenter.showMessage(device.id)
        }
    }

    /**
     * Reads the rooms from Realm again on every call, so a room added through addRoom appears the
     * next time the picker opens.
     */
    private fun getRoomItems(): ArrayList<RoomItem> {
        val roomItems = ArrayList<RoomItem>()
        val realm = Realm.getDefaultInstance()
        for (room in InstallationRepository(realm).getRooms(presenter.getInstallationId())) {
            roomItems.add(RoomItem(room.id, room.name, room.type))
        }
        return roomItems
    }

    /**
     * Method to set the list as not updatable, in this way it's not possible to interact with the devices.
     *
     * @param refreshEnabled boolean indicating if the refresh is enabled.
     */
    override fun setRefreshing(refreshEnabled: Boolean) {
        // Only changes the rebuild gate; the timer itself keeps its schedule.
        autoRefreshEnabled = refreshEnabled
    }


    /**
     * cancelRefresh runs after the flag is set and leaves it false, so an error stops both polling
     * and rebuilds. The caller's listener is replaced: retry restarts polling with
     * startAutoRefresh, and dismiss leaves it stopped.
     */
    override fun showError(
        errorResponse: ApiErrorResponse,
        title: Int?,
        msg: Int?,
        navigation: OnErrorNavigation?,
        listener: ErrorDialogListener?
    ) {
        autoRefreshEnabled = true
        cancelRefresh()
        super.showError(errorResponse, title, msg, navigation, object : ErrorDialogListener {
            override fun onRetry() {
                startAutoRefresh()
            }

            override fun onDismiss() {}
        })
    }

    /**
     * Handles a room created from the picker. A room without an id is ignored. Otherwise the label
     * shows its name, the keyboard is hidden and the id becomes the pending "roomId".
     */
    override fun addRoom(room: Room) {
        val id = room.id
        if (id != null) {
            view!!.findViewById<TextView>(R.id.io_detail_device_room_edition).text = room.name
            val imm =
                getBaseActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view!!.findViewById<TextView>(R.id.io_detail_device_room_edition).windowToken,
                0
            )
            presenter.showData("roomId", id)

            getBaseActivity()?.currentFocus?.let { this.hideSoftInput(it) }
        }
    }

    /**
     * Stores the pick locally, on the model, and as pending "icon"; onStart later draws it from
     * the pending data.
     */
    override fun onIconSelected(deviceIcon: DeviceExperienceIcon) {
        iconSelected = deviceIcon
        iconId = deviceIcon.iconId
        device.icon = iconId
        presenter.showData("icon", deviceIcon.iconId)

    }


    /**
     * Restores pending edits from the presenter: the icon (drawn untinted here, unlike the tinted
     * one in initViews), the room label and the name. Values that are not Strings are ignored. It
     * then restarts polling and calls saveDeviceName, which uses currentInstallation, so initViews
     * must have run first.
     */
    override fun onStart() {
        super.onStart()

        val icon = presenter.getDeviceData("icon")
        if (icon != null && icon is String) {
            val imageResourceId = DeviceIconResolver.getIconResourceId2(icon)
            if (imageResourceId != null) {
                context?.let {
                    view!!.findViewById<ImageView>(R.id.io_detail_device_icon).setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            imageResourceId
                        )
                    )
                }
            }
        }

        val roomId = presenter.getDeviceData("roomId")
        if (roomId != null && roomId is String) {
            val void: TextView = view!!.findViewById(R.id.io_detail_device_room_edition)
            void.text = context?.let {
                val roomModels = InstallationRepository().getRooms(presenter.getInstallationId())
                InstallationView.getRoomNameById(roomId, roomModels, it)
            }

        }

        val name = presenter.getDeviceData("name")
        if (name != null && name is String) {

            view!!.findViewById<WaliaEditText>(R.id.io_detail_device_name_edition).setText(name)
        }
        startAutoRefresh()

        saveDeviceName()
    }

    /**
     * A status in the list blocks interaction. Any other status blocks it only when
     * UPDATE_MANDATORY is among the issues. For example, a status outside the list with issues
     * [LOW_BATTERY] gives true.
     */
    private fun isDeviceInteractionAllowed(): Boolean {

        val deviceStates = listOf("initializing", "lost", "needsWakeup", "failed", "updating")
        val isInteractionAllowed = when (device.deviceInfoModel.status) {
            in deviceStates -> false
            else -> !(device.deviceIssues.contains(DeviceModel.DeviceIssues.UPDATE_MANDATORY))
        }

        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Device interaction allowed: $isInteractionAllowed")
        }
        return isInteractionAllowed
    }

    /**
     * False only during inclusion of a master SWITCH device with a BLINDS, SALUTE or CUSTOM
     * subtype. In that case showDeviceIssues leaves every issue row hidden.
     */
    private fun isModuleEditable(): Boolean {
        if (fromInclusion && device.deviceInfoModel.master.isMaster) {
            when (device.deviceInfoModel.deviceType) {
                DeviceInfoModel.DeviceType.SWITCH -> when (device.deviceInfoModel.deviceSubtype) {
                    DeviceInfoModel.DeviceSubtype.BLINDS,
                    DeviceInfoModel.DeviceSubtype.SALUTE,
                    DeviceInfoModel.DeviceSubtype.CUSTOM -> return false
                    else -> {}
                }
                else -> {}
            }
        }
        return true
    }

    /**
     * Uses the same excluded subtypes as isModuleEditable, but regardless of the flow. A device
     * that is not a master is never supported.
     */
    private fun isMasterFeatureSupported(): Boolean {
        return if (!device.deviceInfoModel.master.isMaster) false
        else when (device.deviceInfoModel.deviceType) {
            DeviceInfoModel.DeviceType.SWITCH -> when (device.deviceInfoModel.deviceSubtype) {
                DeviceInfoModel.DeviceSubtype.BLINDS,
                DeviceInfoModel.DeviceSubtype.SALUTE,
                DeviceInfoModel.DeviceSubtype.CUSTOM -> false
                else -> true
            }
            else -> true
        }
    }

    /**
     * Re-enables the toolbar controls that onClosed disabled.
     */
    override fun onOpenDetails() {
        view!!.findViewById<TextView>(R.id.toolbar_right_text).isEnabled = true
        view!!.findViewById<AppCompatImageView>(R.id.toolbar_left_icon).isEnabled = true
    }

    override fun onHidden() {
        //Ignore, implemented for overriding interface
    }

    override fun onDeviceChanged(deviceModel: DeviceModel) {
    }

    // Errors from the device module are handled like the presenter's.
    override fun showApiError(error: ApiErrorResponse, title: Int?, message: Int?, onError: OnErrorNavigation?, errorDialogListener: ErrorDialogListener?) =
        showError(error, title, message, onError, errorDialogListener)

    // A finished save (or nothing to save) resumes the polling that onRightTextClicked stopped.
    override fun closeEditor() = startAutoRefresh()

    // A device that could not be loaded is tried again at the next refresh period.
    override fun setDeviceLoading(loading: Boolean) = scheduleAutoRefresh(loading)

    /**
     * Pairs with onViewCreated, which attaches the presenter. Stopping the timer here also covers
     * a destroy that skipped onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelRefresh()
        presenter.detachView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onClosed() {
        view!!.findViewById<TextView>(R.id.toolbar_right_text).isEnabled = false
        view!!.findViewById<AppCompatImageView>(R.id.toolbar_left_icon).isEnabled = false
        cancelRefresh()
    }

    /**
     * The scheduler row is shown only for devices that support scheduling. Its text reads "new"
     * when there is no scheduler and switches to the list text when at least one exists. This
     * method never hides the row.
     */
    override fun showDeviceDetails(device: DeviceModel) {
        if (device.supportsScheduling()) {
            view!!.findViewById<LinearLayout>(R.id.io_detail_device_schedulers).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.io_detail_device_schedulers_text).text =
                getString(R.string.device_scheduler_new)

            if (null != device.schedulers.firstOrNull()) {
                view!!.findViewById<TextView>(R.id.io_detail_device_schedulers_text).text =
                    getString(R.string.device_schedulers)
            }
        }
    }

    /**
     * Method to show device is not associated.
     */
    override fun onRefreshRequested() {
        // The help button opens troubleshooting for NOT_ASSOCIATED.
        AppDialogs.showMessageDialog(
            context,
            null,
            getString(R.string.master_not_associated),
            getString(R.string.device_help),
            getString(R.string.general_accept),
            object : ErrorDialogListener {
                override fun onRetry() {
                    showTroubleshootingFor(DeviceModel.DeviceIssues.NOT_ASSOCIATED, device)
                }

                override fun onDismiss() {}
            }
        )
    }

    private fun showMasterAlreadyAssociatedDialog() {
        // Accepting goes on to the association screen even though an experience already exists.
        val message = getString(R.string.master_already_associated_experience, experienceName)
        AppDialogs.showMessageDialog(
            context,
            null,
            message,
            getString(R.string.general_accept),
            getString(R.string.general_cancel),
            object : ErrorDialogListener {
                override fun onRetry() {
                    openAssociate()
                }

                override fun onDismiss() {}
            }
        )
    }

    /**
     * Shown when a row is tapped while interaction is blocked. The status picks one dialog, and a
     * mandatory update adds a second one, so both can appear. "initializing" gets a plain info
     * dialog with no troubleshooting link.
     */
    private fun showDeviceStatusDialog(device: DeviceModel) {
        when (device.deviceInfoModel.status) {
            "lost" -> {
                showIssueDialog(
                    DeviceModel.DeviceIssues.LOST_DEVICE,
                    R.string.device_lost,
                    R.string.device_lost_message,
                    device
                )
            }
            "needsWakeup" -> {
                showIssueDialog(
                    DeviceModel.DeviceIssues.NEEDS_WAKE_UP,
                    R.string.device_needs_wake_up_short_title,
                    R.string.device_needs_wake_up_message,
                    device
                )
            }
            "failed" -> {
                showIssueDialog(
                    DeviceModel.DeviceIssues.FAILED,
                    R.string.device_failed,
                    R.string.device_failed_message,
                    device
                )
            }
            "updating" -> {
                showIssueDialog(
                    DeviceModel.DeviceIssues.UPDATING,
                    R.string.device_updating,
                    R.string.device_updating_message,
                    device
                )
            }
            "initializing" -> {
                showIssueDialog(
                    null,
                    R.string.device_initializing,
                    R.string.device_initializing_message,
                    null
                )
            }
        }
        if (device.deviceIssues.contains(DeviceModel.DeviceIssues.UPDATE_MANDATORY)) {
            showIssueDialog(
                DeviceModel.DeviceIssues.UPDATE_MANDATORY,
                R.string.device_update_mandatory_available,
                R.string.device_update_mandatory_available_message,
                device
            )
        }
    }

    /**
     * With no issue, a plain info dialog is shown. Otherwise the help button opens troubleshooting
     * for the fragment's current device field, not for the device parameter.
     */
    override fun showIssueDialog(deviceIssues: DeviceModel.DeviceIssues?, title: Int, message: Int, device: DeviceModel?) {
        if (deviceIssues == null) {
            AppDialogs.showInfoDialog(
                context,
                getString(title),
                getString(message)
            )
        } else {
            AppDialogs.showMessageDialog(
                context,
                getString(title),
                getString(message),
                getString(R.string.device_help),
                getString(R.string.general_accept),
                object : ErrorDialogListener {
                    override fun onRetry() {
                        showTroubleshootingFor(deviceIssues, this@DeviceDetailFragment.device)
                    }

                    override fun onDismiss() {}
                }
            )
        }
    }

    /**
     * All rows are hidden first, so issues that have cleared disappear. Only the highest-severity
     * issues are shown, and each row opens troubleshooting for its issue. The click lambdas read
     * the device field when tapped, so they use the latest model. UPDATING has no divider, and
     * unmatched issues show nothing.
     */
    private fun showDeviceIssues() {
        hideAllIssueViews()
        if (isModuleEditable()) {
            val highestSeverityIssues = device.deviceIssuesWithHighestSeverity
            for (issue in highestSeverityIssues) {
                when (issue) {
                    DeviceModel.DeviceIssues.NEEDS_WAKE_UP -> {
                        view!!.findViewById<TextView>(R.id.needs_wake_up_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.needs_wake_up_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.needs_wake_up_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.NEEDS_WAKE_UP, device)
                        }
                    }
                    DeviceModel.DeviceIssues.LOST_DEVICE -> {
                        view!!.findViewById<TextView>(R.id.lost_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.lost_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.lost_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.LOST_DEVICE, device)
                        }
                    }
                    DeviceModel.DeviceIssues.FAILED -> {
                        view!!.findViewById<TextView>(R.id.failed_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.failed_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.failed_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.FAILED, device)
                        }
                    }
                    DeviceModel.DeviceIssues.NEEDS_CALIBRATION -> {
                        view!!.findViewById<TextView>(R.id.calibration_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.calibration_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.calibration_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.NEEDS_CALIBRATION, device)
                        }
                    }
                    DeviceModel.DeviceIssues.LOW_BATTERY -> {
                        view!!.findViewById<TextView>(R.id.battery_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.battery_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.battery_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.LOW_BATTERY, device)
                        }
                    }
                    DeviceModel.DeviceIssues.DELETED -> {
                        view!!.findViewById<TextView>(R.id.deleted_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.deleted_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.deleted_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.DELETED, device)
                        }
                    }
                    DeviceModel.DeviceIssues.ERROR -> {
                        view!!.findViewById<TextView>(R.id.errors_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.errors_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.errors_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.ERROR, device)
                        }
                    }
                    DeviceModel.DeviceIssues.NOT_ASSOCIATED -> {
                        view!!.findViewById<TextView>(R.id.master_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.master_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.master_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.NOT_ASSOCIATED, device)
                        }
                    }
                    DeviceModel.DeviceIssues.UPDATE_AVAILABLE -> {
                        view!!.findViewById<TextView>(R.id.update_available).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.update_available_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.update_available).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.UPDATE_AVAILABLE, device)
                        }
                    }
                    DeviceModel.DeviceIssues.UPDATE_MANDATORY -> {
                        view!!.findViewById<TextView>(R.id.mandatory_update_available).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.mandatory_update_available_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.mandatory_update_available).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.UPDATE_MANDATORY, device)
                        }
                    }
                    DeviceModel.DeviceIssues.UPDATING -> {
                        view!!.findViewById<TextView>(R.id.updating).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.updating).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.UPDATING, device)
                        }
                    }
                    DeviceModel.DeviceIssues.FLOOD_ALARM -> {
                        view!!.findViewById<TextView>(R.id.flood_alarm_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.flood_alarm_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.flood_alarm_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.FLOOD_ALARM, device)
                        }
                    }
                    DeviceModel.DeviceIssues.SMOKE_ALARM -> {
                        view!!.findViewById<TextView>(R.id.smoke_alarm_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.smoke_alarm_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.smoke_alarm_issue)
                            .setOnClickListener { showTroubleshootingFor(DeviceModel.DeviceIssues.SMOKE_ALARM, device) }
                    }
                    DeviceModel.DeviceIssues.GAS_ALARM -> {
                        view!!.findViewById<TextView>(R.id.gas_alarm_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.gas_alarm_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.gas_alarm_issue)
                            .setOnClickListener { showTroubleshootingFor(DeviceModel.DeviceIssues.GAS_ALARM, device) }
                    }
                    DeviceModel.DeviceIssues.SHOCK_ALARM -> {
                        view!!.findViewById<TextView>(R.id.shock_alarm_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.shock_alarm_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.shock_alarm_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.SHOCK_ALARM, device)
                        }
                    }
                    DeviceModel.DeviceIssues.MOTION_ALARM -> {
                        view!!.findViewById<TextView>(R.id.motion_alarm_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.motion_alarm_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.motion_alarm_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.MOTION_ALARM, device)
                        }
                    }
                    DeviceModel.DeviceIssues.OVER_HEATING_ALARM -> {
                        view!!.findViewById<TextView>(R.id.over_heating_alarm_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.over_heating_alarm_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.over_heating_alarm_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.OVER_HEATING_ALARM, device)
                        }
                    }
                    DeviceModel.DeviceIssues.OPEN_WINDOW_ALARM -> {
                        view!!.findViewById<TextView>(R.id.open_window_alarm_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.open_window_alarm_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.open_window_alarm_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.OPEN_WINDOW_ALARM, device)
                        }
                    }
                    DeviceModel.DeviceIssues.OPEN_DOOR_ALARM -> {
                        view!!.findViewById<TextView>(R.id.open_door_alarm_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.open_door_alarm_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.open_door_alarm_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.OPEN_DOOR_ALARM, device)
                        }
                    }
                    DeviceModel.DeviceIssues.ANTIFREEZE_ALARM -> {
                        view!!.findViewById<TextView>(R.id.antifreeze_alarm_issue).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.antifreeze_alarm_issue_divider).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.antifreeze_alarm_issue).setOnClickListener {
                            showTroubleshootingFor(DeviceModel.DeviceIssues.ANTIFREEZE_ALARM, device)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Must cover every row that showDeviceIssues can show. A row added there but not hidden here
     * would stay visible after its issue clears.
     */
    private fun hideAllIssueViews() {
        view!!.findViewById<TextView>(R.id.lost_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.lost_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.failed_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.failed_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.deleted_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.deleted_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.errors_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.errors_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.battery_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.battery_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.calibration_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.calibration_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.master_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.master_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.update_available).visibility = View.GONE
        view!!.findViewById<View>(R.id.update_available_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.updating).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.needs_wake_up_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.needs_wake_up_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.flood_alarm_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.flood_alarm_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.smoke_alarm_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.smoke_alarm_issue_divider).visibility = View.GONE
        view!!.findViewById<View>(R.id.gas_alarm_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.gas_alarm_issue).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.shock_alarm_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.shock_alarm_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.motion_alarm_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.motion_alarm_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.open_window_alarm_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.open_window_alarm_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.open_door_alarm_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.open_door_alarm_issue_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.antifreeze_alarm_issue).visibility = View.GONE
        view!!.findViewById<View>(R.id.antifreeze_alarm_issue_divider).visibility = View.GONE
        view!!.findViewById<View>(R.id.mandatory_update_available_divider).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.mandatory_update_available).visibility = View.GONE
    }

    /**
     * Chains the experience lookup, the module update and the scheduler row. bindModuleSetters
     * runs again even though showDevice may already have called it.
     */
    fun refreshDevice(device: DeviceModel) {
        loadExperience()
        showDevice(device, false)
        bindModuleSetters(device, false)
        showDeviceDetails(device)
    }

    /**
     * Method to bind the data with the module.
     */
    private fun bindModuleSetters(device: DeviceModel, notLost: Boolean = false) {
        // notLost true labels the module with the device id. The default, false, uses the text in
        // the name field, so the header follows unsaved edits.
        val moduleController = moduleLayout as DeviceModuleView2.ModuleHeader
        val deviceName: String = if (notLost) device.id else view!!.findViewById<WaliaEditText>(R.id.io_detail_device_name_edition).text.toString()
        moduleController.setModuleName(deviceName)

        moduleController.setModuleIcon(device)
        moduleController.setEditHidden2(false)
    }

    /**
     * Blocked rows turn grey, and their taps open the status dialog instead. Each listener
     * captures isInteractionAllowed, so this must be called again whenever the state changes. The
     * thermostat row opens the configurations screen, like the configurations row.
     */
    private fun setupDetailClicks(isInteractionAllowed: Boolean) {
        val context = context
        if (context != null) {
            val colorId =
                if (isInteractionAllowed) R.color.simon_black else R.color.simon_medium_grey
            val colorDetailMenu = ContextCompat.getColor(context, colorId)

            // Sensors
            view!!.findViewById<TextView>(R.id.io_detail_device_sensors_info).textColor = colorDetailMenu
            view!!.findViewById<View>(R.id.io_detail_device_sensors_info).setOnClickListener {
                if (isInteractionAllowed) openSensors() else showDeviceStatusDialog(device)
            }

            // Set Points
            view!!.findViewById<TextView>(R.id.io_detail_device_set_points_info).textColor = colorDetailMenu
            view!!.findViewById<View>(R.id.io_detail_device_set_points_info).setOnClickListener {
                if (isInteractionAllowed) openSetPoints() else showDeviceStatusDialog(device)
            }

            // Master
            view!!.findViewById<TextView>(R.id.io_detail_device_master_edition).textColor = colorDetailMenu
            view!!.findViewById<View>(R.id.io_detail_device_master_edition).setOnClickListener {
                if (isInteractionAllowed) {
                    if (hasExperience) showMasterAlreadyAssociatedDialog() else openAssociate()
                } else {
                    showDeviceStatusDialog(device)
                }
            }

            // Configurations
            view!!.findViewById<TextView>(R.id.io_detail_device_configurations).textColor = colorDetailMenu
            view!!.findViewById<View>(R.id.io_detail_device_configurations).setOnClickListener {
                if (isInteractionAllowed) openConfigurations() else showDeviceStatusDialog(device)
            }

            // Advanced configurations
            advanceConfigView?.setEnabled(isInteractionAllowed)

            // Schedulers
            view!!.findViewById<TextView>(R.id.io_detail_device_schedulers_text).textColor = colorDetailMenu
            view!!.findViewById<View>(R.id.thermostat_config).setOnClickListener {
                if (isInteractionAllowed) openConfigurations() else showDeviceStatusDialog(device)
            }
            view!!.findViewById<View>(R.id.io_detail_device_schedulers).setOnClickListener {
                if (isInteractionAllowed) openSchedulerSelection() else showDeviceStatusDialog(device)
            }
        }
    }

    /**
     * Reloads the device from Realm, so values from the last server refresh are replaced by the
     * stored ones. The field text and the local icon are then applied to the model in memory. An
     * empty name passes here; only onRightTextClicked rejects it. The toolbar is rebuilt and the
     * device refreshed.
     */
    private fun saveDeviceName() {
        val nameText =
            (view!!.findViewById<WaliaEditText>(R.id.io_detail_device_name_edition).text).toString()
        if (nameText.length > 0) {
            val nameEmpty = view!!.findViewById<TextView>(R.id.io_detail_device_name_error)
            nameEmpty.visibility = View.GONE
        }
        val realm = Realm.getDefaultInstance()
        val deviceStore = InstallationRepository(realm)
        device = deviceStore.getDeviceModel(
            currentInstallation.id,
            device.id
        )
        deviceName = nameText
        device.name = deviceName
        device.icon = iconId

        showProgressDialog()
        refreshDevice(device)

    }

    /**
     * Builds the toolbar rather than a progress indicator: OK as the right text, the device name
     * as the title, and this fragment as the listener. The back arrow appears only outside the
     * inclusion and replace flows, which leave through the left text instead.
     */
    override fun showProgressDialog() {
        val host = getBaseActivity()
        if (host != null) {
            val doneText = getString(R.string.generic_ok)
            val title = device.name
            val toolbarBuilder = ToolbarBuilder(host)
                .setActivity(host)
                .setRightText(doneText)
                .setListener(this)
                .setTitle(title ?: "")

            if (!fromInclusion && !fromTroubleshootingReplace && !fromReplace)
                toolbarBuilder.setNavigationIcon(
                    R.drawable.ic_back_arrow
                ) { view -> onBackPressedClick(view) }

            toolbarBuilder
                .inflateToolbar()
        }
    }

    private fun onBackPressedClick(view: View?) {
        // Hides the keyboard before popping, so it does not stay open over the previous screen.
        getBaseActivity()?.currentFocus?.let { this.hideSoftInput(it) }
        popBackStackCount(1)
    }

    override fun showConflictError() {
        // Shown when the presenter reports that another device already has the chosen name.
        val message: String = getString(R.string.device_detail_same_name_error)
        AppDialogs.showErrorDialog(
            context, "",
            message,
            getString(R.string.general_accept)
        )
    }


}
