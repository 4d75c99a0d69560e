package app.vellania.presenter

import device.DefaultDeviceUpdater

/**
 * Both handlers are empty, so every completed or retried call is ignored.
 */
class NullDevicePresenter<V, I: DefaultDeviceUpdater>(interactor: I):
    BasePresenter<V, I>(interactor), DeviceBasePresenter<V, I> {
    override fun onCallCompleted(call: String, args: ArrayList<Any>?) {
    }

    override fun onRetryCall(call: String, args: ArrayList<Any>?) {
    }
}
