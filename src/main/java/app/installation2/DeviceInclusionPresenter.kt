/*
 * Drives one inclusion or replace from token request to a found device, keeping a single status
 * value that every step reads and moves on, from STOPPED through SCANNING, DEVICE_FOUND,
 * PENDING_NETWORK_INFO and CONFIGURING to CONFIGURED, or to INCLUSION_ERROR. A token from the
 * gateway starts the scan; startInclusion then opens the BLE service and the device's access point
 * as the chosen technology needs, plus a one-second scan timer and a five-second gateway poll. All
 * timers and requests share one CompositeDisposable, so clearing it stops them together, while
 * releaseTransports lets go of BLE and the access point. The view calls in through the contract
 * methods; BLE and access point helpers call back through the public Wi-Fi methods.
 */
package app.installation2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.ble.DeviceConfigurationData
import app.dialog.DeviceMapper
import app.installation.DeviceApi2
import com.selranex.walia.R
import com.selranex.walia.ble.BleConfigurationMode
import com.selranex.walia.ble.BleRequestType
import com.selranex.walia.ble.BluetoothLeDeviceService
import com.selranex.walia.data.enums.InclusionError
import com.selranex.walia.data.enums.InclusionStatus
import com.selranex.walia.data.enums.InclusionTechType
import com.selranex.walia.data.model.APS
import com.selranex.walia.data.model.ExcludedTech
import com.selranex.walia.data.model.InclusionTech
import com.selranex.walia.data.model.InclusionToken
import com.selranex.walia.data.model.ProcessError
import com.selranex.walia.data.model.ReplaceStatus
import com.selranex.walia.data.model.SimonDeviceReference
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.util.OtherUtils
import presenters.BasePresenter
import ui.installation.InclusionView
import ui.installation.NetworkPicker
import wifi.WifiNetworkConnector
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Adds a device to the installation, or replaces one: the gateway is asked for an inclusion (or
 * replace) token and then polled for the devices that joined. Z-Wave and Zigbee devices join the
 * gateway by themselves; a Wi-Fi device is given the token and a network, over BLE or through its
 * own access point ("simon_install").
 */
class DeviceInclusionPresenter(interactor: DeviceApi2) :
    BasePresenter<InclusionView, DeviceApi2>(interactor), InclusionContract<InclusionView, DeviceApi2> {

    /** Why an inclusion in progress is stopped. */
    enum class InclusionCancelReason { DESTROY, BLE_DEVICE_FOUND }

    /** Whether the user may leave the inclusion screen. */
    enum class InclusionPermission { ALLOWED, ALLOWED_WITH_WARNING, NOT_ALLOWED }

    /**
     * Starts at STOPPED; getTechType maps it to whether the user may leave, and most callbacks
     * check it before acting.
     */
    private var status = InclusionStatus.STOPPED
    var inclusionTech = InclusionTechType.ALL
    var isOtaPending = false
    /**
     * Set only while the BLE service is connected; every BLE-first branch checks it for null and
     * falls back to the access point.
     */
    var bluetoothService: BluetoothLeDeviceService? = null
    var installDialogHelper: WifiNetworkConnector? = null

    /**
     * True for a replace; set through setLocationEnabled and read by startPolling to poll the
     * replace status.
     */
    private var isReplace = false
    /**
     * The chosen product's short reference, set through showInclusionTitle; null means any device
     * reference is accepted.
     */
    private var deviceReference: String? = null
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Filled by onTokenReceived and sent back with the token check when polling inclusions of
     * other technologies.
     */
    private var inclusionToken = ""
    private var deviceConfigurationData = DeviceConfigurationData()
    /**
     * The user's saved networks with decrypted passwords; used to fill in passwords for scanned
     * networks and handed to the BLE service.
     */
    private var userNetworks: ArrayList<APS> = arrayListOf()
    /**
     * Kept so releaseTransports can unbind the service from the same activity that bound it.
     */
    private var activity: Activity? = null
    private var serviceConnection: ServiceConnection? = null
    /**
     * Holds every timer, poll and request, so one clear stops them all at once.
     */
    private val disposables = CompositeDisposable()

    override fun setInclusionTechType(inclusionTechType: InclusionTechType) {
        inclusionTech = inclusionTechType
    }

    override fun setInclusionStatus(status: InclusionStatus) {
        this.status = status
    }

    override fun getInclusionStatus(): InclusionStatus = status

    override fun setLocationEnabled(enabled: Boolean) {
        isReplace = enabled
    }

    override fun showLocation(lastKnownLatitude: Double, lastKnownLongitude: Double) {
        latitude = lastKnownLatitude
        longitude = lastKnownLongitude
    }

    override fun showInclusionTitle(text: String?) {
        deviceReference = text
    }

    /**
     * For example, SCANNING warns, DEVICE_FOUND through CONFIGURED forbids leaving, and STOPPED,
     * errors and OTA_REQUESTED allow it.
     */
    override fun getTechType(): InclusionPermission = when (status) {
        InclusionStatus.SCANNING, InclusionStatus.PENDING_NETWORK_INFO -> InclusionPermission.ALLOWED_WITH_WARNING
        InclusionStatus.DEVICE_FOUND, InclusionStatus.CONFIGURING, InclusionStatus.CONFIGURED,
        InclusionStatus.INITIALIZING -> InclusionPermission.NOT_ALLOWED
        else -> InclusionPermission.ALLOWED
    }

    // region Start

    /**
     * Starts an inclusion of the chosen technologies.
     */
    override fun onInclusionReset() {
        // An empty technology list for the chosen type falls back to all three; latitude and
        // longitude come from showLocation.
        val techs = inclusionTech.values.ifEmpty { arrayListOf("zwave", "zigbee", "wifi") }
        requestToken("START_INCLUSION", model?.requestInclusionTokenForTech(InclusionTech(techs, latitude, longitude)))
    }

    /**
     * Starts replacing the device with that id.
     */
    override fun showInclusionError(number: String) {
        val techs = inclusionTech.values.ifEmpty { arrayListOf("zwave", "zigbee", "wifi") }
        // The device id is passed on as the retry argument, so a retry calls back here with the
        // same id.
        requestToken("START_REPLACE", model?.requestInclusionToken(number, techs), number)
    }

    private fun requestToken(call: String, request: Single<InclusionToken>?, vararg args: Any) {
        // A null request means there is no model; nothing is sent and the status stays as it was.
        request ?: return
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onTokenReceived(it) }, {
                    // A failed token request is retried through retryCallback by its tag; the
                    // handler maps status 423 to CONTROLLER_BUSY and any other status to
                    // START_FAILED.
                    handleError(it, call, retryCallback, BasePresenter.ErrorHandler { onInclusionError(if (it.status == 423) InclusionError.CONTROLLER_BUSY else InclusionError.START_FAILED) }, null, *args)
                }))
    }

    private fun onTokenReceived(token: InclusionToken) {
        inclusionToken = token.inclusionToken
        // The view is told to cancel when configs were missed; the steps below run either way.
        if (token.missedConfigs == true) view?.onInclusionCancel()
        // Replaces any earlier configuration data with a fresh one holding only the installation
        // id and the new token.
        deviceConfigurationData = DeviceConfigurationData(installationId = getInstallationId(), inclusionToken = inclusionToken)
        status = InclusionStatus.SCANNING
        view?.onStartedInclusion(deviceConfigurationData, true)
    }

    /**
     * Looks for the device: Wi-Fi devices over BLE and through their access point, and the gateway
     * is polled for every technology. Scanning gives up after 8 minutes; a product chosen from the
     * list and not found either ends on the failed-inclusion screen.
     */
    override fun startInclusion(context: Context?, activity: Activity?, deviceConfigurationData: DeviceConfigurationData) {
        this.activity = activity
        this.deviceConfigurationData = deviceConfigurationData
        // BLE is opened for BLE, BLE_APNS and ALL; the access point only for APNS and BLE_APNS, so
        // ALL relies on BLE and the gateway poll.
        if (inclusionTech == InclusionTechType.BLE || inclusionTech == InclusionTechType.BLE_APNS || inclusionTech == InclusionTechType.ALL) {
            bindBluetoothService(context, activity)
        }
        if (inclusionTech == InclusionTechType.APNS || inclusionTech == InclusionTechType.BLE_APNS) {
            installDialogHelper = WifiNetworkConnector(context, InclusionServiceCallbacks(context, this))
            installDialogHelper?.connect("simon_install")
        }
        startPolling()
        // 480 one-second ticks: each moves the progress by 1000, and completion after eight
        // minutes ends the scan.
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                .take(SCANNING_SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showInclusionProgress(1000) }, {}, {
                    // The timeout only applies while still scanning; a device found and waiting
                    // for a network at the eighth minute is left as it is.
                    if (status != InclusionStatus.SCANNING) return@subscribe
                    onInclusionError(InclusionError.INCLUSION_SCANNING_TIME_OUT)
                    if (deviceReference != null) view?.onInclusionRetry()
                }))
    }

    private fun bindBluetoothService(context: Context?, activity: Activity?) {
        // Without an activity nothing is bound and serviceConnection stays null.
        activity ?: return
        val connection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
                bluetoothService = null
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The configuration data and saved networks are read when the service connects,
                // not when binding starts, so updates made in between are included.
                bluetoothService = (service as? BluetoothLeDeviceService.LocalBinder)?.getService()
                bluetoothService?.startConfiguration(deviceConfigurationData, userNetworks,
                        InclusionBleListener(this@DeviceInclusionPresenter, activity),
                        InclusionBleCallbacks(this@DeviceInclusionPresenter, activity))
            }
        }
        // Kept so releaseTransports can unbind exactly this connection.
        serviceConnection = connection
        activity.bindService(Intent(context, BluetoothLeDeviceService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Asks the gateway every few seconds which devices joined. A replace's device that joined as a
     * new one is the wrong device; a device of another reference than the chosen product's is an error.
     */
    private fun startPolling() {
        // A replace poll still returns device ids; its INCLUDED result only shows the completion
        // screen, posted to the main thread because the map runs off it.
        val poll: Single<ArrayList<String>> = (if (isReplace) model?.getReplaceStatus2()?.map {
            if (it.details == ReplaceStatus.ReplaceResult.INCLUDED.result) onUiThread { view?.showInclusionComplete() }
            it.deviceIds
        }
        else if (inclusionTech == InclusionTechType.ZWAVE || inclusionTech == InclusionTechType.ZIGBEE || inclusionTech == InclusionTechType.ALL)
            model?.getInclusionExclusionStatus()?.map { it.deviceIds }
        else model?.checkInclusionToken2(InclusionToken(inclusionToken))?.map { it.deviceIds }) ?: return
        // The first tick comes after five seconds; each tick runs the poll again, empty id lists
        // are skipped, and the first non-empty list ends polling with its first id only. A poll or
        // device error ends in INCLUSION_FAILED.
        disposables.add(Observable.interval(POLL_SECONDS, TimeUnit.SECONDS)
                .flatMapSingle { poll }
                .filter { it.isNotEmpty() }
                .firstOrError()
                .flatMap { model!!.getDevice2(it.first()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ device ->
                    saveDevice(device)
                    // The inclusion is finished before the reference check, so a mismatched device
                    // also stops the timers and transports.
                    finishInclusion()
                    // For example, with reference R chosen, the device passes only if an enum
                    // value has short reference R and is equivalent to the device's reference, a
                    // missing one counting as empty.
                    if (deviceReference != null && SimonDeviceReference.values().none { it.shortRef == deviceReference && it.isEquivalentToReference(device.deviceInfo.reference ?: "") }) {
                        return@subscribe onInclusionError(InclusionError.REFERENCES_NOT_MATCH)
                    }
                    view?.showTechType(inclusionTech, isReplace)
                    view?.showDevice(DeviceMapper.mapDevice(device))
                }, { onInclusionError(InclusionError.INCLUSION_FAILED) }))
    }

    private fun finishInclusion() {
        // Status becomes CONFIGURED before the clear, so any callback still checking for SCANNING
        // no longer acts.
        status = InclusionStatus.CONFIGURED
        disposables.clear()
        releaseTransports()
    }

    // endregion

    // region Wi-Fi device

    /**
     * A Wi-Fi device answered: it gets the installation and the inclusion token.
     */
    fun onDeviceFound() {
        status = InclusionStatus.DEVICE_FOUND
        // View updates go through onUiThread so this works when called off the main thread.
        onUiThread { view?.updateViewForInclusionStatus(status, deviceConfigurationData, null, null) }
        val service = bluetoothService
        // Over BLE the service configures the device itself; otherwise the access point route
        // below sends the inclusion info and then reads the networks the device sees.
        if (inclusionTech == InclusionTechType.BLE && service != null) {
            service.configureDevice(deviceConfigurationData)
            return
        }
        // A local copy, so the networks step gets the data as it was when the request started.
        val data = deviceConfigurationData
        disposables.add((model ?: return).setDeviceInclusionInfo(DEVICE_API_VERSION, data)
                .andThen(model!!.getDeviceAvailableNetworks(DEVICE_API_VERSION))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ runNetworkStep(data, it.ssids) }, { onInclusionError(InclusionError.INCLUSION_FAILED) }))
    }

    fun onDeviceVersionReceived(version: String) {
        bluetoothService?.sendRequest(BleRequestType.NETWORK_SCAN)
    }

    /**
     * The device needs a network: the user picks one (a saved one is filled in by the view).
     */
    fun runNetworkStep(deviceConfigurationData: DeviceConfigurationData, networks: ArrayList<ApiNetwork>?, error: InclusionError? = null) {
        this.deviceConfigurationData = deviceConfigurationData
        status = InclusionStatus.PENDING_NETWORK_INFO
        // Fills in place the password of each scanned network whose ssid matches a saved one; for
        // example, saved Home with its password and scanned Home and Guest give Home the password
        // and leave Guest as it was.
        val known = networks?.onEach { network -> userNetworks.find { it.essid == network.ssid }?.let { network.psw = it.password } }
        onUiThread { view?.updateViewForInclusionStatus(status, deviceConfigurationData, known, error) }
    }

    override fun onInclusionDeviceFound(deviceConfigurationData: DeviceConfigurationData) {
        this.deviceConfigurationData = deviceConfigurationData
    }

    /**
     * Goes on once the user gave the network: the device gets it over BLE or its access point.
     */
    override fun onInclusionDone() {
        // Ignored unless a network is awaited and an ssid was given, so a second tap after
        // configuring starts nothing.
        if (status != InclusionStatus.PENDING_NETWORK_INFO || deviceConfigurationData.ssid.isNullOrEmpty()) return
        val service = bluetoothService
        if (inclusionTech == InclusionTechType.BLE && service != null) {
            service.sendRequest(BleRequestType.PROVIDE_NETWORK)
            return
        }
        // On success the device has the network, and startConfiguring then polls the gateway for
        // it.
        disposables.add((model ?: return).updateDeviceInclusionInfo(DEVICE_API_VERSION, deviceConfigurationData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ startConfiguring() }, { onInclusionError(InclusionError.INCLUSION_FAILED) }))
    }

    fun startConfiguring() {
        status = InclusionStatus.CONFIGURING
        view?.updateViewForInclusionStatus(status, deviceConfigurationData, null, null)
        // Clears the scan timer and earlier poll first, so the eight-minute timeout no longer
        // applies once configuring starts.
        disposables.clear()
        startPolling()
    }

    fun onConfigured() {
        onUiThread {
            status = InclusionStatus.CONFIGURED
            view?.updateViewForInclusionStatus(status, deviceConfigurationData, null, null)
        }
    }

    fun onOtaRequested() {
        onUiThread {
            // finishInclusion sets CONFIGURED, which is then overwritten by OTA_REQUESTED.
            finishInclusion()
            status = InclusionStatus.OTA_REQUESTED
            view?.updateViewForInclusionStatus(status, deviceConfigurationData, null, null)
        }
    }

    fun onInclusionError(error: InclusionError) {
        // Stops everything before reporting, and sends no configuration data with the error.
        disposables.clear()
        releaseTransports()
        status = InclusionStatus.INCLUSION_ERROR
        view?.updateViewForInclusionStatus(status, null, null, error)
    }

    fun showStatusError(errorCode: String) {
        onUiThread { view?.showProcessError(ProcessError(errorCode = errorCode)) }
    }

    /**
     * Another network, typed by the user: the device scans again.
     */
    override fun onInclusionConnect() {
        val service = bluetoothService
        if (inclusionTech == InclusionTechType.BLE && service != null) {
            service.sendRequest(BleRequestType.NETWORK_SCAN)
        } else {
            // Without BLE the whole access point step repeats: inclusion info is sent again and
            // the network list fetched again.
            onDeviceFound()
        }
    }

    override fun showNetworkSelection(baseActivity: BaseActivity?, fragment: Fragment, network: ApiNetwork, networksList: ArrayList<ApiNetwork>, networkDescription: String) {
        // An absent activity gives an empty title; the picker answers the fragment with request
        // code 1 and is shown only if the fragment has a manager.
        val picker = NetworkPicker.newInstance(baseActivity?.getString(R.string.picker_select_ssid) ?: "", network, networksList, networkDescription)
        picker.setTargetFragment(fragment, 1)
        fragment.fragmentManager?.let { picker.show(it, "NetworkPickerBottomSheetFragment") }
    }

    // endregion

    // region Known networks

    override fun getUserKnownNetworks() {
        disposables.add((model ?: return).getUserKnownNetworks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Passwords are decrypted in the list itself before it replaces the saved
                    // networks.
                    userNetworks = it.onEach { network -> network.password = OtherUtils.decryptPassword(network.password) }
                    // Both success and failure start a stopped inclusion, so an inclusion can
                    // begin without saved networks.
                    startIfStopped()
                }, {
                    handleError(it, "GET_USER_KNOWN_NETWORKS", retryCallback, null, null)
                    startIfStopped()
                }))
    }

    /**
     * A screen that opens on a stopped inclusion starts it once the user's networks are known.
     */
    private fun startIfStopped() {
        if (status == InclusionStatus.STOPPED) view?.showInclusionStart()
    }

    /**
     * Saves the network to the user's account.
     */
    override fun saveInclusionCredentials(ssid: String, password: String) {
        // The password is encrypted before it is sent; ssid and password are the retry arguments,
        // in that order.
        disposables.add((model ?: return).addKnownNetwork(APS(ssid, OtherUtils.encryptPassword(password)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { handleError(it, "ADD_USER_KNOWN_NETWORK", retryCallback, null, null, ssid, password) }))
    }

    /**
     * The network was not to be saved: it is removed from the user's account.
     */
    override fun showInclusionNetworkName(networkName: String) {
        disposables.add((model ?: return).removeDevice(networkName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { handleError(it, "DELETE_USER_KNOWN_NETWORK", retryCallback, null, null, networkName) }))
    }

    // endregion

    // region Stop

    /**
     * Stops the inclusion at the gateway: a BLE device found while including every technology
     * cancels the others; leaving the screen cancels it all.
     */
    override fun showInclusionMessage(message: InclusionCancelReason) {
        val cancelled = when (message) {
            InclusionCancelReason.BLE_DEVICE_FOUND -> {
                inclusionTech = InclusionTechType.BLE
                // Switching to BLE first makes onDeviceFound below take the BLE route when the
                // service is bound; only Z-Wave and Zigbee are cancelled.
                arrayListOf("zwave", "zigbee")
            }
            // Leaving cancels every chosen technology only while scanning; in any other status
            // nothing is cancelled.
            InclusionCancelReason.DESTROY -> if (status == InclusionStatus.SCANNING) inclusionTech.values.ifEmpty { arrayListOf("zwave", "zigbee", "wifi") } else arrayListOf()
        }
        // Each cancel is sent on its own and its errors are ignored.
        cancelled.forEach { tech ->
            model?.excludeTech(ExcludedTech(tech))?.subscribeOn(Schedulers.io())?.subscribe({}, {})?.let { disposables.add(it) }
        }
        if (message == InclusionCancelReason.BLE_DEVICE_FOUND) onDeviceFound()
    }

    /**
     * Leaving the replace screen cancels the replace at the gateway.
     */
    override fun showInclusionStep(stepNumber: InclusionCancelReason) {
        // Only a replace still scanning is cancelled, and its outcome is ignored.
        if (status == InclusionStatus.SCANNING) {
            model?.cancelExclusion(ExcludedTech())?.subscribeOn(Schedulers.io())?.subscribe({}, {})
        }
    }

    /**
     * The screen stops: timers and polls stop.
     */
    override fun onInclusionFailed() {
        disposables.clear()
    }

    /**
     * The screen stops: BLE and the access point connection are let go.
     */
    override fun onInclusionComplete() {
        releaseTransports()
    }

    override fun onNetworksLoaded() {
        // Forgets the access point network and drops the helper, so a later releaseTransports
        // skips it.
        installDialogHelper?.forgetNetwork()
        installDialogHelper = null
    }

    override fun onInclusionScanStarted() {
        // Releases BLE resources and drops the reference; the service binding itself is left to
        // releaseTransports.
        bluetoothService?.releaseResources()
        bluetoothService = null
    }

    private fun releaseTransports() {
        bluetoothService?.releaseResources()
        // unbindService throws when the connection is not bound, so runCatching keeps a repeated
        // release from failing; the reference is then cleared.
        serviceConnection?.let { connection -> activity?.let { runCatching { it.unbindService(connection) } } }
        serviceConnection = null
        // The helper is released but kept, so onNetworksLoaded can still forget its network.
        installDialogHelper?.release()
    }

    // endregion

    private fun onUiThread(block: () -> Unit) {
        // Posts the block to the main thread even when already on it, so it runs after the current
        // call returns.
        AndroidSchedulers.mainThread().scheduleDirect(block)
    }

    private val retryCallback = object : BasePresenter.RetryCallback {
        override fun onRetryCall(tag: String, arrayList: ArrayList<Any>?) {
            // Tags match those given to handleError; arguments come back in the order passed, and
            // a missing or short list skips the retry.
            when (tag) {
                "START_INCLUSION" -> onInclusionReset()
                "START_REPLACE" -> if (arrayList != null && arrayList.isNotEmpty()) showInclusionError(arrayList[0] as String)
                "GET_USER_KNOWN_NETWORKS" -> getUserKnownNetworks()
                "ADD_USER_KNOWN_NETWORK" -> if (arrayList != null && arrayList.size > 1) saveInclusionCredentials(arrayList[0] as String, arrayList[1] as String)
                "DELETE_USER_KNOWN_NETWORK" -> if (arrayList != null && arrayList.isNotEmpty()) showInclusionNetworkName(arrayList[0] as String)
            }
        }
    }

    companion object {
        private const val SCANNING_SECONDS = 480L
        private const val POLL_SECONDS = 5L
        private const val DEVICE_API_VERSION = "v1"
    }
}
