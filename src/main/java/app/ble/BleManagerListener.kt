/*
 * Three callbacks: the adapter turned on, turned off, or failed with a message.
 */
package app.ble

/**
 * The Bluetooth adapter's state, as BluetoothLeDeviceService sees it.
 */
interface BleManagerListener {
    fun onBluetoothEnabled()

    fun onBluetoothDisabled()

    fun onBluetoothError(errorMessage: String)
}
