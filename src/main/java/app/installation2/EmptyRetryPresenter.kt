package app.installation2

import presenters.BasePresenter
import app.installation.MaintenanceApi

class EmptyRetryPresenter<V, I : MaintenanceApi?>(interactor: I) : BasePresenter<V, I>(interactor), EmptySecurityContract<V, I> {
    /**
     * Every retry name is ignored here.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
    }
}
