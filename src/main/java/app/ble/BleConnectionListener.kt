/*
 * Callbacks that follow a device through connection, service discovery, the version and
 * installation id reads, network configuration and failure. A failed connection reports an Int
 * code and a status error reports a String code.
 */
package app.ble

import com.selranex.walia.data.network.installationprocess.ApiNetwork

/**
 * A BLE device's answers to BluetoothLeDeviceService. The first four have empty bodies: only one
 * of the two listeners uses each.
 */
interface BleConnectionListener {
    fun onConnecting() {}

    fun onConnected() {}

    /** The device has a firmware update pending; it is reported when the configuration is done. */
    fun onOtaPending() {}

    fun onVersionRequested() {}

    fun onServicesDiscovered()

    fun onVersionReceived(version: String)

    fun onInstallationIdReceived(deviceInstallationId: String, deviceMacAddress: String)

    /**
     * Both network problems hand back the configuration that was in use, with a list of networks
     * that may be null.
     */
    fun onMissingNetworkInfo(deviceConfigurationData: DeviceConfigurationData, networks: ArrayList<ApiNetwork>?)

    fun onWrongCredentials(deviceConfigurationData: DeviceConfigurationData, networks: ArrayList<ApiNetwork>?)

    fun onNetworkConfigStarted(deviceMacAddress: String)

    fun onConfigurationDone(deviceMacAddress: String)

    fun onConnectionFailed(errorCode: Int)

    fun onGattDisconnected()

    fun onStatusError(errorCode: String)
}
