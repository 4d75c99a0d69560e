/*
 * Runs the connection-check step of an installation flow. initViews reads the sub-process id and
 * process data from the parent InstallationConfigFragment, chooses pulse or default mode, fills in
 * the info screen and starts the check through the injected presenter. The check is started again
 * from the location callbacks, onResume, the retry button and a Wi-Fi state receiver that is
 * registered in onResume and unregistered in onPause. The presenter reports back through showDone,
 * which finishes the parent configuration once, or through showCancel, which shows an error and
 * the retry button. The callbacks share the retryPending and connected flags.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.WaliaApp
import app.adapters.InfoTextAdapter
import app.dialog.AppDialogs
import app.dialog.PlugIconResolver
import app.installation.DeviceUnlinkApi
import app.installation2.InstallationSubProcessContract
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.enums.HardwareSubtype
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.ui.base.view.ErrorDialogListener
import javax.inject.Inject

class ConnectionCheckFragment : HiltConnectionCheckFragment(), CompletionView {

    /**
     * The presenter is attached in initViews and detached in onDestroyView. Every startSubProcess
     * call goes through it.
     */
    @Inject
    lateinit var presenter: InstallationSubProcessContract<CompletionView, DeviceUnlinkApi>

    private lateinit var wifiManager: WifiManager
    private lateinit var wifiConnectedReceiver: BroadcastReceiver
    private val wifiStateFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
    /**
     * Stays empty until initViews runs. It then falls back to a fixed literal when the process
     * data has no SSID, and that same literal forces pulse mode below.
     */
    private var requiredSsid: String = ""
    /**
     * Reassigned in initViews. It selects the icon and the message text.
     */
    private var connectionMode = ConnectionInteractor.DEFAULT
    private var subProcessId = InstallationConfigSubProcessId.INITIAL
    /**
     * Passed as the last startSubProcess argument by the retry button and the receiver. The
     * receiver sets it after its first CONNECTED check, and showCancel clears it, so the first
     * check after a cancel passes false.
     */
    private var retryPending = false
    /**
     * Makes showDone call finishConfiguration at most once per fragment instance, even if the
     * presenter reports success more than once.
     */
    private var connected = false

    /**
     * Calls requireView, so it must run after the view exists. The presenter is attached first so
     * that the checks started at the end have a view to report to.
     */
    override fun initViews() {
        presenter.attachView(this)
        wifiManager = attachedHost?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // This cast throws ClassCastException if the fragment is hosted by any other parent.
        val fragment = parentFragment as InstallationConfigFragment
        subProcessId = fragment.presenter.getSubProcessId()
        val processData = fragment.presenter.getProcessData()
        // The current installation is handed to the presenter only in the gateway-connected
        // sub-process and only when an Ethernet IP is known.
        if (subProcessId == InstallationConfigSubProcessId.GATEWAY_CONNECTED_TO_INTERNET && processData.ethIp != null) {
            presenter.setInstallation(processData.currentInstallation)
        }
        // Example: if requiredSSIDConnected is null, requiredSsid becomes the literal, and the
        // condition below picks PULSE even when the sub-process is not INITIAL.
        requiredSsid = processData.requiredSSIDConnected ?: "install_Simon_iO"
        // Pulse mode for a new installation or when the setup network is expected
        connectionMode = if (subProcessId == InstallationConfigSubProcessId.INITIAL ||
            requiredSsid == "install_Simon_iO"
        ) {
            ConnectionInteractor.PULSE
        } else {
            ConnectionInteractor.DEFAULT
        }
        val iconContainer =
            requireView().findViewById<View>(ViewIds.infoContainer)
        iconContainer.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.simon_light_grey, null))
        val simonColor = ResourcesCompat.getColor(resources, R.color.simon_black, null)
        val title = requireView().findViewById<TextView>(ViewIds.infoTitle)
        title.text =
            if (subProcessId == InstallationConfigSubProcessId.INITIAL) getString(R.string.connection_check_new_installation_title)
            else getString(R.string.connection_check_title)
        title.setTextColor(simonColor)
        val countryCode = PlugIconResolver.getCountryCode(WaliaApp.instance)
        // Pulse mode shows the hub plug icon resolved from the device country code and the
        // hardware subtype. Default mode shows a Wi-Fi illustration.
        val icon = when (connectionMode) {
            ConnectionInteractor.PULSE -> ResourcesCompat.getDrawable(
                resources,
                PlugIconResolver.getHubPlugIcon(countryCode, HardwareSubtype.fromString(processData.hardwareSubType)),
                null
            )
            ConnectionInteractor.DEFAULT -> ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_illustration_wifi, null
            )
        }
        val image = requireView().findViewById<ImageView>(ViewIds.infoIcon)
        image.setImageDrawable(icon)
        image.setVisibility(View.VISIBLE)
        // In the pulse plus INITIAL case, this replaces the new-installation title set above with
        // the new-configuration title.
        if (connectionMode == ConnectionInteractor.PULSE &&
            subProcessId == InstallationConfigSubProcessId.INITIAL
        ) {
            requireView().findViewById<TextView>(ViewIds.infoTitle)
                .setText(getString(R.string.installation_new_configuration_title))
        }
        // Pulse mode formats the SSID into the string resource. Default mode appends a space and
        // the SSID, and picks the same-network text when the SSID is empty.
        val messageList = when (connectionMode) {
            ConnectionInteractor.PULSE -> arrayListOf(
                getString(R.string.connection_pulse_and_check_body, requiredSsid)
            )
            ConnectionInteractor.DEFAULT -> {
                if (requiredSsid == "") {
                    arrayListOf(getString(R.string.connection_check_same_network_body) + " " + requiredSsid)
                } else {
                    arrayListOf(getString(R.string.connection_check_body) + " " + requiredSsid)
                }
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.infoList)
            .setLayoutManager(LinearLayoutManager(context))
        // The adapter is set only while a context is available.
        context?.let {
            requireView().findViewById<RecyclerView>(ViewIds.infoList)
                .setAdapter(InfoTextAdapter(it, CommunicationType.MESSAGE, messageList, requiredSsid))
        }
        requireView().findViewById<Button>(ViewIds.retryButton)
            .setText(getString(R.string.message_button_retry))
        // Retries reuse the current retryPending value and pass 0 as the fourth argument.
        // onLocationReady passes 10 and the receiver passes 1.
        requireView().findViewById<View>(ViewIds.retryButton).setOnClickListener {
            presenter.startSubProcess(
                context, requiredSsid, subProcessId, 0, retryPending
            )
        }
        // Without location permission and enabled location, no check starts here. It is deferred
        // to onLocationReady after the permission request.
        if (hasLocationPermission() && isLocationEnabled()) {
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, "Connection in on create")
            }
            presenter.startSubProcess(
                context, requiredSsid, subProcessId, 0, false
            )
        } else {
            requestLocationPermission()
        }
    }

    override fun onLocationReady() {
        presenter.startSubProcess(
            context, requiredSsid, subProcessId, 10, false
        )
    }

    /**
     * A denied permission only clears errors. It starts no check.
     */
    override fun onLocationDenied() {
        clearErrors()
    }

    /**
     * Lets the next onResume request permission again if it is still missing.
     */
    override fun onLocationSettingsOpened() {
        permissionPending = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_installation_info_process, container, false)
    }

    /**
     * Detaching stops presenter callbacks from reaching a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * With permission and location enabled, every resume starts a check, so a first start can run
     * from both initViews and here. With location disabled, the settings prompt alternates across
     * resumes: the first resume opens settings, and the next one only clears errors and resets
     * settingsPending.
     */
    override fun onResume() {
        super.onResume()
        if (hasLocationPermission()) {
            if (isLocationEnabled()) {
                if (Log.isLoggable(loggerTag, Log.INFO)) {
                    Log.i(loggerTag, "Connection in on resume")
                }
                presenter.startSubProcess(context, requiredSsid, subProcessId, 0, false)
            } else {
                permissionPending = false
                if (!settingsPending) {
                    settingsPending = true
                    requestLocationSettings()
                } else {
                    settingsPending = false
                    clearErrors()
                }
            }
        } else {
            if (permissionPending) {
                permissionPending = false
                requestLocationPermission()
            }
        }
        // A new receiver is built on each resume. The one unregistered in onPause is therefore the
        // instance registered just below.
        wifiConnectedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val networkInfo: NetworkInfo? = intent?.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
                if (networkInfo != null) {
                    if (Log.isLoggable(loggerTag, Log.WARN)) {
                        Log.w(loggerTag, networkInfo.detailedState.name)
                    }
                    // Only the CONNECTED state triggers a check. Every other state is only logged.
                    if (networkInfo.detailedState == NetworkInfo.DetailedState.CONNECTED) {
                        if (hasLocationPermission() && isLocationEnabled()) {
                            if (Log.isLoggable(loggerTag, Log.WARN)) {
                                Log.w(loggerTag, "Check SSID from wifi receiver")
                            }
                            presenter.startSubProcess(
                                context, requiredSsid, subProcessId, 1, retryPending
                            )
                            // Set after the call, so the first CONNECTED broadcast since the last
                            // cancel passes false and later ones pass true.
                            retryPending = true
                        } else if (Log.isLoggable(loggerTag, Log.INFO)) {
                            Log.i(loggerTag, "Permissions not granted")
                        }
                    }
                }
            }
        }
        registerWifiReceiver()
        // Turns Wi-Fi on when it is off. The boolean result of setWifiEnabled is ignored.
        if (!wifiManager.isWifiEnabled) {
            wifiManager.setWifiEnabled(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (Log.isLoggable(loggerTag, Log.WARN)) {
            Log.w(loggerTag, "unregister receiver")
        }
        // Pairs with the registration in onResume. Both go through activity and do nothing when
        // there is no activity.
        unregisterWifiReceiver()
    }

    private fun registerWifiReceiver() {
        activity?.registerReceiver(wifiConnectedReceiver, wifiStateFilter)
    }

    private fun unregisterWifiReceiver() {
        activity?.unregisterReceiver(wifiConnectedReceiver)
    }

    override fun showDone() {
        if (!connected) {
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, "SUCCESSFULLY CONNECTED TO $requiredSsid")
            }
            (parentFragment as InstallationConfigFragment).presenter.finishConfiguration()
            connected = true
        }
    }

    /**
     * Clears retryPending so that the next receiver-triggered check passes false. It then shows
     * the empty state, posts the error dialog to the UI thread and swaps the progress view for the
     * retry button.
     */
    override fun showCancel() {
        retryPending = false
        showEmptyState()
        activity?.runOnUiThread { showNotConnectedError() }
        showRetryButton()
    }

    /**
     * Hides the progress container and shows the retry button in its place.
     */
    private fun showRetryButton() {
        requireView().findViewById<LinearLayout>(ViewIds.progressContainer)
            .setVisibility(View.GONE)
        requireView().findViewById<Button>(ViewIds.retryButton).setVisibility(View.VISIBLE)
    }

    /**
     * Intentionally empty. Progress here comes from the layout's progress container, not a dialog.
     */
    override fun showProgressDialog() = Unit

    private fun showNotConnectedError() {
        AppDialogs.showInfoDialog(
            context, getString(R.string.message_title_error),
            getString(R.string.connection_check_not_connected),
            getString(R.string.general_accept),
            object : ErrorDialogListener {
                // Only sets the flag and does not restart the check. The next check comes from the
                // retry button or the Wi-Fi receiver.
                override fun onRetry() {
                    retryPending = true
                }

                override fun onDismiss() = Unit
            })
    }

    companion object {
        /**
         * Takes no arguments. All state is read from the parent fragment in initViews.
         */
        fun newInstance() = ConnectionCheckFragment()
    }
}
