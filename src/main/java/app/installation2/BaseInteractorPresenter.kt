package app.installation2

import presenters.BasePresenter
import app.installation.DeviceStatusApi

/**
 * Adds nothing to BasePresenter. It only ties the interactor type to DeviceStatusApi.
 */
class BaseInteractorPresenter<V, I : DeviceStatusApi?>(interactor: I) : BasePresenter<V, I>(interactor)
