/*
 * Creates a virtual installation through the interactor and, on success, makes it the only stored
 * installation and switches to virtual connection mode. createVirtualInstallation sends the
 * request on an io thread and handles the reply on the main thread. On failure the original
 * VirtualInstallation is reported under CREATE_VIRTUAL_INSTALLATION, and onRetryCall sends that
 * same object again.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import app.database.InstallationRepository
import app.installation.VirtualInstallationApi2
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.VirtualInstallation
import io.realm.Realm
import ui.installation.NewInstallationView

class VirtualInstallationPresenter<V : NewInstallationView, I : VirtualInstallationApi2>(interactor: I) : BasePresenter<V, I>(interactor),
        VirtualInstallationContract<V, I>, BasePresenter.RetryCallback {
    override fun createVirtualInstallation(virtualInstallation: VirtualInstallation) {
        view?.hideLoading()
        model?.let {
            it.createVirtualInstallation(virtualInstallation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ installation: Installation ->
                        onVirtualInstallationCreated(it, this, installation)
                    }) { throwable: Throwable ->
                        onVirtualInstallationError(this, virtualInstallation, throwable)
                    }
        }
    }

    /**
     * Order matters: stored installations are cleared before the new one is written, so the clear
     * cannot remove it. The connection mode is set on the interactor that made the request before
     * the view gets the installation.
     */
    private fun onVirtualInstallationCreated(interactor: VirtualInstallationApi2, presenter: VirtualInstallationPresenter<*, *>, installation: Installation) {
        InstallationRepository().clearAll()
        Realm.getDefaultInstance().executeTransaction { realm: Realm? -> saveInstallation(installation, realm!!) }
        interactor.connectionMode = AppConnectionMode.VIRTUAL
        presenter.view?.showInstallation(installation)
    }

    /**
     * copyToRealmOrUpdate inserts the installation or overwrites the stored object with the same
     * primary key, and it must run inside the transaction the caller opens.
     */
    private fun saveInstallation(installation: Installation, realm: Realm) {
        realm.copyToRealmOrUpdate(installation)
    }

    private fun onVirtualInstallationError(presenter: VirtualInstallationPresenter<*, *>, virtualInstallation: VirtualInstallation, throwable: Throwable) {
        presenter.handleError(throwable, "CREATE_VIRTUAL_INSTALLATION", presenter, null, null, virtualInstallation)
    }

    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when (call) {
            "CREATE_VIRTUAL_INSTALLATION" -> {
                // Retries only when the first parameter is a VirtualInstallation; any other shape
                // or call name is ignored.
                if (params != null && params[0] is VirtualInstallation) {
                    createVirtualInstallation(params[0] as VirtualInstallation)
                }
            }
        }
    }
}
