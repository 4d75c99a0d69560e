/*
 * Joins BasePresenter to ReadyContract for an ErrorView and a ProcessApi interactor, adding
 * nothing else.
 */
package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import presenters.BasePresenter
import app.installation.ProcessApi

class SetupPresenter<V : ErrorView, I : ProcessApi>(interactor: I): BasePresenter<V, I>(interactor),ReadyContract<V, I>
