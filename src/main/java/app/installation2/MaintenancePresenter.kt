/*
 * Drives the maintenance screen: each public contract method starts an interactor request on the
 * io scheduler, observes it on the main thread, and hands the outcome to a private success or
 * error handler. Error handlers pass a call tag to handleError, and onRetryCall maps that tag back
 * to the public method that made the request, reusing a stored first parameter where one exists.
 * The error field carries an API error from starting or clearing maintenance into later status
 * loads. A 423 there reloads the status with setPickerEnabled(false), and a later idle or canceled
 * status shows that stored error instead of the maintenance.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.fragment.app.Fragment
import app.database.InstallationRepository
import app.installation.MaintenanceInfoApi
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModelPickerValue
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.installation.ApiMaintenance
import com.selranex.walia.ui.base.view.BaseActivity
import io.realm.Realm
import java.util.ArrayList
import presenters.BasePresenter
import ui.installation.DeviceModelPicker
import ui.installation.MaintenanceView

class MaintenancePresenter<V : MaintenanceView, I : MaintenanceInfoApi>(interactor: I):
        BasePresenter<V, I>(interactor), BasePresenter.RetryCallback, ChoiceContract<V, I> {

    /**
     * Lateinit, so it is only assigned when showStringPicker runs; each call replaces the previous
     * picker.
     */
    private lateinit var typeBottomSheetFragment: app.experience.StringPickerFragment
    /**
     * Set by the clear and single-start error handlers and reset to null by their success
     * handlers. onMaintenanceStatusLoaded reads it to choose between the error and the
     * maintenance.
     */
    var error: ApiErrorResponse? = null
    private lateinit var deviceBottomSheetFragment: ui.installation.DeviceModelPicker

    /**
     * Only the statuses idle and canceled consult the stored error. Example: clearMaintenance
     * fails with 423, the error is stored, the status reloads as "idle", and the view shows the
     * 423 error. A status of any other value shows the maintenance even while an error is stored.
     */
    private fun onMaintenanceStatusLoaded(enabled: Boolean, maintenance: ApiMaintenance){
        view?.showEmptyState()
        when(maintenance.maintenanceProcessStatus){
            "idle", "canceled" -> {
                if(error != null){
                    view?.showError(error ?:ApiErrorResponse())
                }else{
                    view?.showMaintenance(maintenance, enabled)
                }
            }
            else -> {
                view?.showMaintenance(maintenance, enabled)
            }
        }
    }

    private fun onMaintenanceStatusError(enabled: Boolean, e: Throwable){
        view?.showEmptyState()
        // enabled is passed after the navigation argument, and the MAINTENANCE_STATUS retry branch
        // expects a Boolean first parameter to repeat setPickerEnabled with it.
        handleError(e, "MAINTENANCE_STATUS", this, object: BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                when (apiErrorResponse.status){
                    // A 423 status goes to the full error view. Every other status goes to the
                    // general error display.
                    423 -> {
                        view?.showError(apiErrorResponse)
                    }
                    else -> view?.showError(response = apiErrorResponse)
                }
            }
        }, null, enabled)
    }

    /**
     * Success handler for stopMaintenance; the Unit value carries nothing and is ignored.
     */
    private fun onPickerDismissed(unit: Unit){
        view?.showEmpty()
    }

    private fun onPickerDismissedError(e: Throwable){
        handleError(e, "CANCEL_MAINTENANCE", this, null, null)
    }

    /**
     * Resetting error here means a later idle or canceled status shows the maintenance again
     * rather than an old failure.
     */
    private fun onPickerCleared(unit: Unit){
        view?.showEmptyState()
        view?.showContent()
        error = null
    }

    /**
     * The parameter shadows the error field, so the handler below must write the field through
     * this@MaintenancePresenter.
     */
    private fun onPickerClearedError(error: Throwable){
        view?.showEmptyState()
        handleError(error, "START_MAINTENANCE", this, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                this@MaintenancePresenter.error = apiErrorResponse
                when(apiErrorResponse.status){
                    // A 423 reloads the status with enabled false, which skips hideLoading. The
                    // just-stored error then decides what an idle or canceled status displays.
                    423 -> setPickerEnabled(false)
                        else -> view?.showError(response = apiErrorResponse)
                }
            }

        }, OnErrorNavigation.BACK)
    }

    /**
     * Stores the fetched installation elements locally. The repository is wiped first through one
     * Realm instance, and the elements are then saved through a second one.
     */
    private fun onPickerReady(elements: InstallationElements){
        val realmClean = Realm.getDefaultInstance()
        val preferenceManagerClean = InstallationRepository(realmClean)
        // Must run before the save below, or the new elements would be wiped along with the old
        // ones.
        preferenceManagerClean.clearAll()
        val realm = Realm.getDefaultInstance()
        val preferenceManager = InstallationRepository(realm)
        preferenceManager.saveInstallationElements(installationId, elements)

        view?.showEmptyState()
        view?.showLoading()
    }

    private fun onPickerReadyError(e: Throwable){
        view?.showEmptyState()
        e.printStackTrace()
        handleError(e, "GET_ELEMENTS", this, null, null)
    }

    /**
     * Success handler for getDevice; the loaded device is passed to saveDevice after the loading
     * state is hidden.
     */
    private fun onDeviceLoaded(device: ApiDevice){
        view?.showEmptyState()
        view?.hideLoading4()
        saveDevice(device)
    }

    private fun onDeviceLoadError(deviceId: String, throwable: Throwable){
        // deviceId is passed as the extra parameter so the GET_DEVICE retry can call
        // showPickerValue with the same id.
        handleError(throwable, "GET_DEVICE", this, null, null, deviceId)
    }

    private fun onOneMaintenanceStarted(unit: Unit){
        view?.showEmptyState()
        view?.showContent()
        error = null
    }

    /**
     * deviceId travels with the error so the START_ONE_MAINTENANCE retry can restart the same
     * device through showDeviceName.
     */
    private fun onOneMaintenanceStartError(deviceId: String, error: Throwable){
        view?.showEmptyState()
        handleError(error, "START_ONE_MAINTENANCE", this, object : BasePresenter.ErrorHandler {
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                this@MaintenancePresenter.error = apiErrorResponse
                when(apiErrorResponse.status){
                    423 -> setPickerEnabled(false)
                    else -> view?.showError(response = apiErrorResponse)
                }
            }

        }, OnErrorNavigation.BACK, deviceId)
    }

    /**
     * Tags with parameters retry only when params is present and its first item has the expected
     * type; otherwise nothing happens. An unknown tag is ignored.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when(call){
            "GET_ELEMENTS" -> onPickerReady()
            "START_MAINTENANCE" -> onPickerCleared()
            "CANCEL_MAINTENANCE" -> onPickerDismissed()
            "GET_DEVICE" -> {
                if (params != null && params[0] is String){
                    showPickerValue(params[0] as String)
                }
            }
            "MAINTENANCE_STATUS" ->{
                if (params != null && params[0] is Boolean){
                    setPickerEnabled(params[0] as Boolean)
                }
            }
            "START_ONE_MAINTENANCE" -> {
                if (params!= null && params[0] is String){
                    showDeviceName(params[0] as String)
                }
            }
        }
    }

    override fun showStringPicker(activity: BaseActivity?, callingFragment: Fragment, typeList: ArrayList<String>, element: String, selected: String){
        // The title falls back to an empty string when activity is null.
        typeBottomSheetFragment = app.experience.StringPickerFragment.newInstance(activity?.getString(R.string.installation_maintenance_type_selector)?:"", selected, typeList, null, element, false)
        // The target fragment with request code 1 is where the picker delivers its result.
        typeBottomSheetFragment.setTargetFragment(callingFragment,1)
        // If fragmentManager is null, the picker is not shown.
        callingFragment.fragmentManager?.let { typeBottomSheetFragment.show(it, "typePickerBottomSheetFragment") }
    }

    /**
     * Same pattern as showStringPicker, but for device models, with its own tag so both sheets can
     * be told apart.
     */
    override fun showDevicePickerValues(activity: BaseActivity?, callingFragment: Fragment, typeList: ArrayList<DeviceModelPickerValue>, element: DeviceModelPickerValue, selected: String){
        deviceBottomSheetFragment = DeviceModelPicker.newInstance(activity?.getString(R.string.installation_maintenance_device_selector)?:"", element, typeList, selected)
        deviceBottomSheetFragment.setTargetFragment(callingFragment, 1)
        callingFragment.fragmentManager?.let{deviceBottomSheetFragment.show(it, "devicePickerBottomSheetFragment")}

    }

    /**
     * Despite its name, this fetches the device by id and ends in onDeviceLoaded or
     * onDeviceLoadError. It does nothing when model is null.
     */
    override fun showPickerValue(deviceId: String){
        view?.hideLoading()
        model?.let {apiInteractor->
            apiInteractor.getDevice(deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                            onDeviceLoaded(it)
                    }, {
                        onDeviceLoadError(deviceId, it)
                    })
        }
    }

    /**
     * Starts maintenance for the single device deviceId; success clears the stored error like
     * onPickerCleared.
     */
    override fun showDeviceName(deviceId: String){
        view?.hideLoading()
        model?.let {
            it.startMaintenance(deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({onOneMaintenanceStarted(it)}, { this.onOneMaintenanceStartError(deviceId, it) })
        }
    }

    /**
     * hideLoading runs only for enabled true; the flag is then passed through to both the status
     * success and error handlers.
     */
    override fun setPickerEnabled(enabled: Boolean) {
        if(enabled) view?.hideLoading()
        model?.let {
            it.getMaintenanceInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onMaintenanceStatusLoaded(enabled, it)}, {onMaintenanceStatusError(enabled, it)})
        }
    }

    /**
     * Stops maintenance. Its error handler passes no custom ErrorHandler, so failures get only the
     * default handling under CANCEL_MAINTENANCE.
     */
    override fun onPickerDismissed() {
        model?.stopMaintenance()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    onPickerDismissed(it)
                }, {
                    onPickerDismissedError(it)
                })
    }

    /**
     * Fetches the installation elements, which the private overload then saves locally.
     */
    override fun onPickerReady() {
        view?.hideLoading()
        model?.getInstallationElements()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({onPickerReady(it)}, { onPickerReadyError(it) })
    }

    /**
     * Calls clearMaintenance, but its failures are tagged START_MAINTENANCE, and the retry for
     * that tag calls this method again.
     */
    override fun onPickerCleared() {
        view?.hideLoading()
        model?.clearMaintenance()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({onPickerCleared(it)}, {
                    onPickerClearedError(it)
                })
    }
}
