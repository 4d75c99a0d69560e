package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import app.installation.ReplaceApi
import presenters.BasePresenter

/**
 * Presenter of the gateway Wi-Fi password step; adds no behaviour, it binds BasePresenter to
 * EmptyProductContract.
 */
class WifiApsPresenter<V : ErrorView, I : ReplaceApi>(interactor: I) : BasePresenter<V, I>(interactor), EmptyProductContract<V, I>
