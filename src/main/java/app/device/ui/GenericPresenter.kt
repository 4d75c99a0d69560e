package app.device.ui

import app.data.providers.ServiceMarkerB1
import app.connection.BasePresenter

/**
 * Adds no members. Behaviour comes entirely from BasePresenter and ExperienceBaseView.
 */
class GenericPresenter<V, I : ServiceMarkerB1>(
        interactor: I
) : BasePresenter<V, I>(interactor), ExperienceBaseView<V, I> {
}
