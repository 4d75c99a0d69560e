/*
 * Moves one or more devices onto a Wi-Fi network by turning each status the injected presenter
 * reports into one panel of a shared layout: an icon, a title and body, and a set of shown and
 * hidden containers. initViews attaches the fragment to the presenter, reads the device ids and
 * configuration type from the arguments, builds the rendered device list and hands type and mode
 * to the presenter. After that, updateViewForStatus sends each status to one show method, and each
 * show method switches containers through setViewsVisibility. devices and devicesIdsToConfigure
 * hold the state the adapter renders. onCreate hides the bottom navigation and keeps the screen
 * on, and onPause undoes both and reports the configuration as done.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.text.Spannable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.VellaNiaAdapter
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import app.ble.DeviceConfigurationData
import app.dialog.AppDialogs
import app.dialog.DeviceIconResolver
import app.dialog.BaseView
import app.dialog.ViewStyler
import app.experience.DeviceTroubleshootingFragment
import app.installation.NetworkConfigApi
import ui.installation.NetworkPicker
import app.installation2.DeviceChangeWifiPresenter
import app.ui.dialog.ToolbarBuilder
import app.ui.view.bindAfterTextChanged
import app.ui.view.showToastMessage
import com.selranex.walia.R
import com.selranex.walia.ble.BleConfigurationMode
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.DeviceChangeWifiError
import com.selranex.walia.data.enums.DeviceChangeWifiStatus
import com.selranex.walia.data.enums.DeviceConfigurationType
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import com.selranex.walia.ui.uicomponents.WaliaEditText
import javax.inject.Inject

/**
 * Implements the view contract and several listener interfaces, so the presenter, the network
 * picker, the troubleshooting fragment and the installations menu can all call back into this one
 * fragment.
 */
class DeviceChangeWifiFragment : HiltDeviceChangeWifiFragment(),
    DeviceChangeWifiView,
    NetworkPicker.ListItemSelectedCallback,
    DeviceTroubleshootingFragment.BackRequestListener,
    InstallationsMenuFragment.MenuBackListener {

    /**
     * Stays BLE until initViews replaces it from the arguments. showStopped, showConfiguring and
     * the advice text branch on this field, while showDiscovering reads the type from the
     * presenter instead.
     */
    private var configurationType: DeviceConfigurationType = DeviceConfigurationType.BLE
    /**
     * Set in initViews from the number of DeviceModel entries: exactly one gives single mode, and
     * any other count, zero included, gives multiple mode. It picks the gear icon and the finish
     * toast text.
     */
    private var configurationMode: BleConfigurationMode =
        BleConfigurationMode.SINGLE_DEVICE_CONFIGURATION

    /**
     * initViews attaches this view to the presenter before the first status arrives, and onPause
     * detaches it.
     */
    @Inject
    lateinit var presenter: DeviceChangeWifiPresenter<DeviceChangeWifiView, NetworkConfigApi>

    /**
     * Ids still waiting to be configured. showConfigured removes the finished ids and rebuilds
     * devices from what remains.
     */
    private var devicesIdsToConfigure = ArrayList<String>()
    /**
     * Elements rendered by the adapter. Only the DeviceModel entries are passed to the device
     * picker; other Element kinds are filtered out there.
     */
    private var devices = ArrayList<Element>()

    /**
     * The single adapter attached to the list in initViews. notifyAdapter pushes the current
     * devices into it.
     */
    private var adapter = VellaNiaAdapter()

    companion object {

        // Stores the type as a Serializable and the id list under the two keys initViews reads
        // back. If either key is missing, the non-null casts in initViews throw.
        fun newInstance(
            configurationType: DeviceConfigurationType,
            devicesIdsToConfigure: ArrayList<String>
        ): DeviceChangeWifiFragment {
            val args = Bundle(1)
            args.putSerializable("CONFIGURATION_TYPE", configurationType)
            args.putStringArrayList("DEVICES_TO_CONFIGURE", devicesIdsToConfigure)
            val fragment = DeviceChangeWifiFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The hidden navigation and the kept-on screen set here are both undone in onPause.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideMainBottomNavigation()
        setScreenKeepOn(true)
    }

    /**
     * Inflates without attaching to the container. Every show method looks up views through
     * requireView, so it can only run once this view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_device_change_wifi, container, false)

    /**
     * When the presenter reports a network, one back-stack entry is popped at once. Otherwise the
     * user must first confirm the cancel dialog, and onCancelConfirmed then comes back through
     * this method.
     */
    private fun handleBackPressed() {
        if (presenter.isNetworkAvailable)
            popBackStackCount(1)
        else
            showCancelWarning()
    }

    /**
     * The troubleshooting fragment, the menu and the toolbar's Cancel text all reach the same back
     * handling.
     */
    override fun onBackRequested2() = handleBackPressed()

    override fun onBackPressedFromMenu() {
        handleBackPressed()
    }

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        // no need to do anything
    }

    /**
     * Hides first, then shows, so a view found in both lists ends up visible. A null list is
     * skipped. GONE views also take no layout space.
     */
    private fun setViewsVisibility(
        hides: ArrayList<View>?,
        shows: ArrayList<View>?
    ) {
        hides?.forEach {
            it.visibility = View.GONE
        }
        shows?.forEach {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the current list object. After devices is reassigned, this must be called again for
     * the adapter to see the new list.
     */
    private fun notifyAdapter() {
        adapter.updateElements(devices)
    }

    /**
     * Enables the provide button only when the SSID text differs from the hint and the password is
     * non-empty. Example: hint shown with password "abc" gives disabled; "Home" with an empty
     * password gives disabled; "Home" with "abc" gives enabled.
     */
    private fun updateProvideNetworkButton() {
        val ssid = requireView().findViewById<TextView>(ViewIds.wifiSsid).text
        val defInput = getString(R.string.wifi_select_name_hint)
        val isValidSsid = ssid != defInput
        val password =
            requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInputText).text.toString()
        val isValidPassword = password.isNotEmpty()
        val enable = isValidSsid && isValidPassword
        ViewStyler.setEnabledWithAlpha(
            requireView().findViewById<View>(ViewIds.deviceChangeWifiProvideNetworkButton),
            enable
        )
    }

    /**
     * The cast requires the host to be MainActivity; any other host throws ClassCastException.
     */
    private fun hideMainBottomNavigation() {
        (attachedHost as MainActivity).hideBottomNavigation(CalibrationStartedEvent())
    }

    private fun showMainBottomNavigation() {
        (attachedHost as MainActivity).showBottomNavigation(CalibrationStoppedEvent())
    }

    /**
     * Sets keepScreenOn on the first child of the activity content. If there is no activity, or
     * the content is not a ViewGroup, the safe calls make this do nothing.
     */
    private fun setScreenKeepOn(keepScreenOn: Boolean) {
        activity?.findViewById<View>(android.R.id.content)?.let {
            it as? ViewGroup
        }?.getChildAt(0)?.keepScreenOn = keepScreenOn
    }

    /**
     * The dialog's retry callback serves as the accept action and leads to onCancelConfirmed.
     * Dismissing the dialog leaves the configuration running.
     */
    private fun showCancelWarning() {
        val context = context
        AppDialogs.showInfoDialog(
            context,
            null,
            getString(R.string.change_device_wifi_cancel_warning_message),
            getString(R.string.general_accept),
            object : ErrorDialogListener {
                override fun onRetry() {
                    onCancelConfirmed()
                }

                override fun onDismiss() {
                    // no need to do anything
                }

            })
    }

    /**
     * Reports the configuration as done before running the back path.
     */
    private fun onCancelConfirmed() {
        presenter.onConfigurationDone()
        onBackRequested2()
    }

    /**
     * Tints the icon with color and uses the same color for title and body. A null title hides the
     * title view, and bodySpanned, when given, replaces the plain body. Does nothing when the
     * fragment has no context.
     */
    private fun showStatus(
        @DrawableRes icon: Int,
        title: String?,
        body: String,
        @ColorRes color: Int = R.color.simon_black,
        bodySpanned: Spannable? = null
    ) {
        val context = context ?: return
        val drawableWithColor =
            DeviceIconResolver.createTintedDrawable(context, icon, color)
        requireView().findViewById<ImageView>(ViewIds.deviceChangeWifiImage)
            .setImageDrawable(drawableWithColor)
        // The title is hidden first, so a status without a title clears the title left by an
        // earlier status.
        requireView().findViewById<TextView>(ViewIds.deviceChangeWifiProcessTitle).visibility = View.GONE
        if (title != null) {
            requireView().findViewById<TextView>(ViewIds.deviceChangeWifiProcessTitle)
                .visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.deviceChangeWifiProcessTitle).text = title
            requireView().findViewById<TextView>(ViewIds.deviceChangeWifiProcessTitle)
                .setTextColor(ContextCompat.getColor(context, color))
        }
        requireView().findViewById<TextView>(ViewIds.deviceChangeWifiProcessBody).text = body
        // The plain body is set first and then overwritten. The SPANNABLE buffer type keeps the
        // highlight spans.
        if (bodySpanned != null) {
            requireView().findViewById<TextView>(ViewIds.deviceChangeWifiProcessBody)
                .setText(bodySpanned, TextView.BufferType.SPANNABLE)
        }
        requireView().findViewById<TextView>(ViewIds.deviceChangeWifiProcessBody)
            .setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * For INSTALLATION, shows the network form with no configuration and no networks: the picker
     * click then does nothing and the provide button changes nothing. Every other type shows the
     * discovery list.
     */
    private fun showStopped() {
        when (configurationType) {
            DeviceConfigurationType.INSTALLATION -> showPendingNetwork(null, null)
            else -> showDiscovering()
        }
    }

    /**
     * The toast names only the first device. Example: ids [a, b, c] with b configured leave [a,
     * c], and the list is rebuilt from those two ids.
     */
    private fun showConfigured(devices: List<DeviceModel?>?) {
        (attachedHost as MainActivity).showToastMessage(getString(
            R.string.device_change_wifi_device_configured_toast_message,
            devices?.firstOrNull()?.name
        ), 2000)
        devices?.map { it?.id }?.let { devicesIdsToConfigure.removeAll(it) }
        this.devices = presenter.buildElements(context, devicesIdsToConfigure)
        notifyAdapter()
    }

    /**
     * Does nothing for a null device. Installation in multiple mode always shows the generic gear;
     * otherwise the device's own icon is used, falling back to the generic gear when none
     * resolves.
     */
    private fun showConfiguring(device: DeviceModel?) {
        device?.let {
            val gearResId: Int =
                if (configurationType == DeviceConfigurationType.INSTALLATION && configurationMode == BleConfigurationMode.MULTIPLE_DEVICE_CONFIGURATION)
                    R.drawable.ic_gear_single
                else
                    DeviceIconResolver.getIconResourceId2(device.icon)
                        ?: R.drawable.ic_gear_single
            // The two gear images run opposite animations, both loaded with the host as context.
            val clockwiseAnimation = AnimationUtils.loadAnimation(
                attachedHost,
                R.anim.gear_clockwise_animation
            )
            val counterClockwiseAnimation = AnimationUtils.loadAnimation(
                attachedHost,
                R.anim.gear_counter_clockwise_animation
            )
            requireView().findViewById<ImageView>(ViewIds.deviceChangeWifiGearClockwise).startAnimation(clockwiseAnimation)
            requireView().findViewById<ImageView>(ViewIds.deviceChangeWifiGearCounterClockwise)
                .startAnimation(counterClockwiseAnimation)
            // Installation shows empty advice; every other type asks the user to stay close.
            val advise =
                if (configurationType == DeviceConfigurationType.INSTALLATION) getString(R.string.empty)
                else getString(R.string.change_device_wifi_stay_close_advise)
            requireView().findViewById<TextView>(ViewIds.deviceChangeWifiAdvise).text = advise
            showStatus(
                gearResId,
                getString(R.string.change_device_wifi_configuring_title),
                getString(R.string.change_device_wifi_configuring_body)
            )
            // Only the composed gear and the configuring info stay visible.
            setViewsVisibility(
                arrayListOf(
                    requireView().findViewById<View>(ViewIds.deviceChangeWifiProvideNetworkContainer),
                    requireView().findViewById<View>(ViewIds.deviceChangeWifiErrorButtonsContainer),
                    requireView().findViewById<View>(ViewIds.deviceChangeWifiConfigureListContainer),
                    requireView().findViewById<View>(ViewIds.deviceChangeWifiByApnsContainer)
                ),
                arrayListOf(
                    requireView().findViewById<View>(ViewIds.deviceChangeWifiComposedGear),
                    requireView().findViewById<View>(ViewIds.deviceChangeWifiConfiguringInfoContainer)
                )
            )
        }
    }

    /**
     * Maps each known error to its text, and null or unlisted errors to the generic text.
     * BLE_SINGLE_DISCOVERY_TIME_OUT never reaches this method, because handleError sends it to
     * showApnsStart.
     */
    private fun showError(error: DeviceChangeWifiError?) {
        val errorTextRes =
            when (error) {
                DeviceChangeWifiError.DEVICE_DISCOVERY_TIME_OUT -> R.string.device_change_wifi_discovery_time_out_error
                DeviceChangeWifiError.DEVICE_CONFIGURING_TIME_OUT -> R.string.device_change_wifi_configuring_time_out_error
                DeviceChangeWifiError.OTHER_DEVICE_FOUND -> R.string.device_change_wifi_apns_wrong_device
                DeviceChangeWifiError.BLUETOOTH_GATT_DISCONNECTED -> R.string.device_change_wifi_bluetooth_disconnected_error
                DeviceChangeWifiError.MQTT_UNAUTHORIZED_ERROR ->  R.string.device_change_wifi_mqtt_unauthorized_error
                else -> R.string.device_change_wifi_generic_error
            }
        showStatus(
            R.drawable.ic_inclusio_error,
            getString(R.string.device_change_wifi_error_title),
            getString(errorTextRes),
            color = R.color.simon_red
        )
        // Only the error buttons container stays visible.
        setViewsVisibility(
            arrayListOf(
                requireView().findViewById<View>(ViewIds.deviceChangeWifiComposedGear),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiProvideNetworkContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiConfigureListContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiConfiguringInfoContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiByApnsContainer)
            ),
            arrayListOf(
                requireView().findViewById<View>(ViewIds.deviceChangeWifiErrorButtonsContainer)
            )
        )
        // Retry reopens the device picker with the DeviceModel entries and resets the screen to
        // the stopped state for the current type.
        requireView().findViewById<View>(ViewIds.deviceChangeWifiRetryButton)
            .setOnClickListener(ViewClickAdapter {
                presenter.showDevicePicker(
                    context,
                    activity,
                    devices.filterIsInstance<DeviceModel>()
                        .toCollection(ArrayList())
                )
                showStopped()
            })
    }

    /**
     * Marks each rendered element whose id matches a found device, skipping null devices. The
     * adapter is refreshed once per match, so no refresh happens when nothing matches.
     */
    private fun showDeviceFound(devices: List<DeviceModel?>?) {
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Device found")
        }
        devices?.forEach { device ->
            if (device == null) return@forEach
            this.devices.filter { it.id == device.id }.forEach {
                it.selectedToExperience = true
                notifyAdapter()
            }
        }
    }

    /**
     * Resets the SSID to the hint and clears the password, then pre-fills both from the network
     * whose ssid equals the configuration's. With a null configuration, only a network with a null
     * ssid would match.
     */
    private fun showPendingNetwork(
        configuration: DeviceConfigurationData?,
        networks: ArrayList<ApiNetwork>?
    ) {
        showStatus(
            R.drawable.ic_illustration_wifi,
            null,
            getString(R.string.change_device_wifi_pending_wifi_body)
        )
        setViewsVisibility(
            arrayListOf(
                requireView().findViewById<View>(ViewIds.deviceChangeWifiComposedGear),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiConfiguringInfoContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiErrorButtonsContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiConfigureListContainer),
            ),
            arrayListOf(
                requireView().findViewById<View>(ViewIds.deviceChangeWifiProvideNetworkContainer)
            )
        )
        requireView().findViewById<TextView>(ViewIds.wifiSsid).text =
            getString(R.string.wifi_select_name_hint)
        requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInputText).setText("")
        networks?.firstOrNull { it.ssid == configuration?.ssid }?.let {
            requireView().findViewById<TextView>(ViewIds.wifiSsid).text = it.ssid
            requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInputText)
                .setText(it.psw)
        }
        // Opens the network dialog with this fragment as the callback, and only when networks is
        // non-null. A choice comes back through onNetworkSelected.
        requireView().findViewById<View>(ViewIds.deviceChangeWifiSelectNetworkContainer)
            .setOnClickListener(ViewClickAdapter {
                if (networks != null) presenter.showNetworkDialog(
                    attachedHost,
                    this,
                    ApiNetwork(),
                    networks,
                    ""
                )
            })
        // Each password edit re-checks the button. The call below sets its state for the
        // pre-filled values.
        requireView().findViewById<EditText>(R.id.wifiPasswordInputText).bindAfterTextChanged {
            updateProvideNetworkButton()
        }
        updateProvideNetworkButton()
        // Copies the typed SSID and password into the configuration. If remember is checked, the
        // credentials are saved; otherwise only the name is passed. The configuration then goes to
        // onDeviceFound. With a null configuration, a tap does nothing.
        requireView().findViewById<View>(ViewIds.deviceChangeWifiProvideNetworkButton)
            .setOnClickListener(ViewClickAdapter {
                configuration?.ssid = requireView().findViewById<TextView>(ViewIds.wifiSsid).text.toString()
                configuration?.password =
                    requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInputText).text.toString()
                configuration?.let {
                    if (requireView().findViewById<CheckBox>(ViewIds.deviceChangeWifiRememberNetwork).isChecked) presenter.saveNetworkCredentials(
                        requireView().findViewById<TextView>(ViewIds.wifiSsid).text.toString(),
                        requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInputText).text.toString()
                    )
                    else presenter.showNetworkName(requireView().findViewById<TextView>(ViewIds.wifiSsid).text.toString())
                    presenter.onDeviceFound(it)
                }
            })
    }

    /**
     * Reads the type from the presenter, so after showApnsStart switches it to APNS this shows the
     * APNS texts. Any type other than the three listed keeps the search icon and empty texts.
     */
    private fun showDiscovering() {
        var icon = R.drawable.ic_search
        var title = ""
        var body = ""
        var spannable: Spannable? = null
        when (presenter.getConfigurationType()) {
            DeviceConfigurationType.INSTALLATION,
            DeviceConfigurationType.BLE -> {
                icon = R.drawable.ic_search
                title = getString(R.string.change_device_wifi_discovering_title)
                body = getString(R.string.change_device_wifi_discovering_body)
            }
            DeviceConfigurationType.APNS -> {
                icon = R.drawable.ic_socket_hand_pressed
                title = getString(R.string.change_device_wifi_discovering_apns_title)
                // The formatted body contains the bold fragment, and that same fragment is passed
                // again as the part to highlight.
                spannable = BaseView.createRemarkedSpannable(
                    context,
                    getString(
                        R.string.change_device_wifi_discovering_apns_body,
                        getString(R.string.change_device_wifi_discovering_apns_body_bold)
                    ),
                    getString(R.string.change_device_wifi_discovering_apns_body_bold)
                )
            }
        }
        // An empty title is still non-null, so showStatus keeps the title view visible.
        showStatus(icon, title, body, bodySpanned = spannable)
        // Only the device list container stays visible.
        setViewsVisibility(
            arrayListOf(
                requireView().findViewById<View>(ViewIds.deviceChangeWifiComposedGear),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiProvideNetworkContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiConfiguringInfoContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiByApnsContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiErrorButtonsContainer)
            ),
            arrayListOf(
                requireView().findViewById<View>(ViewIds.deviceChangeWifiConfigureListContainer)
            )
        )
    }

    /**
     * Offered after a single-device BLE discovery timeout. The button switches the presenter to
     * APNS in single mode, reopens the device picker and shows the APNS discovery texts.
     */
    private fun showApnsStart() {
        showStatus(
            icon = R.drawable.ic_wifi_device_not_discovered,
            title = getString(R.string.device_change_wifi_start_apns_title),
            body = getString(R.string.device_change_wifi_start_apns_body)
        )
        setViewsVisibility(
            arrayListOf(
                requireView().findViewById<View>(ViewIds.deviceChangeWifiComposedGear),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiConfiguringInfoContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiProvideNetworkContainer),
                requireView().findViewById<View>(ViewIds.deviceChangeWifiConfigureListContainer)
            ),
            arrayListOf(
                requireView().findViewById<View>(ViewIds.deviceChangeWifiByApnsContainer)
            )
        )
        requireView().findViewById<View>(ViewIds.deviceChangeWifiByApnsButton)
            .setOnClickListener(
                ViewClickAdapter {
                    presenter.setConfigurationType(
                        DeviceConfigurationType.APNS,
                        BleConfigurationMode.SINGLE_DEVICE_CONFIGURATION
                    )
                    presenter.showDevicePicker(
                        context,
                        activity,
                        devices.filterIsInstance<DeviceModel>()
                            .toCollection(ArrayList())
                    )
                    showDiscovering()
                })
    }

    /**
     * Only the single-device BLE timeout gets the APNS fallback; every other error, null included,
     * shows the error panel.
     */
    private fun handleError(error: DeviceChangeWifiError?) {
        when (error) {
            DeviceChangeWifiError.BLE_SINGLE_DISCOVERY_TIME_OUT -> {
                showApnsStart()
            }
            else -> {
                showError(error)
            }
        }
    }

    /**
     * Opens the device picker with only the DeviceModel entries of the list.
     */
    override fun showIdle() {
        presenter.showDevicePicker(
            context,
            activity,
            devices.filterIsInstance<DeviceModel>()
                .toCollection(ArrayList())
        )
    }

    /**
     * Entry point for presenter updates. devices is used only by the found, configuring and
     * configured statuses, and configuring takes its first entry. Statuses without a case are
     * ignored.
     */
    override fun updateViewForStatus(
        changeWifiStatus: DeviceChangeWifiStatus,
        configuration: DeviceConfigurationData?,
        networks: ArrayList<ApiNetwork>?,
        devices: List<DeviceModel?>?,
        error: DeviceChangeWifiError?
    ) {
        when (changeWifiStatus) {
            DeviceChangeWifiStatus.STOPPED -> showStopped()
            DeviceChangeWifiStatus.DISCOVERING_DEVICES -> showDiscovering()
            DeviceChangeWifiStatus.DEVICE_FOUND -> showDeviceFound(devices)
            DeviceChangeWifiStatus.PENDING_NETWORK_INFO -> showPendingNetwork(
                configuration,
                networks
            )
            DeviceChangeWifiStatus.CONFIGURING -> showConfiguring(devices?.firstOrNull())
            DeviceChangeWifiStatus.CONFIGURED -> showConfigured(devices)
            DeviceChangeWifiStatus.DEVICE_CHANGE_WIFI_ERROR -> handleError(error)
            else -> {
            }
        }
    }

    override fun onNetworkSelected(item: ApiNetwork, type: String?) {
        // Entries with both channel and signal at -1000 trigger the connect action
        if (item.channel == -1000 && item.signal == -1000) presenter.onConnectClicked()
        else {
            // Fills the SSID and password from the chosen network and re-checks the button, since
            // a saved network may have an empty password.
            requireView().findViewById<TextView>(ViewIds.wifiSsid).text = item.ssid
            requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInputText).setText(item.psw)
            updateProvideNetworkButton()
        }
    }

    /**
     * Builds a toolbar with the title and a left Cancel text that goes through the back handling.
     * Does nothing while no host is attached.
     */
    override fun showProgressDialog() {
        attachedHost?.let { activity ->
            ToolbarBuilder(activity).setActivity(activity)
                .setTitle(getString(R.string.device_change_wifi_title))
                .setLeftText(getString(R.string.general_cancel))
                .setListener(object : ToolbarBuilder.ToolbarListener {
                    override fun onRightTextClicked() {
                        // no need to do anything
                    }

                    override fun onLeftTextClicked() {
                        handleBackPressed()
                    }

                }).inflateToolbar()
        }
    }

    /**
     * Order matters: the view is attached first, then the ids and the device list built from them,
     * then the type, then the mode counted from that list. Example: one DeviceModel gives single
     * mode; three give multiple.
     */
    override fun initViews() {
        presenter.attachView(this)
        devicesIdsToConfigure =
            arguments?.getStringArrayList("DEVICES_TO_CONFIGURE") as ArrayList<String>
        devices = presenter.buildElements(
            context,
            devicesIdsToConfigure
        )
        configurationType =
            arguments?.getSerializable("CONFIGURATION_TYPE") as DeviceConfigurationType
        configurationMode =
            if (devices.count { it is DeviceModel } == 1) BleConfigurationMode.SINGLE_DEVICE_CONFIGURATION
            else BleConfigurationMode.MULTIPLE_DEVICE_CONFIGURATION
        showStopped()
        // The presenter learns the type and mode only after the first showStopped call above.
        presenter.setConfigurationType(configurationType, configurationMode)
        presenter.getUserKnownNetworks()
        // The layout manager is set first, then the adapter, and only then are the devices pushed
        // into it.
        view?.findViewById<RecyclerView>(ViewIds.deviceChangeWifiDevicesList)?.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.deviceChangeWifiDevicesList).adapter = adapter
        notifyAdapter()
    }

    /**
     * The toast depends on withErrors and the mode. Example: errors in multiple mode show the
     * finish-issue text, and no errors in single mode show the single-configured text. After the
     * toast, the back stack returns to the named installation fragment.
     */
    override fun onConfigurationsFinished(withErrors: Boolean) {
        (attachedHost as MainActivity).showToastMessage(
            if (withErrors)
                when (configurationMode) {
                    BleConfigurationMode.SINGLE_DEVICE_CONFIGURATION -> getString(
                        R.string.device_change_wifi_single_device_unconfigured_toast_message
                    )
                    BleConfigurationMode.MULTIPLE_DEVICE_CONFIGURATION -> getString(
                        R.string.device_change_wifi_finish_issue_toast_message
                    )
                    else -> ""
                }
            else
                when (configurationMode) {
                    BleConfigurationMode.SINGLE_DEVICE_CONFIGURATION -> getString(
                        R.string.device_change_wifi_single_device_configured_toast_message
                    )
                    BleConfigurationMode.MULTIPLE_DEVICE_CONFIGURATION -> getString(
                        R.string.device_change_wifi_all_devices_configured_toast_message
                    )
                    else -> ""
                }, 2000)
        navigateBackTo("InstallationNetworkInternalWifiFragment")
    }

    /**
     * The view is detached before the presenter calls that follow. The bottom navigation and
     * screen timeout are restored, and the presenter is then told the scan started, to show
     * loading, and that the configuration is done.
     */
    override fun onPause() {
        super.onPause()
        presenter.detachView()
        showMainBottomNavigation()
        setScreenKeepOn(false)
        presenter.onScanStarted()
        presenter.showLoading()
        presenter.onConfigurationDone()
    }
}
