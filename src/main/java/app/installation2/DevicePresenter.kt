/*
 * Manages one installation's device list. requestDeviceRemoval asks the model to delete a device
 * on the server; on success that device and the other listed devices are removed from the local
 * Realm store and onInstallationElementsChanged runs. refreshDevices fetches the installation
 * elements, saves them locally and hands them to the view. Both requests run on the io scheduler
 * and report on the Android main thread. Failures go to handleError under a call key, and
 * onRetryCall maps the same keys back to refreshDevices or showDevices.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.util.Log

import androidx.fragment.app.Fragment

import presenters.BasePresenter
import app.database.InstallationRepository
import app.elements.group.GroupBuilder
import app.experience.PairStringPickerFragment
import app.installation.DeviceDeletionApi

import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.BaseActivity


import io.realm.Realm


import ui.installation.DeviceListView2

class DevicePresenter<V, I>(interactor: I) : BasePresenter<V, I>(interactor),
        DevicesContract<V, I> where V : DeviceListView2, I : DeviceDeletionApi {

    /**
     * Built anew on every navigateToDevice call, replacing any earlier picker.
     */
    private lateinit var filterBottomSheetFragment: PairStringPickerFragment

    /**
     * If model is null, no request is made and neither callback runs.
     */
    private fun requestDeviceRemoval(device: DeviceModel, list: ArrayList<ApiDevice>?) {
        model?.getDeletedDevice(device.id)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    onRemovalResponse(device, list, response)
                }, { throwable ->
                    onRemovalError(device, list, throwable)
                })
    }

    /**
     * The empty state is shown on every response. Only removeSuccessful exactly true deletes
     * locally; false or null passes the server's result to the view, with a null deviceTech sent
     * as an empty string.
     */
    private fun onRemovalResponse(device: DeviceModel, list: ArrayList<ApiDevice>?, apiDeviceDeleted: ApiDeviceDeleted) {
        view?.showEmptyState()
        if (apiDeviceDeleted.removeSuccessful == true) {
            deleteDeviceLocally(device, list)
            onInstallationElementsChanged()
        } else {
            view?.showDevices(apiDeviceDeleted.deviceTech ?: "", device.id, apiDeviceDeleted, list)
        }
    }

    private fun onRemovalError(device: DeviceModel, list: ArrayList<ApiDevice>?, throwable: Throwable) {
        // The trace and warning are written only when the tag is loggable at WARN.
        if (Log.isLoggable(loggerTag, Log.WARN)) {
            throwable.printStackTrace()
            Log.w(loggerTag, Unit.toString())
        }
        // "REQUEST_DEVICE_EXCLUSION" and the trailing device and list are what onRetryCall matches
        // and unpacks, so this key and argument order must stay in step with it. A null list goes
        // as an empty one, since handleError drops null arguments.
        handleError(throwable, "REQUEST_DEVICE_EXCLUSION", this@DevicePresenter,
                object : BasePresenter.ErrorHandler {
                    // Only status 404 is acted on here; other statuses do nothing in this handler.
                    override fun handle(apiErrorResponse: ApiErrorResponse) {
                        // The server no longer knows the device, so it is removed locally as well
                        if (apiErrorResponse.status == 404) {
                            view?.showEmpty()

                            // The device is removed first, then each other list entry, skipping
                            // entries with the same id. With device id 5 and list ids [5, 7], ids
                            // 5 and 7 are each removed once.
                            InstallationRepository(Realm.getDefaultInstance()).removeDevicesById(installationId, device.id)

                            if (list != null) {
                                for (tmp in list) {
                                    if (device.id != tmp.id) {
                                        InstallationRepository(Realm.getDefaultInstance()).removeDevicesById(installationId, tmp.id)
                                    }
                                }
                            }
                        }
                    }
                }, null, device, list ?: ArrayList<ApiDevice>())
    }

    /**
     * The elements are stored locally before the view is given them.
     */
    private fun onElementsLoaded(installationElements: InstallationElements) {
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Devices in elements: " + installationElements.devices.size)
        }

        InstallationRepository(Realm.getDefaultInstance()).saveInstallationElements(installationId, installationElements)

        view?.showInstallation(installationElements)
        view?.showEmptyState()
        view?.showError()
    }

    private fun onElementsError(throwable: Throwable) {
        view?.showEmptyState()
        throwable.printStackTrace()
        // The "GET_ELEMENTS" key is matched by onRetryCall, which retries through refreshDevices.
        handleError(throwable, "GET_ELEMENTS", this@DevicePresenter, null, OnErrorNavigation.BACK)
    }

    /**
     * Removes the same ids as the 404 branch in onRemovalError: the device, then every other list
     * entry whose id differs from it.
     */
    private fun deleteDeviceLocally(device: DeviceModel, list: ArrayList<ApiDevice>?) {
        InstallationRepository(Realm.getDefaultInstance()).removeDevicesById(installationId, device.id)

        if (list != null) {
            for (tmp in list) {
                if (device.id != tmp.id) {
                    InstallationRepository(Realm.getDefaultInstance()).removeDevicesById(installationId, tmp.id)
                }
            }
        }

        view?.showLoading()
    }

    /**
     * Also the retry target for "REQUEST_DEVICE_EXCLUSION". It hides loading before the removal
     * request starts.
     */
    override fun showDevices(device: DeviceModel, list: ArrayList<ApiDevice>?) {
        view?.hideLoading()
        requestDeviceRemoval(device, list)
    }

    /**
     * If model is null, nothing is fetched and the view is not updated.
     */
    override fun refreshDevices() {
        model?.installationElements
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    onElementsLoaded(response)
                }, { throwable ->
                    onElementsError(throwable)
                })
    }

    override fun navigateToDevice(activity: BaseActivity?, callingFragment: Fragment, filterSelected: Pair<String, String>, element: String) {
        // With a null activity, the title is an empty string and typeLabels receives null.
        filterBottomSheetFragment = PairStringPickerFragment.create(activity?.getString(R.string.picker_filter_title) ?: "",
                filterSelected, ArrayList<Pair<String, String?>>(GroupBuilder.typeLabels(activity)), element)
        // Request code 0 routes the picker's result to callingFragment.
        filterBottomSheetFragment.setTargetFragment(callingFragment, 0)
        // If the fragment has no fragment manager, the picker is built but never shown.
        callingFragment.fragmentManager?.let { filterBottomSheetFragment.show(it, "FilterPickerBottomSheetFragment") }
    }

    /**
     * WAN is the fallback when there is no model.
     */
    override fun getConnectionMode(): AppConnectionMode = model?.connectionMode ?: AppConnectionMode.WAN

    /**
     * Unknown keys are ignored. For a removal retry, params[0] must be the DeviceModel and
     * params[1] the list. Only the outer ArrayList type can be checked at runtime, so the element
     * type is assumed.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when {
            call == "GET_ELEMENTS" -> refreshDevices()
            call == "REQUEST_DEVICE_EXCLUSION" -> if (params != null) {
                if (params[0] is DeviceModel && params[1] is ArrayList<*>) {
                    showDevices(params[0] as DeviceModel, params[1] as ArrayList<ApiDevice>)
                }
            }
        }
    }
}
