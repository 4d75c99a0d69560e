/*
 * Contract for the sign-up form's presenter: a boolean check per field and one register call to
 * submit. Error handling and retry come from ErrorHandler and BasePresenter.RetryCallback.
 */
package signup

import app.auth2.AuthRemoteService
import app.connection.ErrorHandler
import app.listeners.SignUpView
import presenters.BasePresenter

/**
 * What the sign-up form asks of its presenter: field checks and the sign-up itself.
 */
interface Presenter<V : SignUpView, I : AuthRemoteService> : ErrorHandler<V, I>, BasePresenter.RetryCallback {
    /**
     * The installer flag and details may be null; both email fields and both consent flags are
     * passed.
     */
    fun register(name: String, lastName: String, isInstaller: Boolean?, installerType: String?, installerCompany: String?,
                 email: String, repeatedEmail: String, password: String, language: String, termsAccepted: Boolean, marketingAccepted: Boolean)

    fun validateEmail(email: CharSequence): Boolean

    fun validateMatchingEmails(email: String, repeatedEmail: String): Boolean

    fun validatePassword(password: CharSequence): Boolean

    fun validateName(name: CharSequence): Boolean

    fun validateLastName(name: CharSequence): Boolean
}
