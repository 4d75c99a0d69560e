/*
 * Binds the whole process to a newly available network, then triggers the presenter's Wi-Fi
 * connection at most once.
 */
package app.installation2

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.util.Log
import kotlin.jvm.internal.Ref

/**
 * wifiConnected is a flag shared with whoever creates the callback and is set to true after the
 * first onAvailable.
 */
class WifiBindCallback(private val connectivityManager: ConnectivityManager, private val presenter: WifiConnector, private val wifiConnected: Ref.BooleanRef) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Route the process traffic over the network that just became available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Clears any earlier binding before binding to the new network; this runs only on API
            // 23 and above.
            connectivityManager.bindProcessToNetwork(null)
            connectivityManager.bindProcessToNetwork(network)
        }
        if (Log.isLoggable(presenter.loggerTag, Log.INFO)) {
            Log.i(presenter.loggerTag, "On wifi network bond".toString())
        }
        connectivityManager.unregisterNetworkCallback(this)
        // Connect only on the first notification
        if (!wifiConnected.element) {
            presenter.connectWifi()
        }
        wifiConnected.element = true
    }

}
