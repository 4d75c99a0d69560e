/*
 * Asks the model to clear the user data on an io thread and reports the result to the view on the
 * main thread. A 401 failure queues the call under DELETE_FIREBASE_TOKEN, with this presenter as
 * the callback and no targets, and onRetryCall maps that tag back to deleteFirebaseToken. Any
 * other failure shows the empty view.
 */
package app.presenter

import account.UserSessionSource
import app.account.ScreenViewR
import presenters.BasePresenter
import com.selranex.walia.data.network.RetrofitUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FirebaseTokenPresenter<V : ScreenViewR, I : UserSessionSource>(interactor: I) : BasePresenter<V, I>(interactor), InfoPresenter<V, I>, BasePresenter.RetryCallback {

    override fun onRetryCall(call: String, targets: java.util.ArrayList<Any>?) {
        when (call) {
            "DELETE_FIREBASE_TOKEN" ->
                deleteFirebaseToken()
        }
    }

    override fun deleteFirebaseToken() {
        view?.hideLoading()
        model?.clearUserData()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onDeleteTokenSuccess(this) })
                { e -> onDeleteTokenError(this, e) }
    }

    // -----------------------------------------------------------------------------------
    // Private methods
    // -----------------------------------------------------------------------------------
    private fun onDeleteTokenSuccess(presenter: FirebaseTokenPresenter<V, I>) {
        presenter.view?.showEmptyState()
        presenter.view?.showEmpty()
    }

    private fun onDeleteTokenError(presenter: FirebaseTokenPresenter<V, I>, t: Throwable) {
        // 401: queue the call to be retried
        if (RetrofitUtil.retrofitErrorCode(t) == 401) {
            // No targets are needed, since deleteFirebaseToken takes no arguments.
            presenter.addRetryCall("DELETE_FIREBASE_TOKEN", presenter, null)
        } else {
            presenter.view?.showEmpty()
        }
    }

}
