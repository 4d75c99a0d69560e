/*
 * Loads the users of the current installation, stores them in Realm and shows them, and removes a
 * user from that installation. Each request uses the inherited installationId, runs on the io
 * scheduler and delivers its result on the main thread. A failure goes to handleError with a call
 * name and any arguments, and onRetryCall uses that name to send the same request again.
 */
package app.installation2

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import com.selranex.walia.data.model.InstallationUser
import app.installation.ManageUsersPresenter
import com.selranex.walia.data.network.error.OnErrorNavigation
import io.realm.Realm
import ui.installation.ManageUsersView

/**
 * Presenter for the users of the current installation
 * Extends BasePresenter with ManageUsersPresenter interactor
 * Implements InstallationContract and RetryCallback
 */
class UserInstallationsPresenter<V : ManageUsersView, I : ManageUsersPresenter>(interactor: I) :
    BasePresenter<V, I>(interactor), InstallationContract<V, I>, BasePresenter.RetryCallback {

    /** Stores the loaded users in Realm */
    private fun saveUsersToRealm(users: ArrayList<InstallationUser>): Single<ArrayList<InstallationUser>> {
        // Opens its own Realm instance on the calling thread and closes it in finally, even when
        // the transaction throws.
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction {
                saveUsers(users, it)
            }
        } finally {
            realm.close()
        }
        return Single.just(users)
    }

    private fun saveUsers(users: ArrayList<InstallationUser>, realm: Realm) {
        // Inserts new users and overwrites stored users that have the same primary key.
        realm.copyToRealmOrUpdate(users)
    }

    private fun onUsersLoaded(users: ArrayList<InstallationUser>) {
        view?.showUsers(users)
        view?.showEmptyState()
    }

    private fun onUsersError(responseError: Throwable) {
        view?.showEmptyState()
        // Reuses the call name that onRetryCall maps back to onInstallationSaved; BACK navigation
        // is applied on failure.
        handleError(responseError, "GET_USER_INSTALLATIONS", this, null, OnErrorNavigation.BACK)
    }

    private fun onUserRemoved() {
        view?.showEmptyState()
        view?.showEmpty()
    }

    private fun onRemoveUserError(userId: String, responseError: Throwable) {
        view?.showEmptyState()
        // The userId is passed on so a retry receives it as originalAttributes[0].
        handleError(responseError, "REMOVE_USER_FROM_INSTALLATION", this, null, null, userId)
    }

    /** Removes the given user from the current installation */
    override fun showInstallationName(userId: String) {
        view?.hideLoading()

        model?.let { interactor ->
            interactor.removeUserFromInstallation(installationId, userId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onUserRemoved() }, { onRemoveUserError(userId, it) })
        }
    }

    /** Loads the users of the current installation and stores them in Realm */
    override fun onInstallationSaved() {
        view?.hideLoading()
        // doOnSuccess comes before observeOn, so the Realm write runs on the io thread and
        // finishes before onUsersLoaded runs on the main thread.
        model?.let { interactor ->
            interactor.getUsersFromInstallation(installationId)
                ?.doOnSuccess { users -> saveUsersToRealm(users) }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onUsersLoaded(it) }, { onUsersError(it) })
        }
    }

    /** Handles retry calls based on call type */
    override fun onRetryCall(call: String, originalAttributes: ArrayList<Any>?) {
        when (call) {
            "GET_USER_INSTALLATIONS" -> onInstallationSaved()
            "REMOVE_USER_FROM_INSTALLATION" -> {
                // A retry runs only when the first attribute is a String, so ["u7"] calls
                // showInstallationName("u7") and anything else is ignored.
                if (originalAttributes != null && originalAttributes[0] is String) {
                    showInstallationName(originalAttributes[0] as String)
                }
            }
        }
    }
}
