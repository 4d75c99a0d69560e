/*
 * Reacts to Bluetooth adapter events for the inclusion presenter. A disabled adapter is
 * re-enabled, and an adapter error becomes a BLUETOOTH_ERROR inclusion error posted to the UI
 * thread.
 */
package app.installation2

import android.app.Activity
import android.util.Log
import app.ble.BleManagerListener
import com.selranex.walia.ble.BleConfigurationMode
import com.selranex.walia.data.enums.InclusionError
import com.selranex.walia.data.enums.InclusionStatus

internal class InclusionBleListener(private val presenter: DeviceInclusionPresenter, private val activity: Activity) : BleManagerListener {
    override fun onBluetoothDisabled() {
        presenter.bluetoothService?.enableBluetooth()
    }

    override fun onBluetoothEnabled() {
        // Re-enabling restarts the inclusion scan only if inclusion is still SCANNING; in any
        // other status it changes nothing.
        if (presenter.inclusionStatus == InclusionStatus.SCANNING) {
            presenter.bluetoothService?.startScan(BleConfigurationMode.INCLUSION)
        }
    }

    override fun onBluetoothError(errorMessage: String) {
        val loggerTag = presenter.loggerTag
        if (Log.isLoggable(loggerTag, Log.WARN)) {
            Log.w(loggerTag, "BluetoothManager Error: $errorMessage: ")
        }
        activity.runOnUiThread { presenter.onInclusionError(InclusionError.BLUETOOTH_ERROR) }
    }
}
