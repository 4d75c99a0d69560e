/*
 * Asks the interactor to exclude a device and, once the server answers, deletes that device and
 * the rest of a given exclusion list from local Realm storage for the current installation.
 * showDeviceList starts the request on an io thread, and onExclusionSuccess or onExclusionError
 * gets the outcome on the main thread. A failure goes to handleError under
 * REQUEST_DEVICE_EXCLUSION_FORCED together with the device id and the list. onRetryCall takes
 * those same two values back to repeat the whole request.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.util.Log
import presenters.BasePresenter
import app.database.InstallationRepository
import app.installation.DeviceGroupSource
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted
import io.realm.Realm
import ui.installation.PinView

class DeviceExclusionPresenter<V : PinView, I : DeviceGroupSource>(interactor: I) : BasePresenter<V, I>(interactor),
        DeviceListContract<V, I>, BasePresenter.RetryCallback {
    /**
     * Sends the exclusion request for deviceToConfirm only; exclusionsDevice is carried along
     * unchanged for the callbacks to use after the response.
     */
    override fun showDeviceList(deviceToConfirm: String, exclusionsDevice: ArrayList<ApiDevice>?) {
        view?.hideLoading()
        model?.let {
            it.excludeDevice(deviceToConfirm)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: ApiDeviceDeleted? -> onExclusionSuccess(this, deviceToConfirm, exclusionsDevice, response) }
                    ) { t: Throwable -> onExclusionError(this, deviceToConfirm, exclusionsDevice, t) }
        }
    }

    /**
     * Removes the confirmed id first, then every other id in the list, each through its own Realm
     * instance that is closed in finally even if the removal throws. For confirm "A" and list [A,
     * B, C], it removes A, skips the second A, then removes B and C. Only after storage is updated
     * does it show the PIN and signal that installation elements changed.
     */
    private fun onExclusionSuccess(presenter: DeviceExclusionPresenter<*, *>, deviceToConfirm: String, exclusionsDevice: ArrayList<ApiDevice>?, response: ApiDeviceDeleted?) {
        presenter.view?.showEmptyState()
        val realm = Realm.getDefaultInstance()
        try {
            InstallationRepository(realm).removeDevicesById(presenter.getInstallationId(), deviceToConfirm)
        } finally {
            realm.close()
        }
        if (exclusionsDevice != null) {
            for (deviceExclude in exclusionsDevice) {
                if (deviceToConfirm != deviceExclude.id) {
                    val deviceRealm = Realm.getDefaultInstance()
                    try {
                        InstallationRepository(deviceRealm).removeDevicesById(presenter.getInstallationId(), deviceExclude.id)
                    } finally {
                        deviceRealm.close()
                    }
                }
            }
        }
        presenter.view?.showPin()
        presenter.onInstallationElementsChanged()
    }

    private fun onExclusionError(presenter: DeviceExclusionPresenter<*, *>, deviceToConfirm: String, exclusionsDevice: ArrayList<ApiDevice>?, t: Throwable) {
        presenter.view?.showEmptyState()
        if (Log.isLoggable(presenter.loggerTag, Log.WARN)) {
            t.printStackTrace()
            Log.w(presenter.loggerTag, Unit.toString())
        }
        // The device id and the list are reported under REQUEST_DEVICE_EXCLUSION_FORCED; a null
        // list goes as an empty one, since handleError drops null arguments.
        presenter.handleError(t, "REQUEST_DEVICE_EXCLUSION_FORCED", presenter, null, null, deviceToConfirm, exclusionsDevice ?: ArrayList<ApiDevice>())
    }

    /**
     * Expects params[0] to be the device id and params[1] the list, in the order given to
     * handleError; null or mismatched params, and any other call name, do nothing.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when (call) {
            "REQUEST_DEVICE_EXCLUSION_FORCED" -> {
                if (params != null) {
                    if (params[0] is String && params[1] is ArrayList<*>) {
                        showDeviceList(params[0] as String, params[1] as ArrayList<ApiDevice>)
                    }
                }
            }
        }
    }
}
