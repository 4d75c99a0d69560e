package app.installation2

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import app.installation.InstallationCreateApi
import com.selranex.walia.data.model.Installation
import io.realm.Realm
import ui.installation.LoadingView

/**
 * Presenter for the Notifications screen
 * Implements ProductListContract for saving notification preferences
 * Extends BasePresenter with InstallationCreateApi interactor
 */
class NotificationsPresenter<V : LoadingView, I : InstallationCreateApi>(
    interactor: I
) : BasePresenter<V, I>(interactor), ProductListContract<V, I>, BasePresenter.RetryCallback {

    /**
     * Handles successful installation save
     * Saves installation to Realm and updates the view
     */
    private fun onInstallationSaved(installation: Installation) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            // Realm writes must run inside a transaction. copyToRealmOrUpdate replaces an object
            // with the same primary key rather than adding a duplicate.
            saveInstallation(installation, it)
        }

        Single.just(installation)

        view?.showEmptyState()
        view?.showLoading()
    }

    /** Saves installation data to Realm database */
    private fun saveInstallation(installation: Installation, realm: Realm) {
        realm.copyToRealmOrUpdate(installation)
    }

    /**
     * Handles installation save error
     * Delegates to the base error handling with the original lists for retry
     */
    private fun onNotificationsError(cam: ArrayList<String>?, pir: ArrayList<String>?, rem: ArrayList<String>?, throwable: Throwable) {
        // cam, pir and rem are stored as attributes 0, 1 and 2; onRetryCall reads them back by
        // those indexes, so the order must match.
        handleError(throwable, "SET_NOTIFICATIONS", this, null, null, cam, pir, rem)
    }

    /**
     * Sends the notification settings and stores the returned installation
     * @param cam List of camera notifications
     * @param pir List of PIR notifications
     * @param rem List of remote control notifications
     */
    override fun showProducts(cam: ArrayList<String>?, pir: ArrayList<String>?, rem: ArrayList<String>?) {
        view?.hideLoading()
        // With no model, only the loading call runs.
        model?.let { interactor ->
            interactor.createInstallation(cam, pir, rem)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onInstallationSaved(it) }, { onNotificationsError(cam, pir, rem, it) })
        }
    }

    /**
     * Handles retry calls based on call type
     * Retries saving notification settings with original parameters
     */
    override fun onRetryCall(call: String, originalAttributes: ArrayList<Any>?) {
        when (call) {
            "SET_NOTIFICATIONS" -> {
                if (originalAttributes != null) {
                    // The casts are unchecked. A null list stays null because the parameters are
                    // nullable.
                    showProducts(
                        originalAttributes[0] as ArrayList<String>?,
                        originalAttributes[1] as ArrayList<String>?,
                        originalAttributes[2] as ArrayList<String>?
                    )
                }
            }
        }
    }

}
