package app.device.ui

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import presenters.BasePresenter

/**
 * [PlainInteractorPresenter] implements interactions with interactor and
 * communicates with the view.
 *
 * @see BasePresenter
 * @see ExperienceStateView
 * @see SessionStore
 */
class PlainInteractorPresenter<V : ErrorView, I : SessionStore> constructor(
        interactor: I
) : BasePresenter<V, I>(interactor), ExperienceStateView<V, I>
