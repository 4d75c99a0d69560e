/*
 * Joins BasePresenter with EmptyStepContract for any ErrorView and ConfigMarkerApi, and declares
 * no members of its own.
 */
package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import app.installation.ConfigMarkerApi
import presenters.BasePresenter

class BasePresenter2<V : ErrorView, I : ConfigMarkerApi>(interactor: I) : BasePresenter<V, I>(interactor), EmptyStepContract<V, I>
