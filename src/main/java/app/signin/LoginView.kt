/*
 * Callbacks for the sign-in screen: email validation state, API and OAuth error display,
 * recovery-mail confirmation and successful login, on top of ErrorView.
 */
package app.signin

import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.ApiOAuthErrorResponse
import com.selranex.walia.ui.base.view.ErrorView

/**
 * The sign-in screen as its presenter sees it.
 */
interface LoginView : ErrorView {
    fun showInvalidEmail()

    fun hideEmailError()

    fun showError(error: ApiErrorResponse?)

    fun showOAuthError(apiOAuthErrorResponse: ApiOAuthErrorResponse)

    /**
     * The password-recovery mail was sent.
     */
    fun showSignUpSuccess()

    fun onLoginSuccess()
}
