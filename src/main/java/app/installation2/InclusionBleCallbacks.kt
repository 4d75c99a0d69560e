/*
 * Turns BLE connection events into calls on DeviceInclusionPresenter, whose inclusionStatus,
 * inclusionTech, isOtaPending flag and bluetoothService are the state these callbacks read and
 * change. Status and tech decide what service discovery and GATT disconnects mean, and the OTA
 * flag decides how a finished configuration ends. Missing or rejected network details send the
 * flow back to the presenter's network step. Some presenter calls are posted to the activity's UI
 * thread, and the rest run on whichever thread delivers the callback.
 */
package app.installation2

import android.app.Activity
import android.util.Log
import app.ble.BleConnectionListener
import app.ble.DeviceConfigurationData
import com.selranex.walia.ble.BleRequestType
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import com.selranex.walia.data.enums.InclusionError
import com.selranex.walia.data.enums.InclusionStatus
import com.selranex.walia.data.enums.InclusionTechType

internal class InclusionBleCallbacks(private val presenter: DeviceInclusionPresenter, private val activity: Activity) : BleConnectionListener {
    override fun onOtaPending() {
        // Only onConfigurationDone reads this flag, so it takes effect only if set before
        // configuration finishes.
        presenter.isOtaPending = true
    }

    override fun onVersionRequested() {
        // The device's answer comes back through onVersionReceived, which hands it to the
        // presenter.
        presenter.bluetoothService?.sendRequest(BleRequestType.VERSION)
    }

    override fun onMissingNetworkInfo(deviceConfigurationData: DeviceConfigurationData, wifiList: ArrayList<ApiNetwork>?) {
        val loggerTag = presenter.loggerTag
        if (Log.isLoggable(loggerTag, Log.WARN)) {
            Log.w(loggerTag, "Missing network info")
        }
        presenter.runNetworkStep(deviceConfigurationData, wifiList)
    }

    override fun onConnectionFailed(errorCode: Int) {
        // Codes 12 and 13 both report BLUETOOTH_ERROR and differ only in the log line; any other
        // code is ignored.
        when (errorCode) {
            12 -> {
                val loggerTag = presenter.loggerTag
                if (Log.isLoggable(loggerTag, Log.WARN)) {
                    Log.w(loggerTag, "BLE network connection failed")
                }
                presenter.onInclusionError(InclusionError.BLUETOOTH_ERROR)
            }
            13 -> {
                val loggerTag = presenter.loggerTag
                if (Log.isLoggable(loggerTag, Log.WARN)) {
                    Log.w(loggerTag, "BLE device unable to connect to MQTT")
                }
                presenter.onInclusionError(InclusionError.BLUETOOTH_ERROR)
            }
        }
    }

    override fun onInstallationIdReceived(deviceInstallationId: String, deviceMacAddress: String) {
    }

    override fun onConfigurationDone(deviceMacAddress: String) {
        if (presenter.isOtaPending) {
            presenter.onOtaRequested()

        } else {
            presenter.onConfigured()
        }
    }

    override fun onServicesDiscovered() {
        // While scanning, discovery counts as finding the device for BLE and BLE_APNS, ALL only
        // shows a message, and other tech types just log.
        when (presenter.inclusionStatus) {
            InclusionStatus.SCANNING -> {
                when (presenter.inclusionTech) {
                    InclusionTechType.ALL -> {
                        presenter.showInclusionMessage(DeviceInclusionPresenter.InclusionCancelReason.BLE_DEVICE_FOUND)
                        return
                    }
                    // BLE_APNS is narrowed to BLE before reaching onDeviceFound, so later GATT
                    // disconnects are judged as BLE ones.
                    InclusionTechType.BLE_APNS -> presenter.inclusionTech = InclusionTechType.BLE
                    InclusionTechType.BLE -> {

                    }
                    else -> {
                        val loggerTag = presenter.loggerTag
                        if (Log.isLoggable(loggerTag, Log.INFO)) {
                            Log.i(loggerTag, "Do something??")
                        }
                        return
                    }
                }

                presenter.onDeviceFound()
            }
            // A further discovery after the device is already found drops the GATT connection.
            InclusionStatus.DEVICE_FOUND -> presenter.bluetoothService?.disconnectGatt()
            else -> {
                val loggerTag = presenter.loggerTag
                if (Log.isLoggable(loggerTag, Log.INFO)) {
                    Log.i(loggerTag, "On gatt services discovered")
                }
            }
        }
    }

    override fun onVersionReceived(version: String) {
        presenter.onDeviceVersionReceived(version)
    }

    override fun onNetworkConfigStarted(deviceMacAddress: String) {
        val loggerTag = presenter.loggerTag
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "On starting device network configuration")
        }
        // Posted to the activity's UI thread rather than run on the callback's thread.
        activity.runOnUiThread { presenter.startConfiguring() }
    }

    override fun onWrongCredentials(deviceConfigurationData: DeviceConfigurationData, wifiList: ArrayList<ApiNetwork>?) {
        val loggerTag = presenter.loggerTag
        if (Log.isLoggable(loggerTag, Log.WARN)) {
            Log.w(loggerTag, "Error connecting to provided network")
        }
        // Same network step as onMissingNetworkInfo, but WRONG_CREDENTIALS is passed as the error.
        presenter.runNetworkStep(deviceConfigurationData, wifiList, InclusionError.WRONG_CREDENTIALS)
    }

    override fun onGattDisconnected() {
        val loggerTag = presenter.loggerTag
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Gatt disconnected")
        }
        // A disconnect while CONFIGURED, INITIALIZING or OTA_REQUESTED, or under a tech other than
        // BLE, raises no error.
        if (presenter.inclusionTech == InclusionTechType.BLE && presenter.inclusionStatus != InclusionStatus.CONFIGURED && presenter.inclusionStatus != InclusionStatus.INITIALIZING && presenter.inclusionStatus != InclusionStatus.OTA_REQUESTED) {
            activity.runOnUiThread { presenter.onInclusionError(InclusionError.BLUETOOTH_GATT_DISCONNECTED) }
        }
        // This cleanup runs for every disconnect, whether or not an error was raised.
        presenter.bluetoothService?.disconnectGatt()
        presenter.bluetoothService?.closeGatt()
    }

    override fun onStatusError(errorCode: String) {
        presenter.showStatusError(errorCode)
        // After the error is shown, the device is asked for its version again, and the reply
        // reaches onVersionReceived.
        presenter.bluetoothService?.sendRequest(BleRequestType.VERSION)
    }
}
