package app.device.ui

import app.connection.BasePresenter
import app.data.providers.NoOpInteractor

class NoOpPresenter<V, I : NoOpInteractor> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), ExperienceDialogView<V, I> {

  /**
   * Retry requests are ignored for every call id.
   */
  override fun onRetryCall(callId: String, args: ArrayList<Any>?) {
  }
}
