/*
 * Binds an ErrorView and SessionStore to BasePresenter for BaseDeviceView, adding only an
 * onRetryCall override.
 */
package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import presenters.BasePresenter

class UnsupportedPresenter<V : ErrorView, I : SessionStore> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), BaseDeviceView<V, I> {
  override fun onRetryCall(callId: String, args: ArrayList<Any>?) {
    TODO("not implemented")
  }
}
