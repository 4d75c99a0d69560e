package app.device.ui

import app.connection.BasePresenter
import app.data.providers.UnsupportedInteractor

/**
 * Adds no behaviour of its own to BasePresenter besides the retry hook.
 */
class UnsupportedPresenter<V, I : UnsupportedInteractor> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), BaseDeviceView<V, I> {
  override fun onRetryCall(callId: String, args: ArrayList<Any>?) {
    TODO("not implemented")
  }
}
