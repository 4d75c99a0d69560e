/*
 * Presenter for a view that shows an installation's consumption dashboard. It updates an
 * installation and stores the result in Realm, fetches the dashboard URL to show, and deletes an
 * installation identified by a MAC string. Each request runs on the RxJava io scheduler and
 * delivers its result on the Android main thread, where the outcome goes to the attached view.
 * Failures go to the base presenter's handleError with a call tag and the original arguments, and
 * onRetryCall maps each tag back to the method that made the call. Each request method does
 * nothing while model is null.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.installation.InstallationEditApi
import com.selranex.walia.R
import com.selranex.walia.data.model.EditInstallation
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl
import io.realm.Realm
import presenters.BasePresenter
import ui.installation.ThingsBoardView

class InstallationDashboardPresenter<V : ThingsBoardView, I : InstallationEditApi>(interactor: I) :
    BasePresenter<V, I>(interactor), InstallationDetailsContract<V, I> {


    override fun updateInstallation(
        installationId: String,
        editInstallation: EditInstallation
    ) {
        // When no model is attached, the whole request is skipped, including the loading change.
        model?.let {
            view?.hideLoading()
            // The presenter is captured under its own name so the anonymous ErrorHandler object
            // below can reach it, because inside that object this means the handler.
            val presenter: InstallationDashboardPresenter<V, I> = this
            // The update runs on the io scheduler, and both callbacks run on the main thread, so
            // the Realm write and the view calls happen there.
            it.updateInstallation(installationId, editInstallation)
                .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { installation: Installation ->
                                Realm.getDefaultInstance().executeTransaction { realm -> realm.insertOrUpdate(installation) }
                                // This runs only after the returned Installation has been written
                                // into the default Realm with insertOrUpdate, which replaces a
                                // stored object that has the same primary key.
                                presenter.view?.showLoading()

                            },
                            { throwable: Throwable ->
                                presenter.handleError(
                                    throwable,
                                    "UPDATE_INSTALLATION",
                                    presenter,
                                    object : BasePresenter.ErrorHandler {

                                        // Receives the errors that the base class turns into an
                                        // ApiErrorResponse and passes the whole response to the
                                        // view. The UPDATE_INSTALLATION tag and the two trailing
                                        // arguments match the branch in onRetryCall that re-runs
                                        // this update.
                                        override fun handle(apiErrorResponse: ApiErrorResponse) {
                                            presenter.view?.showError(apiErrorResponse)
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

    override fun getInstallationDashboardUrlInfo(installationId: String) {
        // model is checked here and again through let, so a null model skips both the loading
        // change and the request.
        if (model != null) {
            view?.hideLoading()
            val presenter: InstallationDashboardPresenter<V, I> = this
            model?.let {
                it.getInstallationDashboardUrlInfo(installationId)
                    .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response: ApiThingsBoardUrl ->
                                    presenter.view?.showUrl(response)
                                },
                                { throwable: Throwable ->
                                    throwable.printStackTrace()
                                    // On any failure the view shows its empty state first, and
                                    // then handleError runs.
                                    presenter.view?.showEmptyState()
                                    presenter.handleError(
                                        throwable,
                                        "GET_INSTALLATION_DASHBOARD_URL",
                                        presenter,
                                        object : BasePresenter.ErrorHandler {

                                            override fun handle(apiErrorResponse: ApiErrorResponse) {
                                                // Only a 404 status produces a message, the
                                                // dashboard-not-available string. Other statuses
                                                // leave only the empty state set above.
                                                if (apiErrorResponse.status == 404) {
                                                    presenter.view?.showError(
                                                        detailStringId = R.string.installation_cosumption_dashboard_not_available
                                                    )
                                                }
                                            }
                                        },
                                        null,
                                        installationId
                                    )
                                }
                        )
            }
        }
    }

    /**
     * Sends deleteInstallation for cleanMac and calls hideLoading3 when it completes. No
     * ErrorHandler is passed, so API errors are left to the base class, and the error is tagged
     * UNLINK_ALL_USERS with cleanMac for retry.
     */
    override fun showDashboardError(cleanMac: String) {
        model?.let {
            val presenter: InstallationDashboardPresenter<V, I> = this
            it.deleteInstallation(cleanMac)
                .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                presenter.view?.hideLoading3()
                            },
                            { throwable: Throwable ->
                                presenter.handleError(
                                    throwable,
                                    "UNLINK_ALL_USERS",
                                    presenter,
                                    null,
                                    null,
                                    cleanMac
                                )
                            }
                    )
        }
    }

    /**
     * Re-runs a failed request from its tag and the arguments stored with it. An unknown tag or
     * arguments of the wrong types do nothing. For example, UPDATE_INSTALLATION with ["42", edit]
     * calls updateInstallation("42", edit).
     */
    override fun onRetryCall(call: String, params: ArrayList<Any?>?) {
        if (call == "UPDATE_INSTALLATION"
            && params != null
            && params[0] is String && params[1] is EditInstallation
        ) {
            updateInstallation(
                params[0] as String,
                 params[1] as EditInstallation
            )
        } else if (call == "GET_INSTALLATION_DASHBOARD_URL"
            && params != null
            && params[0] is String
        ) {
            getInstallationDashboardUrlInfo(
                params[0] as String
            )
        } else if (call == "UNLINK_ALL_USERS" && params != null
            && params[0] is String
        ) {
            showDashboardError(params[0] as String)

        }
    }
}
