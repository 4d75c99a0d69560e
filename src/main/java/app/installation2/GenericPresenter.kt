/*
 * Binds BasePresenter to SimpleViewContract for an ErrorView and VersionApi pair, adding no
 * behaviour.
 */
package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import app.installation.VersionApi
import presenters.BasePresenter

internal class GenericPresenter<V : ErrorView, I : VersionApi>(interactor: I) : BasePresenter<V, I>(interactor), SimpleViewContract<V, I>
