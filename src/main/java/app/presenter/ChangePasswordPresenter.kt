/*
 * Checks a new password locally, sends the old and new passwords through the model on an io
 * thread, and reports the outcome to the view on the main thread. validatePassword runs first and
 * shows its own error, so changePassword sends a request only when it returns true. Failures go to
 * the shared handleError with the tag UPDATE_PASSWORD and both passwords. onRetryCall maps that
 * tag back to changePassword.
 */
package app.presenter

import account.UserPasswordSource
import android.text.TextUtils
import app.account.ProcessView
import presenters.BasePresenter
import com.selranex.walia.R
import com.selranex.walia.data.network.error.ApiErrorResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class ChangePasswordPresenter<V : ProcessView, I : UserPasswordSource>(interactor: I) : BasePresenter<V, I>(interactor), ChangePasswordPresenter2<V, I>, BasePresenter.RetryCallback {

    override fun validatePassword(password: CharSequence): Boolean {
        val isPasswordValid: Boolean
        // At least 8 characters with a lowercase letter, an uppercase letter and a digit
        if (TextUtils.isEmpty(password) || password.length < 8 || !Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$").matcher(password).matches()) {
            isPasswordValid = false
            view?.showCount(R.string.sign_up_error_validate_password)
        } else if (password.length > 64) {
            isPasswordValid = false
            view?.showCount(R.string.sign_up_error_validate_field_too_long)
        } else {
            isPasswordValid = true
        }
        return isPasswordValid
    }

    override fun passwordsMatch(newPassword: String, repeatPassword: String): Boolean {
        val isPasswordsMatch:Boolean
        if (newPassword == repeatPassword) {
            isPasswordsMatch = true
        } else {
            isPasswordsMatch = false
            // A mismatch is reported to the view here, and changePassword does not call this
            // method.
            view?.showContent()
        }
        return isPasswordsMatch
    }

    override fun changePassword(oldPassword: String, newPassword: String) {
        // The result decides whether hideLoading is called and whether the request is sent;
        // validatePassword has already sent its own error to the view.
        if (validatePassword(newPassword)) {
            view?.hideLoading()
        } else {
            return
        }

        // The request goes out only when the local validation passed
        model?.changePassword2(oldPassword, newPassword)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onUpdatePasswordSuccess(this) }) { e -> onUpdatePasswordError(this, oldPassword, newPassword, e) }
    }

    // -----------------------------------------------------------------------------------
    // Private methods
    // -----------------------------------------------------------------------------------
    private fun onUpdatePasswordSuccess(presenter: ChangePasswordPresenter<V, I>) {
        presenter.view?.showEmptyState()
        presenter.view?.showLoading()
    }

    private fun onUpdatePasswordError(presenter: ChangePasswordPresenter<V, I>,
                                      oldPassword: String,
                                      newPassword: String,
                                      t: Throwable
    ) {
        presenter.view?.showEmptyState()
        // The lambda shows the server's detail text through showTitle. The two passwords follow as
        // extra arguments, in the order that onRetryCall reads them back.
        presenter.handleError(t, "UPDATE_PASSWORD", presenter, BasePresenter.ErrorHandler { apiErrorResponse: ApiErrorResponse ->
            presenter.view?.showTitle(apiErrorResponse.detail)
        }, null, oldPassword, newPassword)
    }

    override fun onRetryCall(call: String, targets: ArrayList<Any>?) {
        when (call) {
            "UPDATE_PASSWORD" ->
                if (targets != null && targets[0] is String && targets[1] is String) {
                    changePassword(targets[0] as String, targets[1] as String)
                }
        }
    }
}
