package app.device.ui

import app.connection.BasePresenter
import app.data.providers.ServiceMarkerE1

/**
 * [PlainInteractorPresenter] implements interactions with interactor and
 * communicates with the view.
 *
 * @see BasePresenter
 * @see ExperienceStateView
 * @see ServiceMarkerE1
 */
class PlainInteractorPresenter<V, I : ServiceMarkerE1> constructor(
        interactor: I
) : BasePresenter<V, I>(interactor), ExperienceStateView<V, I>
