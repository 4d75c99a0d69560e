/*
 * Lists what the sign-up presenter can ask of its form: the loading state, API and validation
 * errors, field errors given as string resource ids, success, and the toolbar and input-listener
 * setup.
 */
package app.listeners

import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.ui.base.view.ErrorView

/**
 * The sign-up form as its presenter sees it.
 */
interface SignUpView : ErrorView {
    fun showLoading()

    fun showApiError(apiErrorResponse: ApiErrorResponse)

    fun showValidationErrors(apiErrorResponse: ApiErrorResponse)

    fun showNameErrorRes(messageRes: Int)

    fun showLastNameErrorRes(messageRes: Int)

    fun showEmailErrorRes(messageRes: Int)

    fun showRepeatEmailErrorRes(messageRes: Int)

    fun showPasswordErrorRes(messageRes: Int)

    fun onSignUpSuccess()

    fun setupToolbar()

    fun setupInputListeners()
}
