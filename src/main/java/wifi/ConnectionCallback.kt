package wifi

/**
 * Results of a [WifiNetworkConnector] connection to the installation's Wi-Fi network.
 */
interface ConnectionCallback {
    /** The app is bound to the installation's network. Called on the UI thread. */
    fun onBond()

    /** An attempt ended without reaching the network; the caller may connect again. */
    fun onAttemptFailed()
}
