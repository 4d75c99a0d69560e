package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem
import app.installation.SecurityLevelApi
import com.selranex.walia.data.model.SecurityLevelModel
import com.selranex.walia.data.network.error.OnErrorNavigation
import ui.installation.InclusionSecurityView

/**
 * Presenter for the Inclusion Security screen
 * Handles fetching and updating inclusion security levels
 */
class InclusionSecurityPresenter<V : InclusionSecurityView, I : SecurityLevelApi>(
    interactor: I
) : BasePresenter<V, I>(interactor), SecurityLevelContract<V, I>, BasePresenter.RetryCallback {

    /**
     * Handles successful security level fetch response
     * Updates view with security items
     */
    private fun onInclusionSecurityLoaded(apiInclusionArrayList: ArrayList<ApiInclusionSecurityItem>) {
        view?.showEmptyState()
        view?.showSecurityItems(apiInclusionArrayList)
    }

    /**
     * Handles security level fetch error
     * Delegates to the base error handling, navigating back
     */
    private fun onInclusionSecurityError(technology: String, throwable: Throwable) {
        // A failed fetch navigates back. technology is kept as attribute 0 so a retry can repeat
        // the same fetch.
        handleError(
            throwable,
            "GET_INCLUSION_SECURITY",
            this,
            null,
            OnErrorNavigation.BACK,
            technology
        )
    }

    /** Handles successful security level update response */
    private fun onInclusionSecurityUpdated(response: Any) {
        // A successful update resets the view and hides the items.
        view?.showEmptyState()
        view?.hideSecurityItems()
    }

    /**
     * Handles security level update error
     * Delegates to the base error handling with the original arguments for retry
     */
    private fun onUpdateInclusionSecurityError(
        technology: String,
        inclusionSecurityLevelsArrayList: ArrayList<SecurityLevelModel>,
        throwable: Throwable
    ) {
        // technology and the list are kept as attributes 0 and 1, matching the type checks in
        // onRetryCall.
        handleError(
            throwable,
            "UPDATE_INCLUSION_SECURITY",
            this,
            null,
            null,
            technology,
            inclusionSecurityLevelsArrayList
        )
    }

    /** Fetches security levels for the given technology */
    override fun showSecurityLevel(technology: String) {
        view?.hideLoading()
        // With no model, only the outer loading call runs and nothing is requested.
        model?.let { interactor ->
            view?.hideLoading()
            interactor.getInclusionSecurityItems(technology)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onInclusionSecurityLoaded(it) }, { onInclusionSecurityError(technology, it) })
        }
    }

    /** Sets security levels for the given technology */
    override fun showSecurityLevels(technology: String, inclusionSecurityLevelsArrayList: ArrayList<SecurityLevelModel>) {
        view?.hideLoading()
        model?.let { interactor ->
            view?.hideLoading()
            interactor.setSecurityLevels(technology, inclusionSecurityLevelsArrayList)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onInclusionSecurityUpdated(it) }, { onUpdateInclusionSecurityError(technology, inclusionSecurityLevelsArrayList, it) })
        }
    }

    /**
     * Replays a failed call from its saved attributes. A call with missing or wrongly typed
     * attributes is dropped without error.
     */
    override fun onRetryCall(call: String, originalAttributes: ArrayList<Any>?) {
        when (call) {
            "GET_INCLUSION_SECURITY" -> {
                if (originalAttributes != null && originalAttributes[0] is String) {
                    showSecurityLevel(originalAttributes[0] as String)
                }
            }

            "UPDATE_INCLUSION_SECURITY" -> {
                // The ArrayList check covers only the container. Element types are erased at
                // runtime, so the cast to ArrayList<SecurityLevelModel> is unchecked.
                if (originalAttributes != null && originalAttributes[0] is String && originalAttributes[1] is ArrayList<*>) {
                    showSecurityLevels(
                        originalAttributes[0] as String,
                        originalAttributes[1] as ArrayList<SecurityLevelModel>
                    )
                }
            }
        }
    }
}
