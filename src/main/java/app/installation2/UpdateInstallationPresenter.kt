/*
 * Presenter that saves an edited installation. It sends updateInstallation on the io scheduler,
 * writes the returned Installation into the default Realm on the main thread, and clears the
 * view's error. API errors are shown with showApiError. The UPDATE_INSTALLATION tag, together with
 * the id and the edit, lets onRetryCall resend the same save.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.installation.InstallationUpdateApi
import com.selranex.walia.data.model.EditInstallation
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.error.ApiErrorResponse
import io.realm.Realm
import presenters.BasePresenter
import ui.installation.ErrorView

class UpdateInstallationPresenter<V : ErrorView, I : InstallationUpdateApi>(interactor: I) :
    BasePresenter<V, I>(interactor), EditInstallationContract<V, I> {


    override fun saveInstallation(
        installationId: String,
        editInstallation: EditInstallation
    ) {
        // When no model is attached, everything is skipped, including the loading change.
        model?.let {
            view?.hideLoading()
            val presenter: UpdateInstallationPresenter<V, I> = this
            it.updateInstallation(installationId, editInstallation)
                .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { installation: Installation ->
                                Realm.getDefaultInstance().executeTransaction { realm -> realm.insertOrUpdate(installation) }
                                // hideError runs only after the Realm transaction has run.
                                presenter.view?.hideError()
                            },
                            { throwable: Throwable ->
                                presenter.handleError(
                                    throwable,
                                    "UPDATE_INSTALLATION",
                                    presenter,
                                    object : BasePresenter.ErrorHandler {

                                        override fun handle(apiErrorResponse: ApiErrorResponse) {
                                            presenter.view?.showApiError(apiErrorResponse)
                                        }
                                    },
                                    null,
                                    installationId,
                                    editInstallation
                                )
                            }
                    )
        }
    }

    /**
     * Needs params[0] to be the String id and params[1] the EditInstallation; otherwise nothing is
     * resent.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any?>?) {
        if (call == "UPDATE_INSTALLATION"
            && params != null
            && params[0] is String && params[1] is EditInstallation
        ) { saveInstallation(params[0] as String, params[1] as EditInstallation)
        }
    }
}
