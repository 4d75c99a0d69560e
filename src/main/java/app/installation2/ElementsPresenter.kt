package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import app.database.InstallationRepository
import app.dialog.DeviceIconResolver
import app.dialog.DeviceMapper
import app.installation.HealthCheckApi
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.NetworkStatusModel
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.installation.ApiHealthCheck
import io.realm.Realm
import ui.installation.HealthCheckView

/**
 * Presenter for the Elements screen
 * Extends BasePresenter with HealthCheckApi interactor
 * Implements HealthCheckStatusContract and RetryCallback
 */
class ElementsPresenter<V : HealthCheckView, I : HealthCheckApi>(interactor: I) :
    BasePresenter<V, I>(interactor),
    HealthCheckStatusContract<V, I>,
    BasePresenter.RetryCallback {

    // Last error from starting a health check, shown once the check status is idle
    var lastError: ApiErrorResponse? = null

    /** Called when the elements list is loaded successfully */
    private fun onElementsLoaded(installationElements: InstallationElements) {
        // Clear existing elements from Realm
        val realm1 = Realm.getDefaultInstance()
        // Clearing runs before the save so the store holds only the latest response; swapping the
        // two calls would wipe the elements just saved.
        InstallationRepository(realm1).clearAll()

        // Save new elements to Realm
        val realm2 = Realm.getDefaultInstance()
        InstallationRepository(realm2).saveInstallationElements(installationId, installationElements)

        // Runs only after both Realm writes above, so the view reacts once the new elements are
        // stored.
        view?.showEmptyState()
        view?.showLoading()
    }

    /** Called when loading the elements list fails */
    private fun onElementsError(throwable: Throwable) {
        // The view is reset first. This presenter is passed as the RetryCallback, so a retry of
        // "GET_ELEMENTS" reruns onCheckFinished.
        view?.showEmptyState()
        throwable.printStackTrace()
        handleError(throwable, "GET_ELEMENTS", this, null, null)
    }

    /** Called when the health check status is loaded successfully */
    private fun onHealthCheckLoaded(isChecking: Boolean, apiHealthCheck: ApiHealthCheck) {
        view?.showEmptyState()
        // An idle process plus a stored start error means the last start failed, so that error is
        // shown instead of the report. lastError is a mutable property and cannot be smart-cast,
        // so the elvis is there to satisfy the type.
        if (apiHealthCheck.networkHealthProcessStatus == "idle" && lastError != null) {
            view?.showError(lastError ?: ApiErrorResponse())

            return
        }
        view?.showHealthCheck(apiHealthCheck, isChecking)
    }

    /** Called when loading the health check status fails */
    private fun onHealthCheckError(isChecking: Boolean, throwable: Throwable) {
        view?.showEmptyState()
        // isChecking travels as retry attribute 0, which onRetryCall reads back as a Boolean.
        handleError(throwable, "HEALTH_CHECK_STATUS", this, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                when (apiErrorResponse.status) {
                    // Status 423 goes to showError; every other status goes to the general error display.
                    423 -> view?.showError(apiErrorResponse)

                    else -> view?.showError(response = apiErrorResponse)
                }
            }
        }, null, isChecking)
    }

    /** Called when a health check is started successfully */
    private fun onStartHealthCheckLoaded(response: Any) {
        view?.showEmptyState()
        view?.showEmpty()

        // A successful start clears the stored error, so a later idle status shows the report
        // rather than a stale error.
        lastError = null
    }

    /** Called when starting a health check fails */
    private fun onStartHealthCheckError(throwable: Throwable) {
        handleError(throwable, "START_HEALTH_CHECK", this, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                // The error is stored before branching, so the status fetch triggered on 423 can
                // show it once the process reports idle.
                lastError = apiErrorResponse
                when (apiErrorResponse.status) {
                    // A false flag refreshes the status without the loading call in
                    // setHealthCheckRunning.
                    423 -> setHealthCheckRunning(false)
                    else -> view?.showError(response = apiErrorResponse)
                }
            }
        }, null)
    }

    /** Loads the installation elements */
    override fun onCheckFinished() {
        view?.hideLoading()
        // With no model nothing is requested.
        model?.getInstallationElements()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { elements -> onElementsLoaded(elements) },
                { error -> onElementsError(error) }
            )
    }

    /**
     * Fetches the health check status
     * @param isRunning Whether to show loading state
     */
    override fun setHealthCheckRunning(isRunning: Boolean) {
        // The loading call runs only for true; the false path refreshes quietly.
        if (isRunning) view?.hideLoading()
        model?.getHealthCheck()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { healthCheck -> onHealthCheckLoaded(isRunning, healthCheck) },
                { error -> onHealthCheckError(isRunning, error) }
            )
    }

    /**
     * Handles retry calls based on call type
     * @param call Type of call to retry
     * @param originalAttributes Original call attributes
     */
    override fun onRetryCall(call: String, originalAttributes: ArrayList<Any>?) {
        when (call) {
            "GET_ELEMENTS" -> onCheckFinished()
            "START_HEALTH_CHECK" -> retry()
            "HEALTH_CHECK_STATUS" -> {
                // Attribute 0 must be a Boolean; otherwise the retry is dropped without error.
                if (originalAttributes != null && originalAttributes[0] is Boolean) {
                    setHealthCheckRunning(originalAttributes[0] as Boolean)
                }
            }
        }
    }

    /** Starts a new health check */
    override fun retry() {
        view?.hideLoading()
        model?.runHealthCheck()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response -> onStartHealthCheckLoaded(response) },
                { error -> onStartHealthCheckError(error) }
            )
    }


    /**
     * Display health check results by mapping devices and network status
     * @param apiHealthCheck The health check API response containing report data
     */
    override fun showHealthCheck(apiHealthCheck: ApiHealthCheck) {
        val networkStatusArray = ArrayList<NetworkStatusModel>()
        val realm = Realm.getDefaultInstance()

        // Get all devices for this installation
        val installationStore = InstallationRepository(realm)
        // Every device is compared with every report. Devices with no report are left out, a
        // device with several reports appears once per report, and a null report list yields an
        // empty result.
        val devices = DeviceMapper.mapDeviceList(installationStore.getDevices(installationId))

        // Match devices with their health check reports
        devices.forEach { device ->
            apiHealthCheck.report?.forEach { report ->
                if (device.id == report.deviceId) {
                    // Resolve device icon
                    val iconResource = if (device.icon.isNullOrEmpty()) {
                        // Use fallback icon based on device type
                        DeviceIconResolver.getDefaultDeviceIcon(device).iconResourceId
                    } else {
                        // Use custom device icon
                        DeviceIconResolver.getDeviceIconResourceId(device)
                    }

                    // Create network status model
                    val networkStatus = NetworkStatusModel(
                        deviceId = device.id,
                        deviceName = device.name ?: "",
                        deviceIcon = iconResource,
                        status = report.status
                    )
                    // Entries follow the device order, not the report order.
                    networkStatusArray.add(networkStatus)
                }
            }
        }

        // A missing lastHealthCheck is passed as an empty string.
        view?.showNetworks(networkStatusArray, apiHealthCheck.lastHealthCheck ?: "")
    }
}
