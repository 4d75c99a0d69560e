/*
 * Tracks which network the device is on and turns it into an app connection mode (WAN, LAN, APS,
 * APNS, VIRTUAL or OFFLINE), which is stored through the model and pushed to the view. It also
 * runs throttled server checks of installation compatibility and app version. registerListener
 * listens for a Wi-Fi state broadcast below Android N, or for default-network callbacks from N on.
 * Those listeners and initConnection read the saved installation and the current SSID, bind the
 * process to Wi-Fi or cellular, and then either set a mode directly or, once Wi-Fi is bound, look
 * up the installation's hardware token, where a match promotes the mode to APS or LAN. Every
 * reported change goes through updateConnectionMode, which also uploads pending installation info
 * updates for LAN, WAN and VIRTUAL. registerListener must run before initConnection and
 * unregisterListener, because it is where the managers they use are obtained.
 */
package app.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import app.database.InstallationRepository
import presenters.BasePresenter
import app.installation3.AppVersionRepository
import app.dialog.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationInfoUpdated
import com.selranex.walia.data.model.VersionMessage
import com.selranex.walia.data.network.NetworkUtils
import com.selranex.walia.data.network.OnBindNetwork
import com.selranex.walia.data.network.RetrofitUtil
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.installationprocess.ApiSetTime
import com.selranex.walia.ui.base.view.BaseCheckVersionActivity
import com.selranex.walia.ui.base.view.ConnectionView
import io.realm.Realm
import java.util.ArrayList
import java.util.TimeZone

/**
 * The constructor's interactor goes to BasePresenter; this class reaches it as the nullable model,
 * and as interactor inside the network callback and handleHardwareTokenResponse.
 */
class ConnectionPresenter<V : ConnectionView, I : AppVersionRepository>(interactor: I) :
    BasePresenter<V, I>(interactor), ConnectionContract<V, I> {

    /**
     * Assigned only in registerListener; until then every use goes through a null-safe call and
     * does nothing.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Also set in registerListener; getCurrentSsid reads it, so SSIDs are null before
     * registration.
     */
    private var wifiManager: WifiManager? = null

    /**
     * Loaded in handleWifiBroadcast and initConnection; the bond callbacks read it later, so
     * touching it before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var currentInstallation: Installation
    /**
     * Replaced with a repository on a new default Realm instance whenever handleWifiBroadcast or
     * initConnection reloads the installation.
     */
    private var installationRepository: InstallationRepository
    /**
     * Tri-state validated flag of the default network: null before the first onAvailable and after
     * onLost, otherwise the last seen NET_CAPABILITY_VALIDATED value.
     */
    private var hasInternetCapability: Boolean? = null

    init {
        // Opens the default Realm instance when the presenter is built, so the repository is
        // usable before any network event arrives.
        val mRealm = Realm.getDefaultInstance()
        installationRepository = InstallationRepository(mRealm)
    }

    /**
     * Registered only below Android N, for NETWORK_STATE_CHANGED_ACTION broadcasts.
     */
    private val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The Wi-Fi state broadcast carries the NetworkInfo under this extra; a missing extra
            // gives null and handleWifiBroadcast then only reloads the installation.
            val networkInfo = intent?.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "on receive wifi changed")
            // The presenter's current mode is passed as the previous mode, so the view sees the
            // transition from it.
            handleWifiBroadcast(context, connectionMode, networkInfo)
        }
    }

    /**
     * Registered from Android N on as the default-network callback, so it reports only the network
     * the system currently uses by default.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "On available connection")
            // The mode is evaluated before the flag is stored, so that later onCapabilitiesChanged
            // calls compare against this network's initial validated state.
            onDefaultNetworkChanged(network)
            // Null when the manager or the capabilities are missing, which makes the next
            // capability change count as a change.
            val hasInternetCapability = connectivityManager?.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            this@ConnectionPresenter.hasInternetCapability = hasInternetCapability
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {

            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "On capabilities changed $networkCapabilities")

            // Re-evaluates only when validation flips. Example: stored false, a new report with
            // validated true differs, so the mode is recomputed and true is stored; further
            // reports with validated true are ignored.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) != hasInternetCapability) {
                if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "On capabilities changed, check connection")
                onDefaultNetworkChanged(network)
                hasInternetCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        }

        override fun onLost(network: Network) {
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "On lost connection, set offline mode here")
            // Losing the default network always means OFFLINE, whatever the installation mode.
            val connectionMode = AppConnectionMode.OFFLINE
            interactor.setConnectionMode(connectionMode)
            // Reports the move from the presenter's connectionMode to OFFLINE; OFFLINE is not LAN,
            // WAN or VIRTUAL, so no info updates are sent.
            updateConnectionMode(this@ConnectionPresenter.connectionMode, connectionMode)
            // Resetting to null makes the first capability report of the next network trigger a
            // full re-evaluation.
            hasInternetCapability = null
        }
    }

    /**
     * Server checks run only in LAN or WAN mode; APS, APNS, VIRTUAL and OFFLINE skip them.
     */
    override fun checkVersionOnResume() {
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "check version")
        // With an installation id, the compatibility check runs and falls back to the version
        // check when throttled; without one, only the app version is checked.
        if (!installationId.isBlank()) {
            if (connectionMode == AppConnectionMode.LAN || connectionMode == AppConnectionMode.WAN) {
                checkInstallationCompatibility(false, false)
            }
        } else {
            if (connectionMode == AppConnectionMode.LAN || connectionMode == AppConnectionMode.WAN) {
                checkAppVersion()
            }
        }
    }


    /**
     * Must be paired with unregisterListener on the same activity; both pick the same API branch,
     * so the receiver or the callback is removed as it was added.
     */
    override fun registerListener(activity: BaseCheckVersionActivity) {
        connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below Android N the default-network callback is unavailable, so only Wi-Fi state
            // broadcasts are heard and cellular-only changes go unnoticed.
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "ConnectionManager: Listening for wifi changes only")
            activity.registerReceiver(connectivityReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        } else {
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "ConnectionManager: Listening for default network changes")
            // From Android N on, the callback fires for every default-network switch, Wi-Fi or
            // cellular.
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        }
    }

    /**
     * Called to see changes in the wifi network
     */
    private fun handleWifiBroadcast(context: Context?, activeConnectionMode: AppConnectionMode?, networkInfo: NetworkInfo?) {

        // Each broadcast re-reads the installation from a fresh Realm instance, so changes saved
        // since the last event are seen.
        installationRepository = InstallationRepository(Realm.getDefaultInstance())
        currentInstallation = installationRepository.getInstallation(installationId)

        // Uses the Wi-Fi manager of the context delivered with the broadcast, not the cached
        // wifiManager.
        val wifimanager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?

        val wifiInfo = wifimanager?.connectionInfo
        // WifiInfo wraps UTF-8 SSIDs in double quotes; stripping them lets the comparisons below
        // match plain names.
        val currentSsid = wifiInfo?.ssid?.removePrefix("\"")?.removeSuffix("\"")

        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "connected to: $currentSsid")
        // A broadcast without NetworkInfo changes nothing apart from the installation reload
        // above.
        if (networkInfo != null) {
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, networkInfo.detailedState.name)

            when (networkInfo.detailedState) {
                NetworkInfo.DetailedState.CONNECTED -> {
                    if (Log.isLoggable(loggerTag, Log.WARN)) Log.w(loggerTag, "On wifi connected, WAN/LAN/APNS/APS/VIRTUAL")
                    // Walks every network the system knows and acts on each Wi-Fi one with
                    // internet capability; the elvis return fires only when the manager or its
                    // network list is null.
                    connectivityManager?.allNetworks?.forEach { network ->
                        connectivityManager?.getNetworkCapabilities(network)?.let {
                            if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Wifi transport")
                                if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                    if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Has internet capability")
                                    // Validation is only logged here; unlike
                                    // onDefaultNetworkChanged, the mode choice below does not
                                    // depend on it.
                                    if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                                        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "wifi has internet connection")
                                    } else {
                                        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "wifi has no internet connection")
                                    }

                                    // The two hard-coded installer SSIDs mean the phone is on an
                                    // installation's setup network, so Wi-Fi is bound without a
                                    // callback and the mode becomes APNS.
                                    if (currentSsid == "install_Acme_hub" ||
                                        currentSsid == "acme_install") {
                                        NetworkUtils.bindWifiNetwork(view?.getViewContext(), null)
                                        model?.setConnectionMode(AppConnectionMode.APNS)
                                        updateConnectionMode(activeConnectionMode, AppConnectionMode.APNS)
                                    } else if (currentInstallation.mode == "virtual") {
                                        model?.setConnectionMode(AppConnectionMode.VIRTUAL)
                                        NetworkUtils.bindWifiNetwork(view?.getViewContext(), null)
                                    } else {
                                        if (Log.isLoggable(loggerTag, Log.WARN)) Log.w(loggerTag, "start wifi binding")
                                        // The remaining work runs in the bond callback that
                                        // bindWifiNetwork receives, so the mode is decided only
                                        // after that binding step.
                                        NetworkUtils.bindWifiNetwork(view?.getViewContext(), object : OnBindNetwork {
                                            override fun bond() {
                                                if (Log.isLoggable(loggerTag, Log.WARN)) Log.w(loggerTag, "wifi is bond")
                                                if (Log.isLoggable(loggerTag, Log.WARN)) Log.w(loggerTag, "Installation id: " + currentInstallation.id)
                                                // An empty id means no installation is saved, so
                                                // there is nothing to verify and the mode falls back
                                                // to WAN.
                                                if (currentInstallation.id != "") {
                                                    setInstallation(currentInstallation)
                                                    checkHardwareToken(activeConnectionMode, currentInstallation)
                                                } else {
                                                    model?.setConnectionMode(AppConnectionMode.WAN)
                                                    updateConnectionMode(activeConnectionMode, AppConnectionMode.WAN)
                                                }
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    } ?: return
                }
                // With Wi-Fi gone, traffic is bound to cellular and the mode depends only on
                // whether the installation is virtual.
                NetworkInfo.DetailedState.DISCONNECTED -> {
                    if (Log.isLoggable(loggerTag, Log.DEBUG)) Log.d(loggerTag, "On wifi not connected, WAN mode")
                    NetworkUtils.bindCellularNetwork(view?.getViewContext(), null)

                    if (currentInstallation.mode == "virtual") {
                        model?.setConnectionMode(AppConnectionMode.VIRTUAL)
                        updateConnectionMode(activeConnectionMode, AppConnectionMode.VIRTUAL)
                    } else {
                        model?.setConnectionMode(AppConnectionMode.WAN)
                        updateConnectionMode(activeConnectionMode, AppConnectionMode.WAN)
                    }
                }
                else -> {
                    // Intermediate states such as connecting or authenticating are logged and
                    // otherwise ignored.
                    if (Log.isLoggable(loggerTag, Log.DEBUG)) Log.d(loggerTag, "Other connection state")
                }
            }
        }
    }

    /**
     * Called to see changes in the mobile or wifi network
     */
    private fun onDefaultNetworkChanged(network: Network) {

        // Null when the manager is unset or the network is already gone; the let block below then
        // does nothing.
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
        val currentInstall = InstallationRepository().getInstallation(installationId)
        // Captured before any asynchronous binding, so the bond callback reports the transition
        // from the mode in force when this event arrived.
        val activeConnectionMode = connectionMode

        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "On default network connection change")
        networkCapabilities?.let {
            if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                val currentSsid = getCurrentSsid()

                if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "connected to: $currentSsid")
                when {
                    // Branch order matters: a validated internet-capable Wi-Fi is taken first, an
                    // unvalidated one second, and anything else is only logged.
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> {
                        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "WIFI")
                        // A validated Wi-Fi still goes through the hardware token check unless the
                        // installation is virtual.
                        if (currentInstall.mode != "virtual") {
                            NetworkUtils.bindWifiNetwork(view?.getViewContext(), object : OnBindNetwork {
                                override fun bond() {
                                    if (currentInstall.id != "") {
                                        setInstallation(currentInstall)
                                        checkHardwareToken(activeConnectionMode, currentInstall)
                                    } else {
                                        model?.setConnectionMode(AppConnectionMode.WAN)
                                        updateConnectionMode(activeConnectionMode, AppConnectionMode.WAN)
                                    }
                                }
                            })
                        } else {
                            model?.setConnectionMode(AppConnectionMode.VIRTUAL)
                            updateConnectionMode(activeConnectionMode, AppConnectionMode.VIRTUAL)
                        }
                    }
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> {
                        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "WIFI NO INTERNET")
                        // Installer SSIDs usually have no validated internet, so they are matched
                        // in this branch and give APNS.
                        if (currentSsid == "install_Acme_hub" ||
                                currentSsid == "acme_install") {
                            NetworkUtils.bindWifiNetwork(view?.getViewContext(), null)
                            model?.setConnectionMode(AppConnectionMode.APNS)
                            updateConnectionMode(activeConnectionMode, AppConnectionMode.APNS)
                        } else if (currentSsid == currentInstall.currentNetwork) {
                            NetworkUtils.bindWifiNetwork(view?.getViewContext(), object : OnBindNetwork {
                                override fun bond() {
                                    if (currentInstall.id != "") {
                                        setInstallation(currentInstall)
                                        checkHardwareToken(activeConnectionMode, currentInstall)
                                    } else {
                                        model?.setConnectionMode(AppConnectionMode.WAN)
                                        updateConnectionMode(activeConnectionMode, AppConnectionMode.WAN)
                                    }
                                }
                            })
                        } else {
                            // Any other unvalidated Wi-Fi is not trusted for local access, so the
                            // mode falls back to VIRTUAL or WAN.
                            if (currentInstall.mode == "virtual") {
                                model?.setConnectionMode(AppConnectionMode.VIRTUAL)
                                updateConnectionMode(activeConnectionMode, AppConnectionMode.VIRTUAL)
                            } else {
                                model?.setConnectionMode(AppConnectionMode.WAN)
                                updateConnectionMode(activeConnectionMode, AppConnectionMode.WAN)
                            }
                        }
                    }
                    else -> {
                        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "UNKNOWN WIFI STATE")
                    }
                }
            } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "CELLULAR")

                // Even when cellular is the default, Wi-Fi may still be associated, so the SSID
                // rules of handleWifiSsid are applied.
                handleWifiSsid(getCurrentSsid(), currentInstall, activeConnectionMode)
            }
        }
    }

    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        // The call names match the tags passed to handleError and addRetryCall in this class.
        if (call == "UPDATE_INSTALLATION") {
            updateInstallation()
        } else if (call == "GET_INSTALLATION_COMPATIBILITY" && params != null) {
            try {
                // The params list is built in handleCompatibilityResponse as [showWifiPassword,
                // installChanged]; a short list or wrong types throw and are only printed.
                checkInstallationCompatibility(params[0] as Boolean, params[1] as Boolean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Decides the mode once from the current active network, not from events; previousMode is used
     * as the old mode in every update.
     */
    override fun initConnection(previousMode: AppConnectionMode?) {
        val mRealm = Realm.getDefaultInstance()
        installationRepository = InstallationRepository(mRealm)
        // Needs the installation loaded before any bond callback reads currentInstallation.
        currentInstallation = installationRepository.getInstallation(installationId)

        val currentSsid = getCurrentSsid()

        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "connected to: $currentSsid")

        // Null before registerListener has set the manager, in which case no capabilities are
        // found and nothing happens.
        val network = connectivityManager?.activeNetwork

        val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Print network capabilities $networkCapabilities")
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // For a virtual installation on Wi-Fi the mode is stored, but updateConnectionMode
                // is not called in this branch.
                if (currentInstallation.mode == "virtual") {
                    model?.setConnectionMode(AppConnectionMode.VIRTUAL)
                } else {
                    NetworkUtils.bindWifiNetwork(view?.getViewContext(), object : OnBindNetwork {
                        override fun bond() {
                            if (currentInstallation.id != "") {
                                setInstallation(currentInstallation)
                                checkHardwareToken(previousMode, currentInstallation)
                            } else {
                                model?.setConnectionMode(AppConnectionMode.WAN)
                                updateConnectionMode(previousMode, AppConnectionMode.WAN)
                            }
                        }
                    })
                }
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                // On cellular, the SSID is still checked in case the phone is on an installation
                // or installer Wi-Fi.
                handleWifiSsid(currentSsid, currentInstallation, previousMode)

            } else {
                // Any other transport, such as ethernet or VPN, is bound to cellular and treated
                // as WAN.
                NetworkUtils.bindCellularNetwork(view?.getViewContext(), null)
                model?.setConnectionMode(AppConnectionMode.WAN)
                updateConnectionMode(previousMode, AppConnectionMode.WAN)
            }
        }
    }

    override fun unregisterListener(activity: BaseCheckVersionActivity) {

        /** Unregister connectivity changes listener */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Same API split as registerListener, so the listener removed here is the one that was
            // added there.
            activity.unregisterReceiver(connectivityReceiver)
        } else {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
    }

    /**
     * Deletes the local data of the current installation; on success the installation is reset and
     * errors cleared, on failure the shared error handler may queue an UPDATE_INSTALLATION retry.
     */
    override fun updateInstallation() {
        val interactor = model
        if (interactor != null) {
            // Hides the loading indicator before the request starts; the subscription shows none
            // while it runs.
            view?.hideLoading()
            interactor.deleteInstallationData(installationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { onInstallationUpdated() },
                            { t -> handleUpdateInstallationError(t) })
        }
    }

    /**
     * Zero when no model is attached, which makes the 24-hour check below consider a check due.
     */
    override fun getLastCheckAppVersionTimeStamp(): Long {
        return model?.getLastCheckAppVersionTimeStamp() ?: 0L
    }

    override fun setLastCheckAppVersionTimeStamp(timestamp: Long) {
        model?.setLastCheckAppVersionTimeStamp(timestamp)
    }

    override fun getLastCheckInstallationCompatibilityTimeStamp(): Long {
        return model?.getLastCheckInstallationCompatibilityTimeStamp() ?: 0L
    }

    override fun setLastCheckInstallationCompatibilityTimeStamp(timestamp: Long) {
        model?.setLastCheckInstallationCompatibilityTimeStamp(timestamp)
    }

    private fun handleUpdateInstallationError(t: Throwable) {
        // The tag passed here lets onRetryCall replay updateInstallation; the handler sends the
        // user back to the installations screen with the error.
        handleError(t, "UPDATE_INSTALLATION", this, object : BasePresenter.ErrorHandler {
            override fun handle(response: ApiErrorResponse) {
                view?.let {
                    it.showError(
                            response,
                            onErrorNavigation = OnErrorNavigation.INSTALLATIONS
                    )
                }

            }
        }, null)
    }

    private fun onInstallationUpdated() {
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "On success")
        // resetInstallation comes from BasePresenter and runs before the view's errors are
        // cleared.
        resetInstallation()
        view?.clearErrors()
    }

    /**
     * Checks if app is compatible with installation
     */
    override fun checkInstallationCompatibility(showWifiPassword: Boolean, installChanged: Boolean){

        // Hides the loading indicator when the password flow is active;
        // handleCompatibilityResponse later shows the empty state for the same flag.
        if (showWifiPassword) {
            view?.hideLoading()
        }

        // Runs at most once per 24 hours (24 * 3600000 = 86,400,000 ms) unless installChanged
        // forces it. Example: last check at T, now T plus 23 hours, so the request is skipped and
        // only the app version check is tried.
        if (getLastCheckInstallationCompatibilityTimeStamp() < System.currentTimeMillis() - (24 * 3600000) || installChanged) {
            val interactor = model
            if (interactor != null) {
                // Sends the installation id, platform name, the app version string and the device
                // SDK level as text.
                interactor.checkInstallationCompatibility(installationId, "android", "3.0.0", Build.VERSION.SDK_INT.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response -> handleCompatibilityResponse(showWifiPassword, installChanged, response) },
                                { t -> onCompatibilityError(t) })
            }
        } else {
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Too soon to check compatibility")
            // When compatibility is throttled, the version check still runs, and it has its own
            // 24-hour throttle.
            checkAppVersion()
        }
    }

    /**
     * Failures are only printed; the timestamp is not updated, so the next call tries again.
     */
    private fun onCompatibilityError(t: Throwable) {
        t.printStackTrace()
    }

    private fun handleCompatibilityResponse(showWifiPassword: Boolean, installChanged: Boolean, result: Response<VersionMessage>) {
        // Shown before the result code is handled, for every code, when the password flow started
        // this check.
        if (showWifiPassword) {
            view?.showEmptyState()
        }
        // The throttle timestamp is saved only for codes 200, 241, 242 and 243; every branch that
        // returns early leaves it untouched so the check repeats next time.
        when (val resultCode = result.code()) {
            // Compatible: the version check follows, and when the installation changed, the Wi-Fi
            // settings are shown.
            200-> {
                checkAppVersion()
                if (installChanged) {
                    view?.showWifiSettings()
                }
            }
            // Conflict body parsed for a detail text that is shown as the device name.
            441 -> {
                view?.showDeviceName(RetrofitUtil.parseRetrofitConflictError(result.errorBody(), resultCode).detail)
                return
            }
            442 -> {
                view?.showConnectionSuccess()
                return
            }
            // Queues a retry with the same two flags; retrying is left to BasePresenter.
            401 -> {
                addRetryCall("GET_INSTALLATION_COMPATIBILITY", this, arrayListOf<Any>(showWifiPassword, installChanged))
                return
            }
            // Shows the server message; the message comes from the body, so it is null when the
            // body is empty.
            241 -> {
                view?.showIpAddress(result.body()?.message)
            }
            242 -> {
                view?.showOfflineMode()
            }
            243 -> {
                view?.showConnectionLost()
            }
            // Session dialog shown; no timestamp saved, so compatibility is checked again on the
            // next call.
            443 -> {
                view?.showSessionDialog()
                return
            }
            else -> {
                // Any unlisted code sends the user back without saving the timestamp.
                view?.navigateBack()
                return
            }
        }
        // Reached only from the 200, 241, 242 and 243 branches.
        setLastCheckInstallationCompatibilityTimeStamp(System.currentTimeMillis())
    }

    /**
     * Checks if installation backend app version matches current mobile app
     */
    override fun checkAppVersion() {
        // Same 24-hour window as the compatibility check, but with no force flag.
        if (getLastCheckAppVersionTimeStamp() < System.currentTimeMillis() - (24 * 3600000)) {
            val interactor = model
            if (interactor != null) {
                // Sends platform, app version string and SDK level; the installation id is not
                // sent.
                interactor.checkAppVersion("android", "3.0.0", Build.VERSION.SDK_INT.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response -> handleVersionResponse(response) },
                                { t -> onVersionCheckError(t) })
            }
        } else {
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Too soon to check app version")
        }
    }

    private fun onVersionCheckError(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * Only 200, 241 and 242 save the timestamp, so 441, 442 and any other code are checked again
     * on the next call.
     */
    private fun handleVersionResponse(result: Response<VersionMessage>) {
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, result.body()?.message ?: "null")
        when (val resultCode = result.code()) {
            200 -> {
                setLastCheckAppVersionTimeStamp(System.currentTimeMillis())
            }
            242 -> {
                setLastCheckAppVersionTimeStamp(System.currentTimeMillis())
                view?.showOfflineMode()
            }
            // Same conflict parsing as in handleCompatibilityResponse; the detail is shown as the
            // device name.
            441 -> {
                view?.showDeviceName(RetrofitUtil.parseRetrofitConflictError(result.errorBody(), resultCode).detail)
            }
            442 -> {
                view?.showConnectionSuccess()
            }
            241 -> {
                setLastCheckAppVersionTimeStamp(System.currentTimeMillis())
                view?.showStatusMessage(result.body()?.message)
            }
            else ->
                view?.navigateBack()
        }
    }

    /**
     * Uses the wifiManager cached in registerListener, so it returns null before registration or
     * when no connection info or SSID is available.
     */
    private fun getCurrentSsid(): String? {
        val wifiInfo: WifiInfo = wifiManager?.connectionInfo ?: return null
        val ssid = wifiInfo.ssid ?: return null
        // Strips one leading and one trailing quote. Example: "\"home\"" becomes home, while an
        // unquoted name is returned unchanged.
        return ssid.removePrefix("\"").removeSuffix("\"")
    }

    /**
     * Called after Wi-Fi is bound to confirm that the reachable installation is the saved one; the
     * reply goes to handleHardwareTokenResponse and errors to handleHardwareTokenError.
     */
    fun checkHardwareToken(activeConnectionMode: AppConnectionMode?, installation: Installation) {
        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Checking hardware token")
        // WAN is stored first, so it stays in force if the lookup fails or the token does not
        // promote the mode.
        model?.setConnectionMode(AppConnectionMode.WAN)
        val interactor = model
        if (interactor != null) {
            interactor.getInstallationName(installation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { hardwareToken -> handleHardwareTokenResponse(installation, interactor, activeConnectionMode, hardwareToken) },
                            { error -> handleHardwareTokenError(activeConnectionMode, error) })
        }
    }

    private fun handleHardwareTokenError(activeConnectionMode: AppConnectionMode?, error: Throwable?) {
        // Re-reads the installation by id rather than using the one passed to checkHardwareToken.
        val currentInstall = InstallationRepository().getInstallation(installationId)
        if (Log.isLoggable(loggerTag, Log.WARN)) Log.w(loggerTag, "Current install: ${currentInstall.id}, mode: ${currentInstall.mode}")
        // A failed lookup means the installation could not be reached locally, so the mode becomes
        // VIRTUAL or WAN depending on the installation.
        val currentConnectionMode: AppConnectionMode = if (currentInstall.mode == "virtual") {
            model?.setConnectionMode(AppConnectionMode.VIRTUAL)
            AppConnectionMode.VIRTUAL
        } else {
            model?.setConnectionMode(AppConnectionMode.WAN)
            AppConnectionMode.WAN
        }
        updateConnectionMode(activeConnectionMode, currentConnectionMode)
        // Offers a retry after every failed lookup.
        view?.showRetry()
    }

    private fun handleHardwareTokenResponse(installation: Installation, interactor: I, activeConnectionMode: AppConnectionMode?,  hardwareToken: String) {
        // Promotion needs an exact token match. Example: saved token abc and reply abc in managed
        // mode give LAN, while reply xyz leaves the WAN stored by checkHardwareToken.
        if (hardwareToken == installation.hardwareToken) {
            // Stores the installation's LAN IP, or an empty string when it has none.
            interactor.setCurrentInstallationLanIp(installation.lanIp ?: "")

            // Only aps, managed and ethernet change the mode; any other value keeps the WAN set
            // earlier.
            when (installation.mode) {
                "aps" -> {
                    interactor.setConnectionMode(AppConnectionMode.APS)
                    // In APS mode the installation's clock is set from the phone right after the
                    // mode changes.
                    syncInstallationTime()
                }
                "managed" -> {
                    interactor.setConnectionMode(AppConnectionMode.LAN)
                }
                "ethernet" -> {
                    interactor.setConnectionMode(AppConnectionMode.LAN)
                }
            }
        } else if (installation.mode == "aps") {
            // An APS installation whose token does not match is not used over Wi-Fi, so traffic
            // moves to cellular.
            model?.setConnectionMode(AppConnectionMode.WAN)
            NetworkUtils.bindCellularNetwork(view?.getViewContext(), null)
        }
        // Reports whatever mode the model now holds, so the view sees the result of the branches
        // above.
        updateConnectionMode(activeConnectionMode, model?.getConnectionMode())
        // The retry option is shown after every lookup reply, whether or not the token matched.
        view?.showRetry()
    }

    private fun syncInstallationTime() {
        val interactor = model
        if (interactor != null) {
            // DateUtils supplies the timestamp; the device's default time-zone id is sent with it.
            val time = DateUtils.getIsoTimestamp()
            val timeZone = TimeZone.getDefault().id
            interactor.setInstallationTime(time, timeZone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { time -> onTimeSynced(time) },
                            { t -> onTimeSyncError(t) }
                    )
        }
    }

    private fun sendApsInfoUpdates() {
        // Collects stored info updates; nothing is sent when the list is empty.
        val updates = InstallationRepository().getInfoUpdates()
        if (updates.isNotEmpty()) {
            if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Updating APS info")
            // Each update is sent on its own subscription, so one failure does not stop the
            // others.
            for (apsInfoUpdate in updates) {
                // The chain is null-safe because model may be absent, in which case nothing is
                // sent.
                model?.updateInstallationInfo(apsInfoUpdate)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                                { removeInstallationMac(apsInfoUpdate) },
                                { t -> onApsUpdateError(t) }
                        )
            }
        }
    }

    private fun removeInstallationMac(apsInfoUpdate: InstallationInfoUpdated) {
        // On success the update's clean MAC is written back through the repository.
        InstallationRepository().saveCleanMacInfo(apsInfoUpdate.cleanMac)
    }

    private fun onApsUpdateError(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * The reply is not used; only errors are logged.
     */
    private fun onTimeSynced(time: ApiSetTime) {
        // Nothing to do once the time is set
    }

    /**
     * A failed time sync is only printed and does not change the connection mode.
     */
    private fun onTimeSyncError(t: Throwable) {
        t.printStackTrace()
    }

    /**
     * The single point where a mode change reaches the view; a null current mode is ignored.
     */
    private fun updateConnectionMode(previousConnectionMode: AppConnectionMode?, currentConnectionMode: AppConnectionMode?) {

        if (Log.isLoggable(loggerTag, Log.INFO)) Log.i(loggerTag, "Connection has changed from $previousConnectionMode to $currentConnectionMode")
        if (currentConnectionMode != null) {
            // LAN, WAN and VIRTUAL are the modes in which pending info updates are sent; APS, APNS
            // and OFFLINE only update the view.
            when (currentConnectionMode) {
                AppConnectionMode.LAN,
                AppConnectionMode.WAN,
                AppConnectionMode.VIRTUAL -> {
                    sendApsInfoUpdates()
                }
                else -> {

                }
            }

            // The view is updated even when the new mode equals the previous one.
            view?.setConnectionMode(currentConnectionMode)
        }
    }

    /**
     * SSID rules shared by the cellular paths: installer SSID gives APNS, the installation's saved
     * network leads to token verification, and anything else leads to cellular binding with
     * VIRTUAL or WAN.
     */
    private fun handleWifiSsid(currentSsid: String?, currentInstallation: Installation, activeConnectionMode: AppConnectionMode?) {
        if (Log.isLoggable(loggerTag, Log.WARN)) Log.w(loggerTag, "CleanSSID: $currentSsid")
        if (currentSsid == "install_Acme_hub" ||
                currentSsid == "acme_install") {
            NetworkUtils.bindWifiNetwork(view?.getViewContext(), null)
            model?.setConnectionMode(AppConnectionMode.APNS)
            updateConnectionMode(activeConnectionMode, AppConnectionMode.APNS)
        } else {
            // A null SSID matches only when the installation's currentNetwork is also null.
            if (currentSsid == currentInstallation.currentNetwork) {
                NetworkUtils.bindWifiNetwork(view?.getViewContext(), object : OnBindNetwork {
                    override fun bond() {
                        if (currentInstallation.id != "") {
                            setInstallation(currentInstallation)
                            checkHardwareToken(activeConnectionMode, currentInstallation)
                        } else {
                            model?.setConnectionMode(AppConnectionMode.WAN)
                            updateConnectionMode(activeConnectionMode, AppConnectionMode.WAN)
                        }
                    }
                })
            } else {
                // Not on a known network, so traffic is bound to cellular before the fallback mode
                // is chosen.
                NetworkUtils.bindCellularNetwork(view?.getViewContext(), null)
                if (currentInstallation.mode == "virtual") {
                    model?.setConnectionMode(AppConnectionMode.VIRTUAL)
                    updateConnectionMode(activeConnectionMode, AppConnectionMode.VIRTUAL)
                } else {
                    model?.setConnectionMode(AppConnectionMode.WAN)
                    updateConnectionMode(activeConnectionMode, AppConnectionMode.WAN)
                }
            }
        }
    }
}
