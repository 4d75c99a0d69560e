/*
 * Switches a device's binary state through the interactor, then saves the returned device and
 * shows it mapped for the view. Errors pass this presenter as ErrorCallback, with device and state
 * as the arguments. A replay after recovery calls setDeviceState again, and a final failure hides
 * the progress and asks the view to refresh its state.
 */
package app.vellania.presenter

import app.dialog.DeviceMapper
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceView
import device.BinaryStateInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeviceBinaryStatePresenter<V : DeviceView, I : BinaryStateInteractor>(interactor: I) : BasePresenter<V, I>(interactor), DeviceStatePresenter<V, I> {
    override fun onCallFailed(call: String, args: ArrayList<Any>?) {
        if ("UPDATE_BINARY_STATE" == call) {
            if (view != null) {
                view!!.hideProgress()
                view!!.refreshState()
            }
        }
    }

    override fun setDeviceState(device: DeviceModel, state: Boolean) {
        if (interactor != null) {
            if (view != null) {
                // Shown before the request starts; hideProgress clears it on success or in
                // onCallFailed.
                view!!.showEmptyState()
            }
            interactor!!.updateDevice(device, state)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ apiDevice ->
                        saveDevice(apiDevice)
                        if (view != null) {
                            view!!.hideProgress()
                            view!!.showDevice(DeviceMapper.mapDevice(apiDevice))
                        }
                    }) { throwable -> handleError(throwable, "UPDATE_BINARY_STATE", this@DeviceBinaryStatePresenter, null, device, state) }
        }
    }

    override fun onRetryCall(call: String, args: ArrayList<Any>?) {
        if ("UPDATE_BINARY_STATE" == call) {
            if (args != null) {
                // The arguments are at index 0 and 1 because neither is null when it is passed to
                // handleError. The type checks skip lists that do not have this shape.
                if (args[0] is DeviceModel && args[1] is Boolean) {
                    setDeviceState(args[0] as DeviceModel, (args[1] as Boolean))
                }
            }
        }
    }
}
