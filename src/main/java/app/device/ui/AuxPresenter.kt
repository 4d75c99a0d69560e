package app.device.ui

import app.data.providers.ServiceMarkerO1
import app.connection.BasePresenter

/**
 * Adds no members. Behaviour comes entirely from BasePresenter and SchedulerBaseView.
 */
class AuxPresenter<V, I : ServiceMarkerO1>(
        interactor: I
) : BasePresenter<V, I>(interactor), SchedulerBaseView<V, I> {
}
