/*
 * Ties an ErrorView to a DeviceStatusApi interactor through BasePresenter, adding no behaviour.
 */
package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import presenters.BasePresenter
import app.installation.DeviceStatusApi

class BaseInteractorPresenter<V : ErrorView, I : DeviceStatusApi>(interactor: I) : BasePresenter<V, I>(interactor)
