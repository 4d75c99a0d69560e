/*
 * Binds an ErrorView and SessionStore to BasePresenter for ExperienceDialogView and answers retry
 * requests by doing nothing.
 */
package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import presenters.BasePresenter

class NoOpPresenter<V : ErrorView, I : SessionStore> constructor(interactor: I) :
  BasePresenter<V, I>(interactor), ExperienceDialogView<V, I> {

  override fun onRetryCall(callId: String, args: ArrayList<Any>?) {
  }
}
