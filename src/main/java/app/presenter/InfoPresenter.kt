package app.presenter

import account.UserSessionSource
import app.account.ScreenViewR
import presenters.MvpPresenter

/**
 * Presenter of the info tab: logging out deletes the push token on the cloud.
 */
interface InfoPresenter<V : ScreenViewR, I : UserSessionSource> : MvpPresenter<V, I> {
    fun deleteFirebaseToken()
}
