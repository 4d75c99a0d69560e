/*
 * Presenter with no device actions: both callbacks have empty bodies, so any call name reported to
 * them is ignored.
 */
package app.vellania.presenter

import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceBaseView
import device.DefaultDeviceUpdater

class NullDevicePresenter<V: DeviceBaseView, I: DefaultDeviceUpdater>(interactor: I):
    BasePresenter<V, I>(interactor), DeviceBasePresenter<V, I> {
    override fun onCallFailed(call: String, args: ArrayList<Any>?) {
    }

    override fun onRetryCall(call: String, args: ArrayList<Any>?) {
    }
}
