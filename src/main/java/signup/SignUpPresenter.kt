/*
 * Runs the sign-up form. register checks name, last name, email, repeated email and password in
 * that order, and each check reports its own error to the view. Once all pass, it shows loading
 * and fetches a credentials token on an IO thread. It then stores the token on the auth service
 * and submits the sign-up with the same fields, with both results delivered on the main thread.
 * Connection failures, timeouts and server responses are each mapped to a different view error
 * call, and the error and success handlers hide the loading indicator.
 */
package signup

import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import app.auth2.AuthRemoteService
import app.listeners.SignUpView
import com.selranex.walia.R
import com.selranex.walia.data.network.RetrofitUtil
import com.selranex.walia.data.network.auth.ApiSignUpResponse
import com.selranex.walia.data.network.auth.ApiTokenResponse
import com.selranex.walia.data.network.error.ApiErrorResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import presenters.BasePresenter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.regex.Pattern

class SignUpPresenter<V: SignUpView, I: AuthRemoteService> : BasePresenter<V, I>, Presenter<V, I> {

    constructor(interactor: I) : super((interactor))

    override fun register(name: String, lastName: String, isInstaller: Boolean?, installerType: String?, installerCompany: String?,
                          email: String, repeatedEmail: String, password: String, language: String, termsAccepted: Boolean, marketingAccepted: Boolean) {

        // The string is built and logged only when INFO logging is enabled for the tag.
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "isInstaller: " + isInstaller + " , installerType: " + installerType + ", InstallerCompany: " + installerCompany)
        }

        // Returns at the first failing check, so only that field's error is shown and the later
        // fields are not checked.
        if (!validateName(name)) return
        if (!validateLastName(lastName)) return
        if (!validateEmail(email)) return
        if (!validateMatchingEmails(email, repeatedEmail)) return
        if (!validatePassword(password)) return

        view?.showLoading()
        // Inside run the model is the receiver, so the this passed on is the model itself, typed
        // as AuthRemoteService.
        model?.run {
            getCredentialsToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { onCredentialsLoaded(this, name, lastName, isInstaller, installerType, installerCompany, email, password, language, termsAccepted, marketingAccepted, it) },
                            { onCredentialsError(it) }
                    )
        }
    }

    /**
     * The token is stored on the service before signUp2 is called, and loading stays visible
     * across both requests.
     */
    private fun onCredentialsLoaded(authService: AuthRemoteService, name: String, lastName: String, isInstaller: Boolean?, installerType: String?, installerCompany: String?,
                                    email: String, password: String, language: String, termsAccepted: Boolean, marketingAccepted: Boolean, credentials: ApiTokenResponse) {
        authService.setCredentialsToken(credentials.accessToken)
        signUp(name, lastName, isInstaller, installerType, installerCompany, email, password, language, termsAccepted, marketingAccepted)
    }

    /**
     * UnknownHostException and ConnectException show the no-network message, and a timeout shows
     * the timeout message, both wrapping the exception message in an internal ApiErrorResponse.
     * Any other error is parsed by RetrofitUtil and passed to showApiError.
     */
    private fun onCredentialsError(t: Throwable) {
        view?.hideLoading()
        when(t) {
            is UnknownHostException,
            is ConnectException -> {
                view?.hideLoading()
                view?.showError(ApiErrorResponse("internal", null, null, null, null, null, t.message), R.string.message_title_error, R.string.no_network_available)
            }
            is SocketTimeoutException -> view?.showError(ApiErrorResponse("internal", null, null, null, null, null, t.message), R.string.message_title_error, R.string.message_detail_error_request_timeout)
            else -> {
                // Request has reached the server, and it has returned some response
                val apiErrorResponse = RetrofitUtil.parseApiError(t)
                view?.showApiError(apiErrorResponse)
            }
        }
    }

    /**
     * If model is null, the safe calls skip the whole chain.
     */
    private fun signUp(name: String, lastName: String, isInstaller: Boolean?, installerType: String?, installerCompany: String?,
                       email: String, password: String, language: String, termsAccepted: Boolean, marketingAccepted: Boolean) {
        model?.signUp2(name, lastName, isInstaller, installerType, installerCompany, email, password, language, termsAccepted, marketingAccepted)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { onSignUpSuccess(it) },
                        { onSignUpError(it) }
                )
    }

    /**
     * The response body is not read, and the view is told of success before loading is hidden.
     */
    private fun onSignUpSuccess(response: ApiSignUpResponse) {
        view?.onSignUpSuccess()
        view?.hideLoading()
    }

    /**
     * Network errors are handled as in onCredentialsError, but parsed server errors are split by
     * HTTP status.
     */
    private fun onSignUpError(t: Throwable) {
        view?.hideLoading()
        when(t) {
            is UnknownHostException,
            is ConnectException -> {
                view?.hideLoading()
                view?.showError(ApiErrorResponse("internal", null, null, null, null, null, t.message), R.string.message_title_error, R.string.no_network_available)
            }
            is SocketTimeoutException -> view?.showError(ApiErrorResponse("internal", null, null, null, null, null, t.message), R.string.message_title_error, R.string.message_detail_error_request_timeout)
            else -> {
                // Request has reached the server, and it has returned some response
                val apiErrorResponse = RetrofitUtil.parseApiError(t)
                // Example: a 400 or 409 status goes to showValidationErrors, while a 500 or any
                // other status goes to showApiError.
                when(apiErrorResponse.status) {
                    HttpURLConnection.HTTP_BAD_REQUEST,
                    HttpURLConnection.HTTP_CONFLICT -> view?.showValidationErrors(apiErrorResponse)
                    else -> view?.showApiError(apiErrorResponse)
                }
            }
        }
    }

    /**
     * Fails and shows the invalid-mail error when the text is empty or does not match Android's
     * Patterns.EMAIL_ADDRESS.
     */
    override fun validateEmail(email: CharSequence): Boolean = if (!isValidEmail(email)) {
        view?.showEmailErrorRes(R.string.sign_in_invalid_mail)
        false
    } else true

    /**
     * The comparison is exact and case-sensitive, so two addresses that differ only in letter case
     * fail.
     */
    override fun validateMatchingEmails(email: String, repeatedEmail: String): Boolean = if (!isEqual(email, repeatedEmail)) {
        view?.showRepeatEmailErrorRes(R.string.sign_up_error_validate_matching_emails)
        false
    } else true

    /**
     * The two checks report separately. For a 70-character password with no digit,
     * showPasswordErrorRes is called twice, and the too-long message is sent last.
     */
    override fun validatePassword(password: CharSequence): Boolean {
        if (!isValidPassword(password)) view?.showPasswordErrorRes(R.string.sign_up_error_validate_password)
        if (!isWithinMaxLength(password)) view?.showPasswordErrorRes(R.string.sign_up_error_validate_field_too_long)

        return (isValidPassword(password) && isWithinMaxLength(password))
    }

    /**
     * The blank check runs after the length check, so a name of 64 spaces ends with the general
     * field error.
     */
    override fun validateName(name: CharSequence): Boolean {
        if (!isWithinMaxLength(name)) view?.showNameErrorRes(R.string.sign_up_error_validate_field_too_long)
        if (!isNotBlank(name)) view?.showNameErrorRes(R.string.general_error_validate_field)

        return (isWithinMaxLength(name) && isNotBlank(name))
    }

    /**
     * Same rules as validateName, with the errors sent to the last-name field.
     */
    override fun validateLastName(name: CharSequence): Boolean {
        if (!isWithinMaxLength(name)) view?.showLastNameErrorRes(R.string.sign_up_error_validate_field_too_long)
        if (!isNotBlank(name)) view?.showLastNameErrorRes(R.string.general_error_validate_field)

        return (isWithinMaxLength(name) && isNotBlank(name))
    }

    private fun isValidEmail(target: CharSequence): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun isEqual(target1: String, target2: String): Boolean {
        return (target1 == target2)
    }

    private fun isValidPassword(target: CharSequence): Boolean {
        // The pattern requires at least one lowercase letter, one uppercase letter and one digit,
        // and the length check adds a minimum of 8 characters. For example, "Passw0rd" passes,
        // while "password1" fails for having no uppercase letter.
        val pattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$") //At least: 1 digit, 1 lower case letter and 1 upper case letter

        return (!TextUtils.isEmpty(target) && target.length >= 8) && pattern.matcher(target).matches()
    }

    /**
     * Only space characters are removed, so a value made of tabs or newlines counts as not blank.
     */
    private fun isNotBlank(target: CharSequence): Boolean = (target.toString().replace(" ", "").isNotEmpty())

    /**
     * The limit is exclusive: 63 characters pass and 64 fail.
     */
    private fun isWithinMaxLength(target: CharSequence): Boolean = (target.length < 64)

    /**
     * Retry requests are ignored by this presenter.
     */
    override fun onRetryCall(call: String, extras: ArrayList<Any>) {
        // no-op
    }

}
