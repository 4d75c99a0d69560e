/*
 * Runs device and installation requests for a troubleshooting screen. Each request is built from
 * the nullable model, subscribed on the RxJava IO scheduler and observed on the Android main
 * thread. Each request has a private success handler and a private error handler that update the
 * view. Failures go to handleError with a call tag, and onRetryCall maps the same tags back to the
 * public methods that start each request, so a failed call can be replayed. A mode string selects
 * how loaded data is read, and loaded installation data is written to Realm through
 * InstallationRepository.
 */
package devices.actions

import android.util.Log
import presenters.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.database.InstallationRepository
import app.dialog.DeviceMapper
import app.selection.TroubleshootingView
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.InstallationStatus
import com.selranex.walia.data.network.vellania.ApiCalibrationStatus
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDevicePing
import com.selranex.walia.data.network.error.OnErrorNavigation
import devices.DeviceInstallationSource
import io.realm.Realm

class DeviceActionsPresenter<V, I>(interactor: I) :
    BasePresenter<V, I>(interactor), DeviceView<V, I> where V : TroubleshootingView, I : DeviceInstallationSource {

    // Set while a single device upgrade request is running
    private var upgradeInProgress = false

    /**
     * The trailing deviceId and s follow the order in which onRetryCall reads "GET_DEVICE" params:
     * index 0 is the id and index 1 is the optional mode.
     */
    private fun onGetDeviceError(presenter: DeviceActionsPresenter<V, I>?, deviceId: String, s: String?, throwable: Throwable) {
        handleError(throwable, "GET_DEVICE", presenter, null, null, deviceId, s)
    }

    private fun onGetElementsError(presenter: DeviceActionsPresenter<V, I>?, s: String?, throwable: Throwable) {
        // The view falls back to its empty state before error handling, and this is the only
        // handler here that passes OnErrorNavigation.BACK instead of null.
        view?.showEmptyState()
        throwable.printStackTrace()
        handleError(throwable, "GET_ELEMENTS", presenter, null, OnErrorNavigation.BACK, s)
    }

    private fun onInstallationStatusError(presenter: DeviceActionsPresenter<V, I>?, throwable: Throwable) {
        handleError(throwable, "CHECK_INSTALLATION_STATUS", presenter, null, null)
    }

    private fun onInstallationStatus(presenter: DeviceActionsPresenter<V, I>?, installationStatus: InstallationStatus) {
        val realm = Realm.getDefaultInstance()
        // Callers always pass this as presenter, so the !! does not throw. The status is stored
        // before the view is told about it.
        InstallationRepository(realm).setInstallationStatus(presenter!!.getInstallationId(), installationStatus.status)
        // Only the exact string "up" counts as included; any other value reports false.
        view?.onInclusionResult(installationStatus.status == "up")
    }

    private fun onElementsLoaded(presenter: DeviceActionsPresenter<V, I>?, s: String?, installationElements: InstallationElements ) {
        val realm = Realm.getDefaultInstance()
        // Elements are saved for every mode, including a null mode, before the completion check
        // runs.
        InstallationRepository(realm).saveInstallationElements(presenter!!.getInstallationId(), installationElements)
        var finished = true

        if (s == "CALIBRATE_ALL") {
            // Finished only when no default or blinds device reports itself as not calibrated
            for (i in installationElements.devices) {
                when (i.deviceInfo.subtype) {
                    "default" -> {
                        // A null multilevel or null isCalibrated compares unequal to false, so
                        // such a device does not hold the batch open. Subtypes other than
                        // "default" and "blinds" are ignored. For example, with [default
                        // calibrated, blinds not calibrated], finished becomes false at the second
                        // device and the view gets nothing.
                        if (i.multilevel?.defaultValue?.isCalibrated == false) {
                            finished = false
                            break
                        }
                    }
                    "blinds" -> {
                        if (i.multilevel?.blinds?.isCalibrated == false) {
                            finished = false
                            break
                        }
                    }
                }
            }

            if (finished) {
                view?.onPollingStopped()
                view?.showEmptyState()
            }
        } else if (s == "UPDATE_ALL") {
            for (i in installationElements.devices) {
                // An empty device list leaves finished true, so the view is cancelled at once. The
                // first device that still has an upgrade available stops the scan.
                if (i.deviceInfo.upgradeDetails.upgradeAvailable) {
                    finished = false
                    break
                }
            }

            if (finished) view?.onCancelled()
        }
    }

    private fun onDeviceLoaded(s: String?, presenter: DeviceActionsPresenter<V, I>?, dev: ApiDevice ) {
        // The first matching branch wins. A mode whose condition fails, such as "CHECK_WAKED_UP"
        // on a device that still needs wake-up, matches no branch and only saves the device.
        when {
            s == "CHECK_WAKED_UP" && dev.deviceInfo.status != DeviceInfoModel.DeviceStatus.NEEDS_WAKE_UP.label ->
                view?.onDeviceReplaced(DeviceMapper.mapDevice(dev))
            s == "CALIBRATE" && ((dev.deviceInfo.subtype == "default" && dev.multilevel?.defaultValue?.isCalibrated == true) ||
                    (dev.deviceInfo.subtype == "blinds" && dev.multilevel?.blinds?.isCalibrated == true)) -> {
                view?.onPollingStopped()
                saveDevice(dev)
                // Returns so that the device is saved only once in the calibrated case.
                return
            }
            s == "CREATE_EXPERIENCE" -> when {
                // Completion is false only when the master has both zero associations and zero
                // experiences; 0 associations with 2 experiences reports true.
                dev.deviceInfo.master.associations.size == 0 && dev.deviceInfo.master.experiences.size == 0 ->
                    view?.onProcessCompleted(false)
                else -> view?.onProcessCompleted(true)
            }
            s == null -> view?.onProcessCompleted(true)
        }

        saveDevice(dev)
    }

    private fun onCalibrateComplete(presenter: DeviceActionsPresenter<V, I>?, deviceId: String) {
       // Runs after removeDevice completes in showSuccess and hands the device id to the view to
       // start polling.
       presenter!!.view?.startDevicePolling(deviceId)
    }

    private fun onCalibrateError(presenter: DeviceActionsPresenter<V, I>?, deviceId: String, throwable: Throwable) {
        val logsTag = presenter!!.loggerTag
        // Writing to the log depends on the presenter's loggerTag being loggable at WARN, but
        // handleError runs either way.
        if (Log.isLoggable(logsTag, Log.WARN)) {
            // printStackTrace() returns Unit, so only its text is written to the log
            Log.w(logsTag, throwable.printStackTrace().toString())
        }
        handleError(throwable, "CALIBRATE_DEVICE", presenter, null, null, deviceId)
    }

    private fun onUpgradeDeviceError(presenter: DeviceActionsPresenter<V, I>?, deviceId: String, throwable: Throwable) {
        val logsTag = presenter!!.loggerTag
        if (Log.isLoggable(logsTag, Log.WARN)) {
            Log.w(logsTag, throwable.printStackTrace().toString())
        }
        // The flag is cleared before error handling, so a retry through showStatus passes its
        // guard instead of being dropped.
        presenter.upgradeInProgress = false
        handleError(throwable, "UPGRADE_DEVICE", presenter, null, null, deviceId)
    }

    private fun onUpgradeDeviceComplete(presenter: DeviceActionsPresenter<V, I>?, deviceId: String) {
        // Same flag reset as the error path, then the view refreshes the device.
        presenter!!.upgradeInProgress = false
        presenter.view?.startDeviceRefresh(deviceId)
    }

    private fun onUpgradeAllError(presenter: DeviceActionsPresenter<V, I>?, throwable: Throwable) {
        val logsTag = presenter!!.loggerTag
        if (Log.isLoggable(logsTag, Log.WARN)) {
            Log.w(logsTag, throwable.printStackTrace().toString())
        }
        handleError(throwable, "UPGRADE_ALL_DEVICES", presenter, null, null)
    }

    private fun onUpgradeAllComplete(presenter: DeviceActionsPresenter<V, I>?) {
        // Completion of resetInstallation from showEmpty lets the view cancel.
        presenter?.view?.onCancelled()
    }

    private fun onClearAlarmError(presenter: DeviceActionsPresenter<V, I>?, deviceId: String, sensorId: String, throwable: Throwable) {
        handleError(throwable, "CLEAR_ALARM_EVENT", presenter, null, null, deviceId, sensorId)
    }

    private fun onDeviceUpdatingCheckError(presenter: DeviceActionsPresenter<V, I>?, deviceId: String, throwable: Throwable) {
        // The view is cancelled before the error is handed on, just as it is for a device
        // reporting "updating".
        presenter?.view?.onCancelled()
        handleError(throwable, "GET_DEVICE_IS_UPDATING", presenter, null, null, deviceId)
    }

    private fun onDeviceUpdatingCheck(presenter: DeviceActionsPresenter<V, I>?, dev: ApiDevice) {
        // Any status other than "updating" leaves the view untouched.
        if(dev.deviceInfo.status == "updating") { presenter?.view?.onCancelled() }
    }

    private fun onDevicePingError(presenter: DeviceActionsPresenter<V, I>?, deviceId: String, throwable: Throwable) {
        handleError(throwable, "GET_DEVICE_PING", presenter, null, null, deviceId)
    }

    private fun onDevicePing(presenter: DeviceActionsPresenter<V, I>?, deviceId: String, status: ApiDevicePing ) {
        // Both outcomes end in onProcessCompleted(true). A true ping first fetches the device with
        // a null mode, so onDeviceLoaded reports completion and also stores the fresh device.
        if(status.status)
            presenter!!.getDevice(deviceId, null)
        else
            presenter?.view?.onProcessCompleted(true)
    }

    private fun onCalibrationStatusError(presenter: DeviceActionsPresenter<V, I>?, deviceId: String, throwable: Throwable) {
        val logsTag = presenter!!.loggerTag
        if (Log.isLoggable(logsTag, Log.WARN)) {
            Log.w(logsTag, throwable.printStackTrace().toString())
        }
        handleError(throwable, "CALIBRATION_DEVICE", presenter, null, null, deviceId)
    }

    private fun onCalibrationStatus(presenter: DeviceActionsPresenter<V, I>?, status: ApiCalibrationStatus) {
        // Statuses other than these two strings cause no view call.
        when (status.status) {
            "calibrated" -> presenter?.view?.onPollingStopped()
            "notCalibrated" -> presenter?.view?.onPollingCancelled()
        }
    }

    private fun onClearAlarmSuccess(presenter: DeviceActionsPresenter<V, I>?, deviceId: String, sensorId: String, login: Boolean) {
        // A false result does nothing: no completion is reported and the sensor is not marked.
        if(login) {
            presenter?.view?.onProcessCompleted(true)
            // The view is notified before the sensor is marked seen in storage.
            InstallationRepository().markSensorSeen(presenter!!.getInstallationId(), deviceId, sensorId)
        }
    }

    /**
     * Requests the calibration status of the device; the result stops or cancels polling in the
     * view.
     */
    override fun showDeviceName(deviceId: String) {
        model?.let {
            val presenter = this
            it.getCalibrationStatus(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status -> onCalibrationStatus(presenter, status) },
                        { throwable -> onCalibrationStatusError(presenter, deviceId, throwable) })
        }
    }

    /**
     * The Boolean from validateDevice arrives as login in onClearAlarmSuccess. The ids are kept
     * for the error handler so that "CLEAR_ALARM_EVENT" can be retried.
     */
    override fun showDeviceInfo(deviceId: String, sensorId: String) {
        view?.hideLoading()
        model?.let {
            val presenter = this
            it.validateDevice(deviceId, sensorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ login -> onClearAlarmSuccess(presenter, deviceId, sensorId, login) },
                        { throwable -> onClearAlarmError(presenter, deviceId, sensorId, throwable) })
        }
    }

    override fun showLoading() {
        model?.let {
            // Unlike the other request methods, loading is hidden only when a model exists.
            view?.hideLoading()
            val presenter = this
            it.checkInstallationStatus(getInstallationId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ installationStatus -> onInstallationStatus(presenter, installationStatus) },
                        { throwable -> onInstallationStatusError(presenter, throwable) })
        }
    }

    /**
     * Loading is not hidden here. The mode s travels to both handlers so that the completion check
     * and the "GET_ELEMENTS" retry use the same mode.
     */
    fun getElements(s: String?) {
        model?.let {
            val presenter = this
            it.getInstallationElements()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ installationElements -> onElementsLoaded(presenter, s, installationElements) },
                    { throwable -> onGetElementsError(presenter, s, throwable) })
        }
    }

    override fun showError(deviceId: String) {
        view?.hideLoading()
        model?.let {
            val presenter = this
            // Loads the device only to see whether it is updating; the device is not saved.
            it.getDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ installationElement -> onDeviceUpdatingCheck(presenter, installationElement) },
                        { throwable -> onDeviceUpdatingCheckError(presenter, deviceId, throwable) })
        }
    }

    override fun showStatus(deviceId: String) {
        view?.hideLoading()
        model?.let {
            // While the flag is set, the request is dropped silently, though loading has already
            // been hidden.
            if(!upgradeInProgress) {
                val presenter = this
                it.deleteDevice(deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onUpgradeDeviceComplete(presenter, deviceId) },
                            { throwable -> onUpgradeDeviceError(presenter, deviceId, throwable) })
            }
        }
    }

    override fun getDevice(deviceId: String, s: String?) {
        // Loading is hidden only for a null mode. A call with "CALIBRATE" or "CHECK_WAKED_UP"
        // leaves the loading state unchanged.
        if(s == null) { view?.hideLoading() }
        model?.let {
            val presenter = this
            it.getDevice(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ installationElement -> onDeviceLoaded(s, presenter, installationElement) },
                    { throwable -> onGetDeviceError(presenter, deviceId, s, throwable) })
        }
    }

    /**
     * Each tag replays the public method that started the request. A null params list skips every
     * case except "CHECK_INSTALLATION_STATUS", which needs none. Casts expect the device id at
     * index 0 and, where used, a second string at index 1.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when(call) {
            "GET_ELEMENTS"-> if(params != null) getElements(params.getOrNull(0) as String?)
            "CLEAR_ALARM_EVENT"-> if(params != null) showDeviceInfo(params[0] as String, params[1] as String)
            "UPGRADE_ALL_DEVICES"-> if(params != null) showEmpty()
            "CHECK_INSTALLATION_STATUS"-> showLoading()
            "GET_DEVICE_IS_UPDATING"-> if(params != null) getDevice(params[0] as String, null)
            "UPGRADE_DEVICE"-> if(params != null) showStatus(params[0] as String)
            "GET_DEVICE"-> if(params != null) getDevice(params[0] as String, params.getOrNull(1) as String?)
            "GET_DEVICE_PING"-> if(params != null) showWarning(params[0] as String)
            "CALIBRATION_DEVICE"-> if(params != null) showDeviceName(params[0] as String)
            "CALIBRATE_DEVICE"-> if(params != null) showSuccess(params[0] as String)
        }
    }

    /**
     * Resets the installation through the model; success cancels the view.
     */
    override fun showEmpty() {
        view?.hideLoading()
        model?.let {
            val presenter = this
            it.resetInstallation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onUpgradeAllComplete(presenter) },
                        { throwable -> onUpgradeAllError(presenter, throwable) })
        }
    }

    /**
     * Pings the device; the ping result decides whether the device is fetched again.
     */
    override fun showWarning(deviceId: String) {
        view?.hideLoading()
        model?.let {
            val presenter = this
            it.getDevicePing(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status -> onDevicePing(presenter, deviceId, status) },
                        { throwable -> onDevicePingError(presenter, deviceId, throwable) })
        }
    }

    /**
     * Calls removeDevice, and on completion the view starts polling the same device id.
     */
    override fun showSuccess(deviceId: String) {
        view?.hideLoading()
        model?.let {
            val presenter = this
            it.removeDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCalibrateComplete(presenter, deviceId) },
                        { throwable -> onCalibrateError(presenter, deviceId, throwable) })
        }
    }
}
