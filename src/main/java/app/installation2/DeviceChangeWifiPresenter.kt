/*
 * Moves a set of devices onto a new Wi-Fi network in one of three modes, chosen by
 * setConfigurationType: over BLE through a bound BluetoothLeDeviceService, through a network
 * joined by WifiNetworkConnector (APNS), or through the installation API (INSTALLATION).
 * showDevicePicker starts the flow. It stores the pending devices, fills deviceConfigurationData
 * from the stored installation, then starts discovery or network loading for the mode. Every step
 * changes changeWifiStatus through updateChangeWifiStatus, which also starts and cancels the
 * discovery and configuring timers, so status and timers stay in step. Found devices are matched
 * by MAC, offered networks are prefilled from the user's known networks, and after configuration
 * the device list is polled until the devices are ready. Errors on any path end in
 * onChangeWifiError, which stops the timers, releases the mode's connection and tells the view.
 */
package app.installation2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.fragment.app.Fragment
import app.ble.BleConnectionListener
import app.ble.BleManagerListener
import app.ble.DeviceConfigurationData
import presenters.BasePresenter
import app.database.InstallationRepository
import app.dialog.CountdownTimer
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.Grouping
import app.elements.group.GroupingType
import app.elements.group.SortOrder
import app.installation.NetworkConfigApi
import com.selranex.walia.R
import com.selranex.walia.ble.BleConfigurationMode
import com.selranex.walia.ble.BleRequestType
import com.selranex.walia.ble.BluetoothLeDeviceService
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.DeviceChangeWifiError
import com.selranex.walia.data.enums.DeviceChangeWifiStatus
import com.selranex.walia.data.enums.DeviceConfigurationType
import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.model.APS
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDevicesNetworkConfiguration
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.util.OtherUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import org.jetbrains.anko.info
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.warn
import ui.installation.DeviceChangeWifiView
import ui.installation.NetworkPicker
import wifi.ConnectionCallback
import wifi.WifiNetworkConnector

/**
 * Serves as the view's contract and as the retry callback. Failed API calls pass a call name and
 * parameters to handleError, and onRetryCall maps those names back to the methods that issue them.
 */
class DeviceChangeWifiPresenter<V : DeviceChangeWifiView, I : NetworkConfigApi>(interactor: I) :
    BasePresenter<V, I>(interactor), NetworkContract<V, I>, BasePresenter.RetryCallback {

    /**
     * Passed to setDeviceConfig, cancelDeviceAdvertising, getAvailableNetworks and
     * getDeviceBasicInfo. setDeviceNetworkConfig, getDeviceAvailableNetworks and getDevices3 are
     * called without it.
     */
    private val apiVersion = "v1"

    /**
     * Devices still waiting to be moved. showDevicePicker sets the list and onDeviceConfigured
     * removes entries by MAC, so an empty list means the last pending device has been handled.
     */
    private var devices: ArrayList<DeviceModel> = arrayListOf()
    /**
     * Selects which discovery, configuration and release branch each step takes. It stays BLE
     * unless setConfigurationType runs before showDevicePicker.
     */
    private var configurationType: DeviceConfigurationType = DeviceConfigurationType.BLE
    /**
     * Passed to every startScan call. discoveryTimer also reads it to choose which timeout error
     * to report.
     */
    private var bleConfigurationMode: BleConfigurationMode = BleConfigurationMode.SINGLE_DEVICE_CONFIGURATION
    /**
     * User's known networks with passwords already decrypted. They prefill passwords in
     * handleAvailableNetworks and are handed to the BLE service when configuration starts.
     */
    private var userNetworks: ArrayList<APS> = arrayListOf()
    /**
     * Assigned only in showNetworkDialog, so it must not be read before that method has run.
     */
    private lateinit var networkBottomSheet: NetworkPicker

    /**
     * Single configuration instance shared by all paths. loadConfigurationData fills it in place,
     * handleAvailableNetworks and onConnectClicked overwrite its ssid and password, and the BLE
     * service receives this same object.
     */
    private var deviceConfigurationData: DeviceConfigurationData = DeviceConfigurationData()

    /**
     * Callbacks read this to ignore events that arrive in the wrong step. It should change only
     * through updateChangeWifiStatus so the timers follow it.
     */
    private var changeWifiStatus: DeviceChangeWifiStatus = DeviceChangeWifiStatus.STOPPED

    /**
     * Used in APNS mode. startInstallationDiscovery creates it, sendApnsConfiguration forgets its
     * network, and showLoading releases it.
     */
    private var installationManager: WifiNetworkConnector? = null
    /**
     * Set when the service binds and cleared on disconnect or in onScanStarted. Every use is
     * null-safe, so calls made after release do nothing.
     */
    private var bluetoothService: BluetoothLeDeviceService? = null
    /**
     * Kept from bindBluetoothService so onScanStarted can unbind from the same activity.
     */
    private var activity: Activity? = null
    /**
     * Stored by the .also in bindBluetoothService. A null value tells onScanStarted there is
     * nothing to unbind.
     */
    private var serviceConnection: ServiceConnection? = null
    /**
     * Last result of findMatchingDevices. sendApnsConfiguration reads its first device's MAC once
     * the APNS configuration succeeds.
     */
    private var matchedDevices: List<DeviceModel>? = null

    /**
     * Limits device discovery to 60000 ms. It is started whenever status becomes
     * DISCOVERING_DEVICES, and cancelled on DEVICE_FOUND, CONFIGURING, PENDING_NETWORK_INFO, error
     * and STOPPED.
     */
    private val discoveryTimer: CountDownTimer = object : CountdownTimer(
        60000L
    ) {

        override fun onFinish() {
            //Call when Timer in COUNTDOWN state finish
            if (configurationType == DeviceConfigurationType.BLE && bleConfigurationMode == BleConfigurationMode.SINGLE_DEVICE_CONFIGURATION) {
                onChangeWifiError(DeviceChangeWifiError.BLE_SINGLE_DISCOVERY_TIME_OUT)
            } else {
                onChangeWifiError(DeviceChangeWifiError.DEVICE_DISCOVERY_TIME_OUT)
            }
        }
    }

    /**
     * Limits configuration to 300000 ms and ticks every 2000 ms. It starts on CONFIGURING and is
     * cancelled on CONFIGURED, error, PENDING_NETWORK_INFO and STOPPED.
     */
    private val configuringTimer: CountDownTimer = object : CountDownTimer(
        300000L,
        2000L
    ) {
        override fun onFinish() {
            onChangeWifiError(DeviceChangeWifiError.DEVICE_CONFIGURING_TIME_OUT)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Applies only in INSTALLATION mode, once 60 s have passed. A tick with 298000 ms left
            // does nothing, while ticks at 240000 ms or less each call
            // onConfigurationsFinished(true), every 2 s, until the timer ends or is cancelled.
            if (configurationType == DeviceConfigurationType.INSTALLATION
                && millisUntilFinished <= 240000L
            ) {
                view?.onConfigurationsFinished(true)
            }
        }
    }

    /**
     * Prepares an offered network list: it copies stored passwords in, puts the strongest signal
     * first, prefills the shared config and hands everything to the view as pending network info.
     */
    private fun handleAvailableNetworks(networks: ArrayList<ApiNetwork>) {
        view?.showEmptyState()
        // Matching compares essid with ssid exactly. If two user networks share an essid, the
        // later one's password wins. Networks with no match keep their own psw.
        userNetworks.forEach { wifi ->
            networks.forEach { network ->
                if (wifi.essid == network.ssid) {
                    network.psw = wifi.password
                }
            }
        }
        if (networks.size > 1) {
            // Arguments are swapped (o2 before o1) to sort in descending order. For example,
            // signals 40, 80, 60 become 80, 60, 40. Lists of zero or one items skip the sort.
            networks.sortWith(Comparator { o1, o2 -> compareValues(o2.signal, o1.signal) })
        }
        // Picks the strongest network that has a stored password. For example, if the 80 network
        // is unknown and the 60 and 40 ones are known, the 60 network prefills ssid and password. If
        // none is known, ssid and password keep their previous values.
        val knownNetwork = networks.firstOrNull { !it.psw.isNullOrEmpty() }
        if (knownNetwork != null) {
            deviceConfigurationData.ssid = knownNetwork.ssid
            deviceConfigurationData.password = knownNetwork.psw
        }
        dispatchNetworkInfo(deviceConfigurationData, networks)
    }

    /**
     * Moves to PENDING_NETWORK_INFO, which cancels both timers so the user can choose a network
     * without a timeout running. The view then gets the config and the list. The BLE listener also
     * calls this directly, without the password prefill.
     */
    private fun dispatchNetworkInfo(
        config: DeviceConfigurationData,
        networks: ArrayList<ApiNetwork>?
    ) {
        updateChangeWifiStatus(DeviceChangeWifiStatus.PENDING_NETWORK_INFO)
        view?.showEmptyState()
        view?.updateViewForStatus(changeWifiStatus, config, networks, null, null)
    }

    /**
     * APNS configuration step. setDeviceConfig sends the shared config. On success the configured
     * device is identified by the first matched device's MAC, and only then does
     * installationManager forget its network. Any failure is reported as UNKNOWN_ERROR, with no
     * retry.
     */
    private fun sendApnsConfiguration(config: DeviceConfigurationData) {
        model?.let { interactor ->
            interactor.setDeviceConfig(apiVersion, config)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // When nothing matched, the MAC is empty. onDeviceConfigured then marks no
                    // device ready and removes none, so discovery restarts if the pending list is
                    // not empty.
                    val deviceMacAddress = matchedDevices?.firstOrNull()
                        ?.deviceInfoModel?.wifi?.cleanMac ?: ""
                    onDeviceConfigured(deviceMacAddress)
                    installationManager?.forgetNetwork()
                }, { error ->
                    onChangeWifiError(DeviceChangeWifiError.UNKNOWN_ERROR)
                    warn { error?.printStackTrace() }
                })
        }
    }

    /**
     * INSTALLATION configuration step, with one request carrying all pending device ids. On
     * success the status becomes CONFIGURING, which starts configuringTimer, the view lists every
     * pending device, and polling begins. On failure the configuration is passed to handleError so
     * onRetryCall can send it again.
     */
    private fun sendNetworkConfiguration(configuration: ApiDevicesNetworkConfiguration) {
        model?.let { interactor ->
            view?.hideLoading()
            interactor.setDeviceNetworkConfig(configuration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateChangeWifiStatus(DeviceChangeWifiStatus.CONFIGURING)
                    view?.updateViewForStatus(changeWifiStatus, null, null, devices, null)
                    scheduleDevicesCheck(devices)
                }, { error ->
                    warn { error.printStackTrace() }
                    // The spread arrayOf(configuration) becomes the retry parameters. onRetryCall
                    // expects the configuration as the first one.
                    handleError(error, "SET_DEVICES_NETWORK_CONFIGURATION", this, object : BasePresenter.ErrorHandler {
                            override fun handle(apiErrorResponse: ApiErrorResponse) {
                                // Used when handleError delegates an API error response here. It
                                // ends the flow with UNKNOWN_ERROR.
                                onChangeWifiError(DeviceChangeWifiError.UNKNOWN_ERROR)
                            }
                        }, null, *arrayOf(configuration))
                })
        }
    }

    /**
     * APNS discovery. It creates a connector, asks it to join a fixed network name, and sets
     * DISCOVERING_DEVICES, which starts the 60 s discovery timer. The callbacks act only while
     * that status holds, so a timeout or error stops any further progress.
     */
    private fun startInstallationDiscovery(context: Context?) {
        installationManager = WifiNetworkConnector(
            context,
            object : ConnectionCallback {
                override fun onBond() {
                    // Switches to the UI thread so the status check and the request to the device
                    // start on the main thread.
                    context?.runOnUiThread {
                        if (changeWifiStatus == DeviceChangeWifiStatus.DISCOVERING_DEVICES) {
                            loadDeviceBasicInfo()
                        }
                    }
                }

                override fun onAttemptFailed() {
                    if (changeWifiStatus == DeviceChangeWifiStatus.DISCOVERING_DEVICES) {
                        // Each failed attempt schedules one retry 2 s later. A retry that is
                        // already scheduled still runs, but if it fails after the status has left
                        // DISCOVERING_DEVICES, no further retry is scheduled.
                        object : CountdownTimer(
                            2000L
                        ) {
                            override fun onFinish() {
                                installationManager?.connect("simon_install")
                            }
                        }.start()
                    }
                }
            }
        )
        installationManager?.connect("simon_install")
        // The discovery timer starts here, after the first connect attempt has been requested.
        updateChangeWifiStatus(DeviceChangeWifiStatus.DISCOVERING_DEVICES)
    }

    /**
     * BLE discovery. It returns without binding when activity is null. Otherwise it binds the
     * service with BIND_AUTO_CREATE, and once the service connects it starts a configuration with
     * the shared config, the user networks and two listeners. One listener handles adapter state;
     * the other moves the presenter through its statuses on device events.
     */
    private fun bindBluetoothService(context: Context?, activity: Activity?) {
        if (activity == null)
            return
        // Kept so onScanStarted can later unbind the connection from this activity.
        this.activity = activity
        activity.bindService(
            Intent(context, BluetoothLeDeviceService::class.java),
            object : ServiceConnection {
                override fun onServiceDisconnected(name: ComponentName) {
                    bluetoothService = null
                }

                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    // The cast assumes the binder comes from BluetoothLeDeviceService's
                    // LocalBinder.
                    val binder = service as BluetoothLeDeviceService.LocalBinder
                    bluetoothService = binder.getService()
                    bluetoothService?.startConfiguration(
                        deviceConfigurationData,
                        userNetworks,
                        object : BleManagerListener {
                            override fun onBluetoothEnabled() {
                                // Status moves to discovering only here, so the 60 s timer starts
                                // once the adapter reports enabled, not at bind time.
                                updateChangeWifiStatus(DeviceChangeWifiStatus.DISCOVERING_DEVICES)
                                bluetoothService
                                    ?.startScan(bleConfigurationMode)
                            }

                            override fun onBluetoothDisabled() {
                                // Only requests the adapter to be enabled. Scanning starts from
                                // onBluetoothEnabled.
                                bluetoothService?.enableBluetooth()
                            }

                            override fun onBluetoothError(errorMessage: String) {
                                // The error updates the view, so it is moved onto the UI thread.
                                activity.runOnUiThread {
                                    onChangeWifiError(DeviceChangeWifiError.UNKNOWN_ERROR)
                                }
                            }
                        },
                        object : BleConnectionListener {
                            override fun onConnecting() {
                                // NOT implemented
                            }

                            override fun onConnected() {
                                // NOT implemented
                            }

                            override fun onVersionReceived(version: String) {
                                // NOT implemented
                            }

                            override fun onMissingNetworkInfo(
                                config: DeviceConfigurationData,
                                networks: ArrayList<ApiNetwork>?
                            ) {
                                warn { "Missing network info" }
                                // The device's own network list goes straight to the view, without
                                // the password prefill that handleAvailableNetworks applies.
                                dispatchNetworkInfo(config, networks)
                            }

                            override fun onWrongCredentials(
                                config: DeviceConfigurationData,
                                networks: ArrayList<ApiNetwork>?
                            ) {
                                warn { "Error connecting to provided network" }
                                // Wrong credentials are handled like missing information, so the
                                // user is asked for a network again.
                                onMissingNetworkInfo(config, networks)
                            }

                            override fun onInstallationIdReceived(deviceInstallationId: String, deviceMacAddress: String) {
                                info { "On device discovered" }
                                // Qualified with the presenter so the call reaches
                                // onDeviceDiscovered on the presenter, not a member of this
                                // listener.
                                this@DeviceChangeWifiPresenter.onDeviceDiscovered(deviceInstallationId, deviceMacAddress)
                            }

                            override fun onServicesDiscovered() {
                                info { "On device found" }
                                // Asks the device to identify itself with a RECOGNIZE_DEVICE
                                // request.
                                bluetoothService
                                    ?.sendRequest(BleRequestType.RECOGNIZE_DEVICE)
                            }

                            override fun onNetworkConfigStarted(deviceMacAddress: String) {
                                activity.runOnUiThread {
                                    this@DeviceChangeWifiPresenter.onDeviceConfiguring(deviceMacAddress)
                                }
                            }

                            override fun onConfigurationDone(deviceMacAddress: String) {
                                this@DeviceChangeWifiPresenter.onDeviceConfigured(deviceMacAddress)
                            }

                            override fun onConnectionFailed(status: Int) {
                                // Device could not reach the MQTT broker
                                if (status == 13) {
                                    warn { "BLE device unable to connect to MQTT" }
                                    onChangeWifiError(DeviceChangeWifiError.BLUETOOTH_ERROR)
                                }
                            }

                            override fun onGattDisconnected() {
                                info { "Gatt disconnected" }
                                info { "Gatt disconnected on ${changeWifiStatus.name}" }
                                // While discovering, the scan resumes only if devices are still
                                // pending. A link lost while configuring or while waiting for
                                // network info ends the flow with an error and closes GATT. Any
                                // other status only disconnects and closes GATT.
                                when (changeWifiStatus) {
                                    DeviceChangeWifiStatus.DISCOVERING_DEVICES -> {
                                        if (devices.isNotEmpty()) {
                                            bluetoothService?.startScan(bleConfigurationMode)
                                        }
                                    }
                                    DeviceChangeWifiStatus.CONFIGURING -> {
                                        activity.runOnUiThread {
                                            onChangeWifiError(DeviceChangeWifiError.BLUETOOTH_GATT_DISCONNECTED)
                                        }
                                        bluetoothService?.disconnectGatt()
                                        bluetoothService?.closeGatt()
                                    }
                                    DeviceChangeWifiStatus.PENDING_NETWORK_INFO -> {
                                        activity.runOnUiThread {
                                            onChangeWifiError(DeviceChangeWifiError.BLUETOOTH_GATT_DISCONNECTED)
                                        }
                                        bluetoothService?.disconnectGatt()
                                        bluetoothService?.closeGatt()
                                    }
                                    else -> {
                                        info { "Gatt disconnected, disconnect service service" }
                                        bluetoothService?.disconnectGatt()
                                        bluetoothService?.closeGatt()
                                    }
                                }
                            }

                            override fun onStatusError(errorCode: String) {
                                // NOT implemented
                            }
                        }
                    )
                }
            }.also { serviceConnection = it },
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * The only place the status changes. The view is reset to its empty state first, then the
     * timers are adjusted for the new status.
     */
    private fun updateChangeWifiStatus(newStatus: DeviceChangeWifiStatus) {
        view?.showEmptyState()
        changeWifiStatus = newStatus
        updateTimersForStatus(newStatus)
    }

    /**
     * Starts or cancels one timer and logs the change with its type.
     */
    private fun toggleTimer(
        timerToToggle: CountDownTimer,
        type: TimerType,
        shouldStart: Boolean
    ) {
        if (shouldStart) {
            timerToToggle.start()
        } else {
            timerToToggle.cancel()
        }
        val statusWord = if (shouldStart) {
            "started"
        } else {
            "cancelled"
        }
        info { "Timer ${type.name} $statusWord" }
    }

    private fun updateTimersForStatus(status: DeviceChangeWifiStatus) {
        info { "Updated change wifi status: ${status.name}" }
        // A normal run goes DISCOVERING_DEVICES (discovery starts), DEVICE_FOUND (discovery
        // stops), CONFIGURING (configuring starts), CONFIGURED (configuring stops). Each call to
        // restartDiscovery starts the discovery timer again.
        when (status) {
            DeviceChangeWifiStatus.DISCOVERING_DEVICES -> {
                toggleTimer(discoveryTimer, TimerType.DISCOVERY, true)
            }
            DeviceChangeWifiStatus.CONFIGURING -> {
                toggleTimer(discoveryTimer, TimerType.DISCOVERY, false)
                toggleTimer(configuringTimer, TimerType.CONFIGURING, true)
            }
            DeviceChangeWifiStatus.CONFIGURED -> {
                toggleTimer(configuringTimer, TimerType.CONFIGURING, false)
            }
            DeviceChangeWifiStatus.DEVICE_CHANGE_WIFI_ERROR,
            DeviceChangeWifiStatus.PENDING_NETWORK_INFO,
            DeviceChangeWifiStatus.STOPPED -> {
                toggleTimer(discoveryTimer, TimerType.DISCOVERY, false)
                toggleTimer(configuringTimer, TimerType.CONFIGURING, false)
            }
            DeviceChangeWifiStatus.DEVICE_FOUND -> {
                toggleTimer(discoveryTimer, TimerType.DISCOVERY, false)
            }
        }
    }

    /**
     * Reports whether polling can stop. Only previous devices found again in the fresh list are
     * checked, and any "lost" or "initializing" status means not done. For example, with previous
     * A and B, "ready" plus "initializing" gives false, "ready" plus "ready" gives true, and a
     * fresh list with neither gives true.
     */
    private fun areDevicesConfigured(
        configuredDevices: List<ApiDevice>,
        previousDevices: List<DeviceModel>
    ): Boolean {
        val previousIds = previousDevices.map { it.id }
        val matchedDevices = configuredDevices.filter { previousIds.contains(it.id) }
        if (matchedDevices.isEmpty())
            return true
        matchedDevices.forEach {
            info { "Id: ${it.id} ->>>> status: ${it.deviceInfo.status}" }
            // Any status other than these two strings counts as configured.
            if (it.deviceInfo.status == "lost" || it.deviceInfo.status == "initializing") {
                return false
            }
        }
        return true
    }

    /**
     * Known-network calls run only in LAN, WAN or VIRTUAL connection modes. In any other mode they
     * are skipped.
     */
    private fun isSupportedConnectionMode(): Boolean {
        return when (connectionMode) {
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.VIRTUAL -> true
            else -> false
        }
    }

    /**
     * Used in APNS mode when the joined device is not in the list. The flow ends with
     * OTHER_DEVICE_FOUND whether or not the cancel request succeeds.
     */
    private fun cancelAdvertising() {
        model?.let {
            it
                .cancelDeviceAdvertising(apiVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onChangeWifiError(DeviceChangeWifiError.OTHER_DEVICE_FOUND)
                }, { error ->
                    warn { error?.printStackTrace() }
                    onChangeWifiError(DeviceChangeWifiError.OTHER_DEVICE_FOUND)
                })
        }
    }

    /**
     * Frees the mode's connection after an error. BLE unbinds the service through onScanStarted
     * and APNS releases the connector through showLoading; INSTALLATION has nothing to release.
     */
    private fun releaseResources() {
        when (configurationType) {
            DeviceConfigurationType.BLE -> {
                onScanStarted()
            }
            DeviceConfigurationType.APNS -> {
                showLoading()
            }
            else -> {
                info { "No resources to release" }
            }
        }
    }

    /**
     * Drops the current GATT link and returns to DISCOVERING_DEVICES, which restarts the 60 s
     * timer. Scanning resumes 2 s later on the main looper. It runs after an unknown BLE device
     * and after a device is configured while others are still pending.
     */
    private fun restartDiscovery() {
        bluetoothService?.disconnectGatt()
        updateChangeWifiStatus(DeviceChangeWifiStatus.DISCOVERING_DEVICES)
        view?.updateViewForStatus(changeWifiStatus, null, null, null, null)
        Handler(Looper.getMainLooper()).postDelayed({
            bluetoothService?.startScan(bleConfigurationMode)
        }, 2000)
    }

    /**
     * INSTALLATION mode: asks the API which networks the given device can see. The id becomes the
     * retry parameter for GET_DEVICE_AVAILABLE_NETWORKS.
     */
    private fun loadDeviceAvailableNetworks(deviceId: String) {
        model?.let { interactor ->
            view?.hideLoading()
            interactor.getDeviceAvailableNetworks(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { networks ->
                        handleAvailableNetworks(networks)
                    },
                    { error ->
                        view?.showEmptyState()
                        warn { error.printStackTrace() }
                        handleError(error, "GET_DEVICE_AVAILABLE_NETWORKS", this, object : BasePresenter.ErrorHandler {
                                override fun handle(apiErrorResponse: ApiErrorResponse) {
                                    onChangeWifiError(DeviceChangeWifiError.UNKNOWN_ERROR)
                                }
                            }, null, deviceId)
                    }
                )
        }
    }

    /**
     * APNS mode: fetches the SSIDs and passes them through handleAvailableNetworks. A failure ends
     * the flow with UNKNOWN_ERROR and no retry.
     */
    private fun loadAvailableSsids() {
        model?.let { interactor ->
            view?.hideLoading()
            interactor.getAvailableNetworks(apiVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { networksApiResponse ->
                        handleAvailableNetworks(networksApiResponse.ssids)
                    },
                    { error ->
                        warn { error?.printStackTrace() }
                        view?.showEmptyState()
                        onChangeWifiError(DeviceChangeWifiError.UNKNOWN_ERROR)
                    }
                )
        }
    }

    /**
     * APNS mode, after the connector bonds. It reads the device's installation id and MAC and
     * matches them. Missing fields become empty strings before matching.
     */
    private fun loadDeviceBasicInfo() {
        model?.let { interactor ->
            interactor.getDeviceBasicInfo(apiVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { info ->
                        onDeviceDiscovered(info.installationId ?: "", info.cleanMac ?: "")
                    },
                    { error ->
                        warn { error?.printStackTrace() }
                        onChangeWifiError(DeviceChangeWifiError.UNKNOWN_ERROR)
                    }
                )
        }
    }

    /**
     * Fills the shared instance in place and returns that same object. The SSID comes from the
     * stored access point's essid, or from currentNetwork when there is none.
     */
    private fun loadConfigurationData(): DeviceConfigurationData {
        val data = deviceConfigurationData
        val installation = InstallationRepository().getInstallation(installationId)
        data.ssid = installation.aps?.essid ?: installation.currentNetwork
        data.password = installation.aps?.password
        data.mdns = installation.mdns
        data.mqttHost = installation.mqttHost
        // Only an exact true gives "1". Both false and null give "0".
        data.mqttTls = if (installation.mqttTls == true) "1" else "0"
        data.mqttPort = installation.mqttPort.toString()
        return data
    }

    /**
     * Runs one poll after a delay of 2 s in INSTALLATION mode or 5 s otherwise. It fetches the
     * devices, stores them, and then either finishes or schedules the next poll with the same
     * reference list.
     */
    private fun scheduleDevicesCheck(lastDevicesConfigured: List<DeviceModel>) {
        val delay = when (configurationType) {
            DeviceConfigurationType.INSTALLATION -> 2000L
            else -> 5000L
        }
        if (configurationType == DeviceConfigurationType.APNS) {
            view?.hideLoading()
        }
        Handler().postDelayed(
            {
                model?.let { interactor ->
                    interactor
                        .getDevices3()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { devices ->
                                InstallationRepository().replaceDevices(
                                    installationId,
                                    devices
                                )
                                when (configurationType) {
                                    DeviceConfigurationType.BLE,
                                    DeviceConfigurationType.APNS,
                                    DeviceConfigurationType.INSTALLATION -> {
                                        val isLast = areDevicesConfigured(
                                            devices,
                                            lastDevicesConfigured
                                        )
                                        // Polling repeats only while the status is still
                                        // CONFIGURING, or CONFIGURED once a device told over BLE
                                        // or its access point is awaited, so an error or a stop
                                        // ends the loop, as does the timeout while CONFIGURING.
                                        if (isLast) {
                                            view?.onConfigurationsFinished(false)
                                        } else if (changeWifiStatus ==
                                            DeviceChangeWifiStatus.CONFIGURING || changeWifiStatus ==
                                            DeviceChangeWifiStatus.CONFIGURED
                                        ) {
                                            scheduleDevicesCheck(
                                                lastDevicesConfigured
                                            )
                                        }
                                    }
                                }
                            },
                            { error ->
                                error.printStackTrace()
                                // APNS errors skip handleError and get no retry. Every error path
                                // ends with onConfigurationsFinished(false).
                                if (configurationType != DeviceConfigurationType.APNS) {
                                    handleError(error, "GET_DEVICES", this, null, null)
                                }
                                view?.onConfigurationsFinished(false)
                            }
                        )
                }
            },
            delay
        )
    }

    /**
     * Returns null when the reported id differs from this installation's id. Otherwise it returns
     * the pending devices with that MAC, which may be an empty list. The result is also stored in
     * the field for sendApnsConfiguration.
     */
    private fun findMatchingDevices(
        deviceId: String,
        deviceMacAddress: String
    ): List<DeviceModel>? {
        matchedDevices = when (deviceId) {
            installationId -> {
                devices.filter { it.deviceInfoModel.wifi.cleanMac == deviceMacAddress }
            }
            else -> null
        }
        return matchedDevices
    }

    override fun showNetworkDialog(
        activity: BaseActivity?,
        callingFragment: Fragment,
        selectedWifi: ApiNetwork,
        availableNetworks: ArrayList<ApiNetwork>,
        element: String
    ) {
        // The hint falls back to an empty string when no activity is given.
        val queryHint = activity?.getString(R.string.picker_select_ssid) ?: ""
        networkBottomSheet = NetworkPicker.newInstance(
            queryHint,
            selectedWifi,
            availableNetworks,
            element
        )
        // Request code 1 sends the picker's result to the calling fragment. The picker is shown
        // only when that fragment has a fragment manager.
        networkBottomSheet.setTargetFragment(callingFragment, 1)
        callingFragment.fragmentManager?.let {
            networkBottomSheet.show(
                it,
                "NetworkPickerBottomSheetFragment"
            )
        }
    }

    /**
     * Decrypts each password in place, replaces userNetworks with the list, and puts the view back
     * to idle.
     */
    private fun onUserNetworksLoaded(knownNetworks: ArrayList<APS>) {
        knownNetworks.forEach {
            it.password = OtherUtils.decryptPassword(it.password)
        }
        userNetworks = knownNetworks
        view?.showIdle()
    }

    /**
     * Sets CONFIGURED, which stops configuringTimer, marks every pending device with this MAC
     * ready, and removes those devices. For example, with pending A(mac1) and B(mac2), mac1 leaves
     * B pending and discovery restarts; mac2 then empties the list and polling starts with B only.
     */
    fun onDeviceConfigured(deviceMacAddress: String) {
        updateChangeWifiStatus(DeviceChangeWifiStatus.CONFIGURED)
        val configuredDevices = devices.filter {
            it.deviceInfoModel.wifi.cleanMac == deviceMacAddress
        }
        configuredDevices.forEach {
            info { "On device wifi configured ${it.id}, ${it.name}" }
            InstallationRepository().updateDeviceStatus(installationId, it.id, "ready")
        }
        devices.removeAll(configuredDevices)
        when {
            devices.isEmpty() -> {
                scheduleDevicesCheck(configuredDevices)
            }
            else -> {
                view?.updateViewForStatus(changeWifiStatus, deviceConfigurationData, null, configuredDevices, null)
                restartDiscovery()
            }
        }
    }

    /**
     * Handles a device that reported its installation id and MAC. An unknown device makes BLE scan
     * again and makes APNS cancel advertising. A known device sets DEVICE_FOUND, which stops the
     * discovery timer. BLE then asks the device for a network scan, while APNS loads SSIDs.
     */
    fun onDeviceDiscovered(deviceInstallationId: String, deviceMacAddress: String) {
        val matchedDevices = findMatchingDevices(
            deviceInstallationId,
            deviceMacAddress
        )
        if (matchedDevices == null) {
            warn { "Device: $deviceMacAddress is unknown" }
            when (configurationType) {
                DeviceConfigurationType.BLE -> {
                    restartDiscovery()
                }
                DeviceConfigurationType.APNS -> {
                    cancelAdvertising()
                }
                else -> {
                    info { "Unsupported configuration type" }
                }
            }
            return
        }
        updateChangeWifiStatus(DeviceChangeWifiStatus.DEVICE_FOUND)
        view?.updateViewForStatus(changeWifiStatus, null, null, matchedDevices, null)
        when (configurationType) {
            DeviceConfigurationType.BLE -> {
                bluetoothService?.sendRequest(BleRequestType.NETWORK_SCAN)
            }
            DeviceConfigurationType.APNS -> {
                loadNetworksForMode()
            }
            else -> {
                info { "Unsupported configuration" }
            }
        }
    }

    /**
     * Works only in supported connection modes. The server receives the encrypted password. On
     * success, any local entry with the same SSID is replaced. The ssid and password become the
     * retry parameters, in that order.
     */
    override fun saveNetworkCredentials(ssid: String, password: String) {
        if (isSupportedConnectionMode()) {
            model?.let { interactor ->
                val network = APS(
                    ssid,
                    OtherUtils.encryptPassword(password)
                )
                interactor.addKnownNetwork(network)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val storedNetwork = userNetworks.firstOrNull { it.essid == ssid }
                        if (storedNetwork != null) {
                            userNetworks.remove(storedNetwork)
                        }
                        // Decrypted back so the entry has the same form as the ones
                        // onUserNetworksLoaded stores.
                        network.password = OtherUtils.decryptPassword(network.password)
                        userNetworks.add(network)
                    }, { error ->
                        warn { error.printStackTrace() }
                        handleError(error, "ADD_USER_KNOWN_NETWORK", this, null, null, *arrayOf(ssid, password))
                    })
            }
        }
    }

    /**
     * APNS sends the single shared configuration; INSTALLATION sends one request with the ids of
     * all pending devices. BLE configuration goes through onDeviceFound instead.
     */
    fun configureForType(deviceConfigurationData: DeviceConfigurationData) {
        when (configurationType) {
            DeviceConfigurationType.APNS ->
                sendApnsConfiguration(deviceConfigurationData)
            DeviceConfigurationType.INSTALLATION -> {
                val ids = ArrayList(devices.map { it.id })
                val networkConfiguration =
                    ApiDevicesNetworkConfiguration(deviceConfigurationData.ssid, deviceConfigurationData.password, ids)
                sendNetworkConfiguration(networkConfiguration)
            }
            else -> {
                info { "Unsupported configuration type for this process" }
            }
        }
    }

    /**
     * Builds a copy of the installation that keeps its id and rooms but only the devices whose ids
     * are in devicesIds, then groups it and maps it to display elements.
     */
    override fun buildElements(context: Context?, devicesIds: ArrayList<String>): ArrayList<Element> {
        val installationElements = InstallationRepository().getInstallationElements(installationId)
        val map = InstallationElements()

        val devices = installationElements.devices.filter { devicesIds.contains(it.id) }
            .toCollection(RealmList<ApiDevice>())
        map.id = installationElements.id
        map.devices = devices
        map.rooms = installationElements.rooms

        // Only Wi-Fi devices are shown. They are grouped by room and sorted alphabetically with
        // devices first.
        val filters = arrayListOf(
            ElementsFilter(
                ElementType.DEVICE,
                devicesFilter = DeviceFilter(
                    technologies = arrayListOf(DeviceTechnology.WIFI)
                )
            )
        )

        // Grouping criteria
        val grouping = Grouping(GroupingType.ROOMS)

        // Sorting order
        val sortOrder = SortOrder(
            SortOrder.SortType.ALPHABETICALLY,
            true,
            SortOrder.SortPriority.DEVICES_FIRST
        )

        val grouped = ElementGrouper.buildGroups(context, map, sortOrder, grouping, filters)

        return DisplayItemMapper.toElements(grouped)
    }

    override fun showLoading() {
        // Releases the APNS connector. releaseResources calls this for APNS mode.
        installationManager?.release()
    }

    /**
     * Works only in supported connection modes. It calls removeDevice with the SSID and, on
     * success, drops the matching known network from the local list. The SSID is the retry
     * parameter.
     */
    override fun showNetworkName(ssid: String) {
        if (isSupportedConnectionMode()) {
            model?.let { interactor ->
                interactor.removeDevice(ssid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val network = userNetworks.firstOrNull { it.essid == ssid }
                        if (network != null) {
                            userNetworks.remove(network)
                        }
                    }, { error ->
                        warn { error.printStackTrace() }
                        handleError(error, "DELETE_USER_KNOWN_NETWORK", this, null, null, *arrayOf(ssid))
                    })
            }
        }
    }

    fun loadNetworksForMode() {
        when (configurationType) {
            DeviceConfigurationType.APNS -> {
                // The model's connection mode is set to APNS before the SSIDs are requested.
                model?.setConnectionMode(AppConnectionMode.APNS)
                loadAvailableSsids()
            }
            DeviceConfigurationType.INSTALLATION -> {
                // The first pending device's id is used, or an empty string when none are pending.
                val deviceId = devices.firstOrNull()?.id ?: ""
                loadDeviceAvailableNetworks(deviceId)
            }
            else -> {
                info { "Unsupported configuration type for this process" }
            }
        }
    }

    /**
     * In unsupported modes the view goes idle at once and userNetworks stays as it was, so no
     * password is prefilled from the server.
     */
    override fun getUserKnownNetworks() {
        if (isSupportedConnectionMode()) {
            model?.let { interactor ->
                interactor.getUserKnownNetworks()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ networks ->
                        onUserNetworksLoaded(networks)
                    }, { error ->
                        warn { error.printStackTrace() }
                        handleError(error, "GET_USER_KNOWN_NETWORKS", this, null, null)
                    })
            }
        } else {
            view?.showIdle()
        }
    }

    /**
     * Entry point of the flow. Devices and config are set first because the BLE service receives
     * the config at bind time and the other paths read the device list.
     */
    override fun showDevicePicker(
        context: Context?,
        activity: Activity?,
        devices : ArrayList<DeviceModel>
    ) {

        this.devices = devices
        deviceConfigurationData = loadConfigurationData()

        when (configurationType) {
            DeviceConfigurationType.BLE -> {
                bindBluetoothService(context, activity)
            }
            DeviceConfigurationType.APNS -> {
                startInstallationDiscovery(context)
            }
            DeviceConfigurationType.INSTALLATION -> {
                loadNetworksForMode()
            }
        }
    }

    /**
     * Clears ssid and password so the next network list decides the prefill again. If no known
     * network appears, both stay empty. BLE asks the device for a network scan; the other modes
     * reload through the API.
     */
    override fun onConnectClicked() {
        view?.hideLoading()
        deviceConfigurationData.ssid = ""
        deviceConfigurationData.password = ""
        when (configurationType) {
            DeviceConfigurationType.BLE -> {
                bluetoothService
                    ?.sendRequest(BleRequestType.NETWORK_SCAN)
            }
            else -> loadNetworksForMode()
        }
    }

    // RetryCallback =============================================================================

    override fun onRetryCall(call: String, parameters: ArrayList<Any>?) {
        // Parameter positions match the varargs each caller gave handleError. GET_DEVICES polls
        // again with the current pending list.
        when (call) {
            "ADD_USER_KNOWN_NETWORK" -> {
                if (parameters != null && (parameters.first() is String) && (parameters[1] is String)) {
                    saveNetworkCredentials(
                        parameters.first() as String,
                        parameters[1] as String
                    )
                }
            }
            "DELETE_USER_KNOWN_NETWORK" -> {
                if (parameters != null && (parameters.first() is String)) {
                    showNetworkName(parameters.first() as String)
                }
            }
            "GET_USER_KNOWN_NETWORKS" -> {
                getUserKnownNetworks()
            }
            "SET_DEVICES_NETWORK_CONFIGURATION" -> {
                if (parameters != null && (parameters.first() is ApiDevicesNetworkConfiguration)) {
                    sendNetworkConfiguration(parameters.first() as ApiDevicesNetworkConfiguration)
                }
            }
            "GET_DEVICES" -> {
                scheduleDevicesCheck(devices)
            }
            "GET_DEVICE_AVAILABLE_NETWORKS" -> {
                if (parameters != null && (parameters.first() is String)) {
                    loadDeviceAvailableNetworks(parameters.first() as String)
                }
            }
        }
    }

    /**
     * Called once a network has been chosen. CONFIGURING is set first so configuringTimer runs
     * during configuration. BLE hands the config to the service, while the other modes go through
     * configureForType.
     */
    override fun onDeviceFound(deviceConfigurationData: DeviceConfigurationData) {
        updateChangeWifiStatus(DeviceChangeWifiStatus.CONFIGURING)
        when (configurationType) {
            DeviceConfigurationType.BLE -> {
                bluetoothService?.configureDevice(deviceConfigurationData)
            }
            else -> {
                configureForType(deviceConfigurationData)
            }
        }
        view?.updateViewForStatus(changeWifiStatus, null, null, null, null)
    }

    /**
     * Releases the BLE service, unbinds it and clears both references. After this, every
     * bluetoothService call does nothing.
     */
    override fun onScanStarted() {
        bluetoothService?.releaseResources()
        serviceConnection?.let { activity?.unbindService(it) }
        serviceConnection = null
        bluetoothService = null
    }

    override fun getConfigurationType(): DeviceConfigurationType {
        return configurationType
    }

    /**
     * Must be called before showDevicePicker, because that method branches on these values.
     */
    override fun setConfigurationType(
        deviceConfigurationType: DeviceConfigurationType,
        deviceConfigurationMode: BleConfigurationMode
    ) {
        configurationType = deviceConfigurationType
        bleConfigurationMode = deviceConfigurationMode
    }

    override fun onConfigurationDone() {
        // STOPPED cancels both timers.
        updateChangeWifiStatus(DeviceChangeWifiStatus.STOPPED)
    }

    override fun isNetworkAvailable(): Boolean {
        // Returns false only while the status is CONFIGURING.
        return changeWifiStatus != DeviceChangeWifiStatus.CONFIGURING
    }

    /**
     * The status is set first, so timers are cancelled and status checks in callbacks see the
     * error. The mode's connection is released before the view is told.
     */
    fun onChangeWifiError(deviceChangeWifiError: DeviceChangeWifiError) {
        warn { "On change wifi error: ${deviceChangeWifiError.name}" }
        updateChangeWifiStatus(DeviceChangeWifiStatus.DEVICE_CHANGE_WIFI_ERROR)
        releaseResources()
        view?.updateViewForStatus(changeWifiStatus, null, null, null, deviceChangeWifiError)
    }

    /**
     * BLE reports that network configuration has started on a device. Setting CONFIGURING starts
     * configuringTimer. Devices are only shown here; they are removed in onDeviceConfigured.
     */
    fun onDeviceConfiguring(deviceMacAddress: String) {
        updateChangeWifiStatus(DeviceChangeWifiStatus.CONFIGURING)
        val configuredDevices = devices.filter {
            it.deviceInfoModel.wifi.cleanMac == deviceMacAddress
        }
        configuredDevices.forEach {
            info { "On device wifi configuring ${it.id}, ${it.name}" }
        }
        view?.updateViewForStatus(changeWifiStatus, deviceConfigurationData, null, configuredDevices, null)
    }

    /**
     * Used only in the log message that toggleTimer writes.
     */
    private enum class TimerType {
        DISCOVERY,
        CONFIGURING
    }
}
