package wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import com.selranex.walia.data.network.NetworkUtils
import com.selranex.walia.data.network.OnBindNetwork
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.runOnUiThread

/**
 * Handles Wi-Fi connection resources delivery and unsubscription.
 *
 * @param context Context. Required for the Wi-Fi and connectivity services.
 * @param callback Callback to notify connection results.
 *
 * @see ConnectionCallback
 * @see NetworkRequest
 * @see NetworkCapabilities
 */
class WifiNetworkConnector(val context: Context?, var callback: ConnectionCallback?): AnkoLogger {

    private var state = ConnectionState.IDLE

    private var binding = false

    private inner class BindWifiListener : OnBindNetwork {
        override fun bond() {
            // Cleared here and in release(), so a later onAvailable can bind again.
            binding = false
            state = ConnectionState.CONNECTED
            // With a null context, onBond is never delivered, though the state still becomes
            // CONNECTED.
            context?.let {
                it.runOnUiThread {
                    callback?.onBond()
                }
            }
        }
    }

    private var wifiManager = (context?.applicationContext?.getSystemService(Context.WIFI_SERVICE)) as WifiManager?

    private var connectivityManager = (context?.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager?

    /**
     * Handle the link to the connectivity service, via a [ConnectivityManager.NetworkCallback].
     *
     */
    private inner class ConnectivityCallback: ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            info { "On available network" }
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
            info { "Capabilities: ${networkCapabilities.toString()}" }

            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    info { "Transport wifi" }
                    // The SSID from connectionInfo is wrapped in double quotes, so they are
                    // stripped before comparing with the plain name.
                    var ssi = wifiManager?.connectionInfo?.ssid
                    ssi = ssi?.removePrefix("\"")?.removeSuffix("\"")

                    info { "ssi $ssi" }

                    info { "binding: $binding" }

                    // The binding flag stops repeated onAvailable calls from starting a second
                    // bind before bond() clears it.
                    if (ssi == "simon_install" && !binding) {
                        binding = true
                        state = ConnectionState.CONNECTING
                        NetworkUtils.bindWifiNetwork(context, BindWifiListener())
                    }
                }
            }

            // Runs after the SSID check, so a bind started just above reaches the else branch.
            // Otherwise the first callback moves IDLE to ATTEMPTING_CONNECTION, and a second one
            // still in that state unregisters and reports a failed attempt.
            when(state) {
                ConnectionState.IDLE -> {
                    state = ConnectionState.ATTEMPTING_CONNECTION
                }
                ConnectionState.ATTEMPTING_CONNECTION -> {
                    unregisterCallback()
                    state = ConnectionState.IDLE
                    callback?.onAttemptFailed()
                }
                else -> {
                    info { "Connection state: $state" }
                }
            }

        }
    }
    private val networkCallback = ConnectivityCallback()

    enum class ConnectionState {
        IDLE, ATTEMPTING_CONNECTION, CONNECTING, CONNECTED
    }

    /**
     * Add an open Wi-Fi network to the configured network list.
     *
     * @param ssid network name
     * @return Added network id
     */
    private fun addOpenNetwork(ssid: String): Int? {
        val wifiConfig = WifiConfiguration()
        wifiConfig.SSID = ssid.quote()
        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        val id = wifiManager?.addNetwork(wifiConfig)
        info { "Get new open network, $ssid ->>> $id" }
        return id
    }

    /**
     * Search one already saved network. Can be open or secured.
     *
     * @param ssid network name
     * @return The searched network id, if it was found
     */
    private fun findSavedNetwork(ssid: String): Int? {
        var id: Int? = null;

        wifiManager?.run {
            configuredNetworks.forEach {
                // Saved SSIDs are stored quoted; if several entries match, the last one's id is
                // returned.
                if (it.SSID == "\"$ssid\"") {
                    id = it.networkId
                }
            }
        }

        info { "Get saved network, $ssid ->>> $id" }

        return id
    }

    /**
     * Add a secured Wi-Fi network to the configured network list.
     *
     * @param ssid network name
     * @param password network password
     * @return Added network id
     */
    private fun addSecuredNetwork(ssid: String, password: String): Int? {
        val wifiConfig = WifiConfiguration()
        wifiConfig.SSID = ssid.quote()
        wifiConfig.preSharedKey = password.quote()
        val id = wifiManager?.addNetwork(wifiConfig)
        info { "Get secured network, $ssid ->>> $id" }
        return id
    }


    /**
     * Wrap a string in double quotes, as the Wi-Fi configuration expects.
     *
     * @return Quoted string
     */
    private fun String.quote() = String.format("\"%s\"", this)

    /**
     * Request a network, reporting to the network callback.
     *
     * @param request Network request
     */
    private fun requestNetwork(request: NetworkRequest) {
        // Fetches the manager again instead of using the field that release() sets to null.
        val connectivityManager = (context?.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager?
        connectivityManager?.requestNetwork(request, networkCallback)
    }

    /**
     * Remove a network from saved networks.
     *
     * @param netId network id
     */
    private fun removeNetwork(netId: Int) {
        wifiManager?.removeNetwork(netId)
    }

    /**
     * Only reached from connect() when SDK_INT is Q or higher.
     */
    @SuppressLint("NewApi")
    private fun connectWithSpecifier(ssid: String, securityKey: String?) {
        val networkSpecifierBuilder = WifiNetworkSpecifier.Builder().apply {
            setSsid(ssid)
            if (securityKey != null) {
                setWpa2Passphrase(securityKey)
            }
        }
        val networkSpecifier = networkSpecifierBuilder.build()

        info { "Network specifier $networkSpecifier" }

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(networkSpecifier)
            .build()

        requestNetwork(request)
    }

    /**
     * Request a Wi-Fi network and enable the saved network with the given id.
     *
     * @param netId network id
     */
    private fun enableNetwork(netId: Int) {
        // The request is registered before enabling, so the callback is already listening when the
        // network comes up.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        requestNetwork(request)

        wifiManager?.enableNetwork(netId, true)
    }

    /**
     * Unregister network callback and unbind the Wi-Fi network.
     *
     */
    private fun unregisterCallback() {
        // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
        // registered, for example on release() before connect() or on a second release().
        try {
            val connectivityManager = (context?.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager?
            connectivityManager?.unregisterNetworkCallback(networkCallback)
            NetworkUtils.unBindWifiNetwork(context)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }

    /**
     * Forget Wi-Fi network and unregister network callback.
     *
     */
    fun forgetNetwork() {
        // On Q and later nothing is saved by connect(), so only the callback is removed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val netId = findSavedNetwork("simon_install")
            if (netId != null) {
                wifiManager?.removeNetwork(netId)
            }
        }
        unregisterCallback()
    }

    /**
     * Connect to a network specified by the ssid.
     *
     * @param ssid Network ssid
     * @param securityKey Network password, can be null if an open one is created
     */
    fun connect(ssid: String, securityKey: String? = null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val id: Int
            // Add or manage open network
            if (ssid == "simon_install") {
                findSavedNetwork(ssid)?.let {
                    removeNetwork(it)
                }
                id = addOpenNetwork(ssid) ?: return
            } else {
                // Other networks need a key. A saved entry is reused before a new secured one is
                // added, and the call returns silently when no id is obtained.
                securityKey ?: return
                id = findSavedNetwork(ssid) ?: addSecuredNetwork(ssid, securityKey) ?: return
            }
            enableNetwork(id)
        } else {
            // On Q and later a specifier request is used, and a null key requests an open network.
            connectWithSpecifier(ssid, securityKey)
        }
    }

    /**
     * Release acquired resources: network, callback and managers.
     *
     */
    fun release() {
        info { "Release apns resources" }
        // Must run before the managers below are set to null.
        forgetNetwork()
        binding = false
        wifiManager = null
        callback = null
        connectivityManager = null
    }

}
