/*
 * Binds BasePresenter to SchedulerBaseView for an ErrorView and SessionStore pair, adding no
 * members.
 */
package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import presenters.BasePresenter
class AuxPresenter<V : ErrorView, I : SessionStore>(
        interactor: I
) : BasePresenter<V, I>(interactor), SchedulerBaseView<V, I> {
}
