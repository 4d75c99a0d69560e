package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import presenters.BasePresenter
import app.installation.NetworkApi

/**
 * Presenter without logic of its own
 * Extends BasePresenter with NetworkApi interactor
 * Implements EmptyConfigContract
 */
class GenericPresenter2<V : ErrorView, I : NetworkApi>(interactor: I) : 
    BasePresenter<V, I>(interactor), 
    EmptyConfigContract<V, I>
