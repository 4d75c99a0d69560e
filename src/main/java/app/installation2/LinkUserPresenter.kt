/*
 * Presenter that adds a user to an installation by email, with a role and optional privileges. The
 * email is checked locally first. A valid email triggers createInstallationUser on the io
 * scheduler, and the created InstallationUser is shown on the main thread. On failure the
 * arguments are saved under the LINK_USER_REQUEST tag, three or four of them depending on whether
 * privileges were given, and onRetryCall uses that count to rebuild the call.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.text.TextUtils
import android.util.Patterns
import app.installation.InstallationUserApi
import com.selranex.walia.data.model.InstallationUser
import presenters.BasePresenter
import ui.installation.InstallationUserView

class LinkUserPresenter<V : InstallationUserView, I : InstallationUserApi>(interactor: I) :
    BasePresenter<V, I>(interactor), SecurityEditContract<V, I> {


    override fun showSecurityEdit(
        installationId: String,
        email: String,
        role: String,
        privileges: ArrayList<String>?
    ) {
        // An empty email, or one that does not match Android's EMAIL_ADDRESS pattern such as
        // "bob@", hides the user view and returns before any request is made.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view?.hideInstallationUser()
            return
        }
        view?.hideLoading()
        val presenter: LinkUserPresenter<V, I> = this
        // Without a model, the loading change above still happens, but no request is made.
        model?.let {
            it.createInstallationUser(
                installationId,
                email, role, privileges
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { user: InstallationUser ->
                        presenter.view?.showEmptyState()
                        presenter.view?.showInstallationUser(user)
                    },
                    { throwable: Throwable ->
                        run {
                            // The empty state is shown on failure too, not only before a
                            // successful result.
                            presenter.view?.showEmptyState()
                            // The privileges are only part of the retry parameters when they were given
                            if (privileges != null) {
                                presenter.handleError(
                                    throwable,
                                    "LINK_USER_REQUEST",
                                    presenter,
                                    null,
                                    null,
                                    installationId,
                                    email,
                                    role,
                                    privileges
                                )
                            } else {
                                presenter.handleError(
                                    throwable,
                                    "LINK_USER_REQUEST",
                                    presenter,
                                    null,
                                    null,
                                    installationId,
                                    email,
                                    role
                                )
                            }
                        }
                    }
                )
        }
    }

    override fun onRetryCall(call: String, params: ArrayList<Any?>?) {
        if (call == "LINK_USER_REQUEST" &&
            params != null && params.size == 3 && params[0] is String && params[1] is String
            && params[2] is String
        ) {
            showSecurityEdit(params[0] as String, params[1] as String, params[2] as String, null)

        } else {
            if (call == "LINK_USER_REQUEST" &&
                params != null && params.size == 4 && params[0] is String && params[1] is String
                && params[2] is String && params[3] is ArrayList<*>
            ) {
                showSecurityEdit(
                    params[0] as String,
                    params[1] as String,
                    params[2] as String,
                    params[3] as ArrayList<String>
                )
            }
        }
    }
}
