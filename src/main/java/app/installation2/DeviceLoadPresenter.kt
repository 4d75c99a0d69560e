/*
 * Loads the interactor's device list and shows only the devices that were asked for and are not
 * waiting to be woken up. showBackUps runs the request on an io thread and passes the result on
 * the main thread to onDevicesLoaded, which saves and shows each kept device in the order the API
 * returns them.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import app.dialog.DeviceMapper
import app.installation.DeviceListApi
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.network.vellania.ApiDevice
import ui.installation.DeviceView

class DeviceLoadPresenter<V : DeviceView, I : DeviceListApi>(interactor: I) : BasePresenter<V, I>(interactor),
        BackUpListContract<V, I>, BasePresenter.RetryCallback {
    override fun showBackUps(devices: ArrayList<String>) {
        model?.let {
            it.devices5
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: List<ApiDevice?>? -> onDevicesLoaded(devices, this, response!!) }
                    ) { throwable: Throwable -> onDevicesError(this, devices, throwable) }
        }
    }

    /**
     * Example: requested [d1, d2], API returns d1 ready, d2 with NEEDS_WAKE_UP, and d3; only d1 is
     * saved and shown. Each kept device is mapped twice, once for the status test and once for the
     * view.
     */
    private fun onDevicesLoaded(devices: ArrayList<String>, presenter: DeviceLoadPresenter<*, *>, apiDevices: List<ApiDevice?>) {
        for (device in apiDevices) {
            if (devices.contains(device!!.id)) {
                if (DeviceMapper.mapDevice(device).deviceInfoModel.deviceStatus != DeviceInfoModel.DeviceStatus.NEEDS_WAKE_UP) {
                    presenter.saveDevice(device)
                    presenter.view?.showDevice(DeviceMapper.mapDevice(device))
                }
            }
        }
    }

    /**
     * The requested ids travel with the GET_DEVICE error as its parameter.
     */
    private fun onDevicesError(presenter: DeviceLoadPresenter<*, *>, devices: ArrayList<String>, throwable: Throwable) {
        presenter.handleError(throwable, "GET_DEVICE", presenter, null, null, devices)
    }

    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
    }
}
