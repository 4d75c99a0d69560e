/*
 * Joins BasePresenter to VersionContract for an ErrorView and a VersionApi interactor, adding
 * nothing else.
 */
package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import presenters.BasePresenter
import app.installation.VersionApi

class ConnectivityPresenter<V : ErrorView, I : VersionApi>(interactor: I): BasePresenter<V, I>(interactor),VersionContract<V, I>
