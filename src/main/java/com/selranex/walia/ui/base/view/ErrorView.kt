/*
 * Declares the calls a presenter makes on its screen; each implementation decides how they look.
 */
package com.selranex.walia.ui.base.view

import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation

/**
 * What every screen shows for its presenter: the spinner, errors, messages and the expired session.
 */
interface ErrorView {

    fun showProgress()

    fun hideProgress()

    fun hideLoading()

    fun showEmptyState()

    /**
     * Every parameter has a default, so a bare showError() passes a new ApiErrorResponse and nulls
     * for the ids, navigation and listener.
     */
    fun showError(
        response: ApiErrorResponse = ApiErrorResponse(),
        titleStringId: Int? = null,
        detailStringId: Int? = null,
        onErrorNavigation: OnErrorNavigation? = null,
        dialogListener: ErrorDialogListener? = null
    )

    fun clearErrors()

    fun onSessionExpired()

    fun showMessage(title: String?, message: String?)
}
