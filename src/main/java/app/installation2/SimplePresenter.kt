/*
 * Joins BasePresenter with EmptyViewContract for any ErrorView and GenericInteractor, and declares
 * no members of its own.
 */
package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import app.installation.GenericInteractor
import presenters.BasePresenter

class SimplePresenter<V : ErrorView, I : GenericInteractor>(interactor: I) : BasePresenter<V, I>(interactor), EmptyViewContract<V, I>
