package app.installation2

import app.installation.ConfigMarkerApi
import presenters.BasePresenter

/**
 * Adds no behaviour; it binds BasePresenter to EmptyStepContract.
 */
class BasePresenter2<V, I : ConfigMarkerApi>(interactor: I) : BasePresenter<V, I>(interactor), EmptyStepContract<V, I>
