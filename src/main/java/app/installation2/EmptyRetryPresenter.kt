/*
 * Joins BasePresenter to EmptySecurityContract for a MaintenanceApi interactor; its retry hook
 * ignores every call name.
 */
package app.installation2

import com.selranex.walia.ui.base.view.ErrorView

import presenters.BasePresenter
import app.installation.MaintenanceApi

class EmptyRetryPresenter<V : ErrorView, I : MaintenanceApi>(interactor: I) : BasePresenter<V, I>(interactor), EmptySecurityContract<V, I> {
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
    }
}
