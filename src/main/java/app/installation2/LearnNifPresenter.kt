/*
 * Drives two independent requests to the interactor, each started on an io thread and answered on
 * the main thread. startHealthCheck reads pendingInstallations and startLearnMode reads
 * allPendingInstallations; on success either one only shows the empty state and ignores the Unit
 * response. Failures go to handleError with OnErrorNavigation.BACK under SEND_NIF or LEARN.
 * onRetryCall maps each key back to the method that issued it, so a retry repeats that request.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import app.installation.InstallationListApi
import com.selranex.walia.data.network.error.OnErrorNavigation
import ui.installation.ConfirmView

class LearnNifPresenter<V : ConfirmView, I : InstallationListApi>(interactor: I) : BasePresenter<V, I>(interactor),
        HealthCheckContract<V, I>, BasePresenter.RetryCallback {
    override fun startHealthCheck() {
        view?.hideLoading()
        model?.let {
            view?.hideLoading()
            it.pendingInstallations
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: Unit? -> onSendNifSuccess(this, response) }) { t: Throwable -> onSendNifError(this, t) }
        }
    }

    private fun onSendNifSuccess(presenter: LearnNifPresenter<*, *>, response: Unit?) {
        presenter.view?.showEmptyState()
    }

    private fun onSendNifError(presenter: LearnNifPresenter<*, *>, t: Throwable) {
        presenter.handleError(t, "SEND_NIF", presenter, null, OnErrorNavigation.BACK)
    }

    override fun startLearnMode() {
        view?.hideLoading()
        model?.let {
            view?.hideLoading()
            it.allPendingInstallations
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: Unit? -> onLearnSuccess(this, response) }) { t: Throwable -> onLearnError(this, t) }
        }
    }

    private fun onLearnSuccess(presenter: LearnNifPresenter<*, *>, response: Unit?) {
        presenter.view?.showEmptyState()
    }

    private fun onLearnError(presenter: LearnNifPresenter<*, *>, t: Throwable) {
        presenter.handleError(t, "LEARN", presenter, null, OnErrorNavigation.BACK)
    }

    /**
     * Neither request takes parameters, so params is not read; names other than SEND_NIF and LEARN
     * fall through without effect.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when (call) {
            "SEND_NIF" -> {
                startHealthCheck()
            }
            "LEARN" -> {
                startLearnMode()
            }
        }
    }
}
