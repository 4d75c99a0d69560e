/*
 * Declares the sign-in presenter's operations, typed by a LoginView and an AuthRepository. It also
 * inherits BasePresenter's retry callback, so an implementation must provide that as well.
 */
package ui.login

import app.auth.AuthRepository
import app.signin.LoginView
import presenters.BasePresenter

/**
 * What the sign-in screen asks of its presenter.
 */
interface LoginContract<V : LoginView, I : AuthRepository> : BasePresenter.RetryCallback {
    fun login(username: String, password: String)

    /**
     * Requests the password-recovery mail for this address.
     */
    fun submitUsername(username: String)

    fun isUsernameValid(username: String): Boolean
}
