package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import com.selranex.walia.data.model.Installation
import app.database.InstallationRepository
import app.installation.InstallationListingApi
import ui.installation.InstallationListView

/**
 * Presenter for the installation list
 * Handles loading, displaying and selecting installations
 * Implements CurrentInstallationContract and RetryCallback
 */
class InstallationsPresenter<V : InstallationListView, I : InstallationListingApi>(interactor: I) :
    BasePresenter<V, I>(interactor), CurrentInstallationContract<V, I>, BasePresenter.RetryCallback {

    /**
     * Handles successful installation loading
     * Updates Realm database and view with new data
     * @param installations List of installations from API
     */
    private fun onInstallationsLoaded(installations: ArrayList<Installation>) {
        // All stored data is deleted before the new list is saved, so installations missing from
        // the response do not remain; the order must stay.
        InstallationRepository().deleteAllInstallationData()
        InstallationRepository().saveInstallations(installations)

        view?.showInstallations(installations)
        view?.showEmptyState()
    }

    /**
     * Handles installation loading error
     * Delegates to base error handling
     * @param isLoading Current loading state
     * @param responseError Error that occurred
     */
    private fun onInstallationsError(isLoading: Boolean, responseError: Throwable) {
        // isLoading is kept as attribute 0. onRetryCall casts it without a type check, so it must
        // be a Boolean.
        handleError(responseError, "GET_USER_INSTALLATIONS", this, null, null, isLoading)
    }

    /**
     * Fetches installations, showing the loading state if requested
     * @param isLoading Whether to show loading state
     */
    override fun setInstallationLoaded(isLoading: Boolean) {
        // The loading call runs only when isLoading is true.
        if (isLoading) view?.hideLoading()
        model?.getInstallations()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ onInstallationsLoaded(it) }, { onInstallationsError(isLoading, it) })
    }

    /**
     * Returns an empty string when there is no model or the token is null.
     */
    override fun getCurrentInstallation(): String = model?.getCurrentInstallationId() ?: ""

    /**
     * Handles retry calls based on call type
     * Retries the installation request with its original loading flag
     * @param call Type of call to retry
     * @param originalAttributes Original call attributes
     */
    override fun onRetryCall(call: String, originalAttributes: ArrayList<Any>?) {
        when (call) {
            "GET_USER_INSTALLATIONS" -> {
                if (originalAttributes != null) {
                    setInstallationLoaded(originalAttributes[0] as Boolean)
                }
            }
        }
    }

    override fun setCurrentInstallation(userName: String?) {
        // A null userName is stored as an empty string.
        model?.setCurrentInstallationId(userName ?: "")
    }
}
