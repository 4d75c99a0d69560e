/*
 * Contract for the info tab's presenter: it ties a ScreenViewR view and a UserSessionSource to
 * ErrorHandler and adds one token deletion call.
 */
package app.presenter

import account.UserSessionSource
import app.account.ScreenViewR
import app.connection.ErrorHandler

/**
 * Presenter of the info tab: logging out deletes the push token on the cloud.
 */
interface InfoPresenter<V : ScreenViewR, I : UserSessionSource> : ErrorHandler<V, I> {
    fun deleteFirebaseToken()
}
