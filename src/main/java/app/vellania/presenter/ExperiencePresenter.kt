/*
 * Sends experience changes through the interactor: an integer value activates an experience, and a
 * boolean enables or disables one, with the returned experience saved locally. Each error goes to
 * handleError with this presenter as ErrorCallback, plus a handler that only logs 409. Because
 * handleError uses that handler for every status it has no branch for, those failures show no view
 * error. onCallFailed still reverts the view, hiding the details or resetting the switch.
 * onRetryCall replays either call from its stored id and value.
 */
package app.vellania.presenter

import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.ui.devicesexperiencescomponent.view.ToggleDeviceView
import device.ExperienceInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import io.reactivex.schedulers.Schedulers

class ExperiencePresenter<V : ToggleDeviceView, I : ExperienceInteractor>(interactor: I) : BasePresenter<V, I>(interactor), SwitchPresenter<V, I>, AnkoLogger {
    override fun onCallFailed(call: String, args: ArrayList<Any>?) {
        // Runs after a final activation failure, such as a 500 or an unlisted status.
        if ("ACTIVATE_EXPERIENCE" == call) {
            if (view != null) {
                view!!.hideDetails()
            }
        } else if ("ENABLE_EXPERIENCE" == call) {
            if (args != null) {
                if (args[1] is Boolean) {
                    if (view != null) {
                        // args[1] is the requested on value, passed to handleError after
                        // experienceId. The view is set back to its opposite after a failure.
                        view!!.setEnabledState(!(args[1] as Boolean))
                    }
                }
            }
        }
    }

    /**
     * Example: activating "e1" with 3 fails with a cloud 401. The call is queued, and after the
     * token refresh onRetryCall receives ["e1", 3] and calls this again.
     */
    override fun updateIntValue(experienceId: String, value: Int) {
        if (interactor != null) {
            interactor!!.activateExperience(experienceId, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ experienceActivated ->
                    if (view != null) {
                        view!!.showDetails()
                    }
                }) { throwable ->
                    handleError(throwable, "ACTIVATE_EXPERIENCE", this@ExperiencePresenter, object : ApiErrorHandler {
                        override fun onApiError(apiErrorResponse: ApiErrorResponse) {
                            val statusCode = apiErrorResponse.status
                            // Reached only for statuses that handleError has no branch for. A 409
                            // is logged and any other such status is dropped silently, with
                            // onCallFailed already run before this.
                            if (statusCode != null && statusCode == 409) {
                                info { "ignore error response for 409 code" }
                            }
                        }
                    }, experienceId, value)
                }
        }
    }

    override fun updateBooleanValue(experienceId: String, on: Boolean) {
        if (interactor != null) {
            interactor!!.enableExperience(experienceId, on)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ apiExperience ->
                    saveExperience(apiExperience)
                    if (view != null) {
                        view!!.setChecked(on)
                    }
                }) { throwable ->
                    handleError(throwable, "ENABLE_EXPERIENCE", this@ExperiencePresenter, object : ApiErrorHandler {
                        override fun onApiError(apiErrorResponse: ApiErrorResponse) {
                            val statusCode = apiErrorResponse.status
                            if (statusCode != null && statusCode == 409) {
                                info { "ignore error response for 409 code" }
                            }
                        }
                    }, experienceId, on)
                }
        }
    }

    /**
     * Each call is replayed with the same id and value it failed with. A list whose types don't
     * match is ignored, so nothing is retried.
     */
    override fun onRetryCall(call: String, args: ArrayList<Any>?) {
        if ("ACTIVATE_EXPERIENCE" == call) {
            if (args != null) {
                if (args[0] is String && args[1] is Int) {
                    updateIntValue(args[0] as String, (args[1] as Int))
                }
            }
        } else if ("ENABLE_EXPERIENCE" == call) {
            if (args != null) {
                if (args[0] is String && args[1] is Boolean) {
                    updateBooleanValue(args[0] as String, (args[1] as Boolean))
                }
            }
        }
    }
}
