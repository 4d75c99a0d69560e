package app.installation2

import app.installation.GenericInteractor
import presenters.BasePresenter

/**
 * Adds no behaviour; it binds BasePresenter to EmptyViewContract.
 */
class SimplePresenter<V, I : GenericInteractor>(interactor: I) : BasePresenter<V, I>(interactor), EmptyViewContract<V, I>
