package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import app.database.InstallationRepository
import app.installation.InstallationStatusApi2
import com.selranex.walia.data.model.InstallationStatus
import io.realm.Realm
import ui.installation.ContentView

/**
 * Presenter for the Installation Status screen
 * Extends BasePresenter with InstallationStatusApi2 interactor
 * Implements RetryCallback to handle retry logic
 */
class InstallationStatusPresenter2<V : ContentView, I : InstallationStatusApi2>(
    interactor: I
) : BasePresenter<V, I>(interactor), BasePresenter.RetryCallback {

    /**
     * Handles successful installation status check
     * Updates Realm database with new status and notifies the view
     * @param installationStatus Installation status response from API
     */
    private fun onInstallationStatusLoaded(installationStatus: InstallationStatus) {
        val realm = Realm.getDefaultInstance()
        // Only the status field is written, for the current installationId, before the view is
        // told.
        InstallationRepository(realm).setInstallationStatus(installationId, installationStatus.status)

        // The view is notified after the Realm write, so it sees the new status.
        view?.onLoaded()
        view?.showEmptyState()
    }

    /**
     * Handles installation status check error
     * Delegates to base presenter error handling with retry capability
     * @param throwable Error that occurred during the API call
     */
    private fun onInstallationStatusError(throwable: Throwable) {
        // No attributes are saved because a retry reads installationId from the presenter again.
        handleError(throwable, "CHECK_INSTALLATION_STATUS", this, null, null)
    }

    /** Performs installation status check */
    fun checkInstallationStatus() {
        // With no model, neither the loading call nor the request runs.
        model?.let { interactor ->
            view?.hideLoading()
            interactor.checkInstallationStatus(installationId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onInstallationStatusLoaded(it) }, { onInstallationStatusError(it) })
        }
    }

    /**
     * Handles retry calls based on call type
     * Retries installation status check
     */
    override fun onRetryCall(call: String, originalAttributes: ArrayList<Any>?) {
        // Other call types are ignored.
        when (call) {
            "CHECK_INSTALLATION_STATUS" -> checkInstallationStatus()
        }
    }
}
