/*
 * Fetches an installation's status on an IO thread and handles the result on the main thread,
 * storing it in the local repository and showing it. The message is told whether the fetched
 * status differs from the stored one, so the stored value must be read before it is overwritten.
 * Failures go to handleError under the call name CHECK_INSTALLATION_STATUS, and a retry with that
 * name repeats the fetch.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.database.InstallationRepository
import app.installation.InstallationStatusApi2
import com.selranex.walia.data.model.InstallationStatus
import io.realm.Realm
import presenters.BasePresenter
import ui.installation.ErrorView2

internal class InstallationStatusPresenter<V : ErrorView2, I : InstallationStatusApi2>(interactor: I) : BasePresenter<V, I>(interactor), ActionContract<V, I>, BasePresenter.RetryCallback {

    override fun onActionDone() {
        val model = this.model ?: return
        view?.hideLoading()
        model.checkInstallationStatus(installationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ installationStatus -> onStatusLoaded(installationStatus) },
                        { throwable -> onStatusError(throwable) })
    }

    private fun onStatusLoaded(installationStatus: InstallationStatus) {
        val wasProcessing = (InstallationRepository(Realm.getDefaultInstance()).getInstallation(installationId).status != installationStatus.status)
        InstallationRepository(Realm.getDefaultInstance()).setInstallationStatus(installationId, installationStatus.status)
        view?.showMessage(installationStatus.status, wasProcessing)
        view?.showEmptyState()
    }

    private fun onStatusError(throwable: Throwable) {
        handleError(throwable, "CHECK_INSTALLATION_STATUS", this, null, null)
    }

    override fun onRetryCall(call: String, list: ArrayList<Any>?) {
        // Other call names are ignored.
        if (call == "CHECK_INSTALLATION_STATUS") {
            onActionDone()
        }
    }
}
