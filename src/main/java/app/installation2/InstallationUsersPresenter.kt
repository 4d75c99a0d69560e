/*
 * Presenter for an installation's user list. It loads the users, calls unlinkMeFromInstallation
 * for an installation, and changes a role by linking a user as ADMIN and then unlinking. Requests
 * run on the io scheduler and report to the view on the main thread. Each failure is passed to
 * handleError with a tag and arguments that onRetryCall turns back into the same call. The request
 * methods do nothing while model is null.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.util.Log
import app.installation.InstallationUsersApi
import com.selranex.walia.data.network.error.OnErrorNavigation
import presenters.BasePresenter
import ui.installation.InstallationUserView2

class InstallationUsersPresenter<V : InstallationUserView2, I : InstallationUsersApi>(interactor: I) :
    BasePresenter<V, I>(interactor), UsersFromInstallationContract<V, I> {



    override fun getUsersFromInstallation(installationId: String) {
        if (model != null) {
            view?.hideLoading()
            val presenter: InstallationUsersPresenter<V, I> = this
            model?.let {
                it.getUsersFromInstallation(installationId)
                    .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { users ->
                                    presenter.view?.showInstallationUsers(
                                        users
                                    )
                                    // showEmptyState runs after the list is handed to the view, on
                                    // every successful load, including one that returns no users.
                                    presenter.view?.showEmptyState()

                                },
                                {
                                    // Only this load passes OnErrorNavigation.BACK; the other
                                    // calls here pass null. The tag and installationId match the
                                    // GET_USER_INSTALLATIONS retry branch.
                                    presenter.handleError(
                                        it, "GET_USER_INSTALLATIONS",
                                        presenter, null, OnErrorNavigation.BACK, installationId
                                    )
                                }
                        )
            }
        }
    }

    /**
     * Dispatches on the tag. CHANGE_USER_INSTALLATION_ROLE re-runs removeUser with the
     * installation id first and the user id second, which is the order removeUser stores them in.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any?>?) {
        if (call == "GET_USER_INSTALLATIONS" && params != null && params[0] is String) {
            getUsersFromInstallation(params[0] as String)
        } else if (call == "CHANGE_USER_INSTALLATION_ROLE" && params != null
            && params[0] is String
            && params[1] is String
        ) {
            removeUser(params[0] as String, params[1] as String)
        } else if (call == "UNLINK_USER_FROM_INSTALLATION" && params != null
            && params[0] is String
        ) {
            unlinkUserFromInstallation(params[0] as String)
        }
    }

    /**
     * This method is public so removeUser can chain into it. On success the view's onRefresh is
     * called.
     */
    fun unlinkUserFromInstallation(id: String) {
        if (model != null) {
            view?.hideLoading()
            val presenter: InstallationUsersPresenter<V, I> = this
            model?.let {
                it.unlinkMeFromInstallation(id)
                    .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Logging is gated on Log.isLoggable at INFO level for
                                    // loggerTag.
                                    if (Log.isLoggable(
                                            loggerTag,
                                            Log.INFO
                                        )
                                    ) Log.i(loggerTag, "On success")
                                    presenter.view?.onRefresh()

                                },
                                {
                                    // handleError runs before any stack trace is printed. The tag
                                    // and id match the UNLINK_USER_FROM_INSTALLATION retry branch.
                                    presenter.handleError(it, "UNLINK_USER_FROM_INSTALLATION", presenter, null, null, id)
                                    if (Log.isLoggable(loggerTag, Log.INFO)) {
                                        it.printStackTrace()
                                        Log.i(loggerTag, "On error: " + Unit)
                                    }
                                }
                        )
            }
        }
    }

    /**
     * Calls linkUserToInstallation with the role fixed to "ADMIN". Only if that succeeds does it
     * call unlinkUserFromInstallation for the same installation id, so a failed link unlinks
     * nothing.
     */
    override fun removeUser(installationId: String, userId: String) {
        if (model != null) {
            view?.hideLoading()
            val presenter: InstallationUsersPresenter<V, I> = this
            model?.let {
                it.linkUserToInstallation(installationId, userId, "ADMIN")
                    .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    presenter.unlinkUserFromInstallation(installationId)
                                },
                                {
                                    // Both ids are stored in this order so onRetryCall can rebuild
                                    // the call.
                                    presenter.handleError(it, "CHANGE_USER_INSTALLATION_ROLE", presenter, null, null, installationId, userId)
                                }
                        )
            }
        }
    }

    /**
     * A null id is stored as an empty string.
     */
    override fun setCurrentInstallation(getcurrentInstallation: String?) {
        model?.setCurrentInstallationId(getcurrentInstallation ?: "")
    }


}
