/*
 * Presenter whose onActivated calls resetPrivileges on the interactor off the main thread. On
 * success it tells the view to show its empty state and then its error view. Failures are tagged
 * REBOOT_INSTALLATION with no arguments, so onRetryCall simply calls onActivated again.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.installation.PrivilegesApi
import presenters.BasePresenter
import ui.installation.ErrorView3

class RebootInstallationPresenter<V : ErrorView3, I : PrivilegesApi>(interactor: I) :
    BasePresenter<V, I>(interactor), ActivationContract<V, I> {


    override fun onActivated() {
        // With no model, neither the loading change nor the request happens.
        if (model != null) {
            view?.hideLoading()
            val presenter: RebootInstallationPresenter<V, I> = this
            model?.let {
                it.resetPrivileges()
                    .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    presenter.view?.showEmptyState()
                                    // showError is called with no arguments, right after
                                    // showEmptyState.
                                    presenter.view?.showError()
                                },
                                { throwable: Throwable ->
                                    presenter.handleError(
                                        throwable,
                                        "REBOOT_INSTALLATION",
                                        presenter,
                                        null,
                                        null
                                    )
                                }
                        )
            }
        }
    }

    /**
     * params are not read, because the request takes no arguments.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any?>?) {
        if (call == "REBOOT_INSTALLATION") {
            onActivated()
        }
    }
}
