/*
 * Joins BasePresenter to EmptyStateContract for ErrorView views and ExclusionApi2 interactors,
 * adding no members of its own.
 */
package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import app.installation.ExclusionApi2
import presenters.BasePresenter

class InstallationBasePresenter<V : ErrorView, I : ExclusionApi2>(interactor: I): BasePresenter<V, I>(interactor), EmptyStateContract<V, I>
