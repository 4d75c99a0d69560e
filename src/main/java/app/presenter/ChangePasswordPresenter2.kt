/*
 * Declares the change-password presenter: checking a new password, checking that its two entries
 * match, and sending the old and new passwords.
 */
package app.presenter

import account.UserPasswordSource
import app.account.ProcessView
import app.connection.ErrorHandler

/**
 * Presenter of the change password screen.
 */
interface ChangePasswordPresenter2<V : ProcessView, I : UserPasswordSource> : ErrorHandler<V, I> {
    fun validatePassword(password: CharSequence): Boolean
    fun passwordsMatch(newPassword: String, repeatPassword: String): Boolean
    fun changePassword(oldPassword: String, newPassword: String)
}
