package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import presenters.BasePresenter
import app.installation.ResetApi

/**
 * Presenter without logic of its own
 * Extends BasePresenter with ResetApi interactor
 * Implements EmptyTypeContract
 */
class GenericElementsPresenter<V : ErrorView, I : ResetApi>(interactor: I) : 
    BasePresenter<V, I>(interactor), 
    EmptyTypeContract<V, I>
