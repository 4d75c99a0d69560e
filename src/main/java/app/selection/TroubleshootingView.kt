/*
 * Callbacks for a troubleshooting flow: loading, polling or refreshing a device by id, the
 * inclusion result, device replacement, completion, cancellation and the end of polling.
 */
package app.selection

import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.ui.base.view.ErrorView

/**
 * The troubleshooting screen as DeviceActionsPresenter sees it.
 */
interface TroubleshootingView : ErrorView {
    fun showLoading()
    fun startDevicePolling(deviceId: String)
    fun startDeviceRefresh(deviceId: String)
    fun onInclusionResult(isSuccessful: Boolean)
    fun onDeviceReplaced(device: DeviceModel)
    fun onProcessCompleted(isNewDeviceAdded: Boolean)
    fun onCancelled()
    fun onPollingCancelled()
    fun onPollingStopped()
}
