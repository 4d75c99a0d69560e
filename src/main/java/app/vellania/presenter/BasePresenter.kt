/*
 * Turns failed RxJava calls into recovery steps and keeps the local Realm copies of installations,
 * devices and experiences up to date. Subclasses send each error to handleError with a call name,
 * themselves as ErrorCallback, and the call's arguments. handleError chooses by exception type, or
 * by the parsed status and origin, between a LAN installation reload, a token refresh, a check of
 * the user's installations, a reset to the installation list, or an error on the view. Calls
 * waiting for a token sit in one list shared by every presenter, and a successful refresh replays
 * each of them through its own listener.
 */
package app.vellania.presenter

import app.database.InstallationRepository
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.ApiCall
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.RetrofitUtil
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.CustomException
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.error.RetryListener
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceBaseView
import io.reactivex.Single
import device.ApiInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The interactor may be null, and each use of it is guarded. Without one, no request is sent and
 * getTitle returns an empty string.
 */
abstract class BasePresenter<V : DeviceBaseView, I : ApiInteractor>(protected val interactor: I?) : DevicePresenter<V, I> {
    /**
     * The current installation id serves as the title and as the key for the installation lookups
     * and device or experience writes below.
     */
    override fun getTitle(): String = if (interactor != null) interactor!!.getCurrentInstallationId() ?: "" else ""
    override fun getConnectionMode(): AppConnectionMode? = if (interactor != null) interactor!!.getConnectionMode() else null
    private var attachedView: V? = null
    open val view: V?
        get() = attachedView
    /**
     * Per instance, set while fetchInstallation is running. A parsed API error that arrives
     * meanwhile ends the refresh in handleError instead of being handled by its status.
     */
    private var tokenRefreshing = false
    /**
     * Limits LAN mode to one installation reload per run of network failures. It is cleared only
     * when a reload succeeds, so a second network error before then shows an error instead.
     */
    private var lanRetried = false
    override fun attachView(view: V?) {
        attachedView = view
    }

    /**
     * Drops the credentials, sets the installation id to an empty string and stores an empty
     * Installation; handleError calls this before sending the view to the installation list.
     */
    private fun resetInstallation() {
        if (interactor != null) {
            interactor!!.clearCredentials()
        }
        setUserId("")
        updateInstallation(Installation())
    }

    private fun setUserId(userId: String?) {
        if (interactor != null) {
            interactor!!.setCurrentInstallationId(if (userId == null) "" else userId)
        }
    }

    private fun updateInstallation(installation: Installation?) {
        if (interactor != null) {
            interactor!!.setCurrentInstallation(if (installation != null) installation else Installation())
        }
    }

    /**
     * Reloads and saves the current installation, then clears both flags and replays the queued
     * calls; when call is given, errorCallback also retries that call with args. A failure is
     * reported as GET_USER_INSTALLATION with no callback, so it is never retried through
     * onRetryCall.
     */
    private fun fetchInstallation(call: String? = null, errorCallback: ErrorCallback? = null, args: ArrayList<Any>? = null) {
        tokenRefreshing = true
        if (interactor != null) {
            interactor!!.getInstallation(getTitle())
                     .flatMap { installation -> saveInstallationLocally(installation) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        tokenRefreshing = false
                        lanRetried = false
                        retryPendingCalls()
                        if (call != null) errorCallback?.onRetryCall(call, args)
                    }) { throwable -> handleError(throwable, "GET_USER_INSTALLATION", null, null, false) }
        }
    }

    /**
     * Runs inside flatMap, so the Realm write happens on the io thread chosen by subscribeOn. use
     * closes the instance, and the original object, not the managed copy, continues down the
     * chain.
     */
    private fun saveInstallationLocally(installation: Installation): Single<Installation> {
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                persistInstallation(installation, realm)
            }
        }
        return Single.just(installation)
    }

    private fun persistInstallation(installation: Installation, realm: Realm) {
        realm.copyToRealmOrUpdate(installation)
    }

    /**
     * Handles a cloud 403 by checking that the user can still see the current installation. The
     * whole list is saved, then searched for an id equal to getTitle(). If nothing matches,
     * including when the list is empty, an unauthorized error sends the view to the installation
     * list and the installation is reset.
     */
    private fun fetchUserInstallations() {
        if (interactor != null) {
            interactor!!.getUserInstallations()
                    .flatMap { installationList -> saveInstallationsLocally(installationList) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ installationList ->
                        var installationFound = false
                        for (i in installationList.indices) {
                            val installation = installationList[i]
                            if (installation.id == getTitle()) {
                                installationFound = true
                            }
                        }
                        if (!installationFound) {
                            if (view != null) {
                                view!!.showError(null, R.string.message_title_error_unauthorized, R.string.message_detail_error_unauthorized, OnErrorNavigation.INSTALLATIONS)
                            }
                            resetInstallation()
                        }
                    }) { throwable -> handleError(throwable, "GET_USER_INSTALLATIONS", null, null) }
        }
    }

    private fun saveInstallationsLocally(installationList: ArrayList<Installation>): Single<ArrayList<Installation>> {
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                persistInstallations(installationList, realm)
            }
        }
        return Single.just(installationList)
    }

    private fun persistInstallations(installationList: ArrayList<Installation>, realm: Realm) {
        realm.copyToRealmOrUpdate(installationList)
    }

    /**
     * Replays every queued call through its listener, skipping entries without one, then empties
     * the shared list.
     */
    private fun retryPendingCalls() {
        for (apiCall in pendingCalls) {
            if (apiCall.retryListener == null) {
                continue
            }
            apiCall.retryListener?.onRetryCall(apiCall.call, apiCall.args)
        }
        pendingCalls.clear()
    }

    /**
     * Maps a failed call to its recovery: token refresh, installation reload or an error message.
     */
    open fun handleError(throwable: Throwable, call: String, errorCallback: ErrorCallback?, apiErrorHandler: ApiErrorHandler?, vararg args: Any?) {
        // Null arguments are dropped, so the arguments after one move down an index. Subclasses
        // read args by position.
        val argList = ArrayList<Any>()
        for (arg in args) {
            if (arg == null) continue
            argList.add(arg)
        }
        if (throwable is UnknownHostException || throwable is ConnectException || throwable is SocketTimeoutException || throwable is CustomException) {
            // In LAN mode, the first such failure triggers one installation reload instead of a
            // message; onCallFailed still runs at the end.
            if (interactor != null && interactor!!.getConnectionMode() === AppConnectionMode.LAN && !lanRetried) {
                lanRetried = true
                fetchInstallation()
            } else {
                // UnknownHostException gives no_network_available, SocketTimeoutException or
                // ConnectException give the timeout text, and CustomException keeps
                // general_error_unknown.
                var message = if (throwable is UnknownHostException) R.string.no_network_available else R.string.general_error_unknown
                if (throwable is SocketTimeoutException || throwable is ConnectException) {
                    message = R.string.message_detail_error_request_timeout
                }
                if (view != null) {
                    view!!.showError(
                        ApiErrorResponse("internal", null, null, null, null, null, throwable.message),
                        R.string.message_title_error,
                        message
                    )
                }
            }
        } else {
            // Every branch for a correctly parsed error returns before the shared onCallFailed at
            // the end. So among these, only the 500 branch and the default branch report the
            // failure to errorCallback.
            val apiErrorResponse = RetrofitUtil.parseApiError(throwable)
            if (apiErrorResponse.isCorrectParsed) {
                if (tokenRefreshing) {
                    tokenRefreshing = false
                    pendingCalls.clear()
                    if (view != null) {
                        view!!.showMessage(apiErrorResponse.title, apiErrorResponse.detail)
                    }
                    return
                }
                val statusCode = apiErrorResponse.status
                // On 401, a cloud origin queues the call for a token refresh and replay. A gateway
                // origin in LAN reloads the installation and retries the call. APNS,
                // gatewayByCloud and unknown reset the installation and navigate. Other origins or
                // modes do nothing.
                if (statusCode == 401) {
                    when (apiErrorResponse.origin) {
                        "cloud" -> queueRetryCall(call, errorCallback, argList)
                        "gateway" -> {
                            if (interactor?.getConnectionMode() === AppConnectionMode.LAN) {
                                fetchInstallation(call, errorCallback, argList)
                            } else if (interactor?.getConnectionMode() === AppConnectionMode.APNS) {
                                resetInstallation()
                                view?.showError(apiErrorResponse, null, null, OnErrorNavigation.INSTALLATIONS)
                            }
                        }
                        "gatewayByCloud", "unknown" -> {
                            resetInstallation()
                            view?.showError(apiErrorResponse, null, null, OnErrorNavigation.INSTALLATIONS)
                        }
                    }
                } else if (statusCode == 403) {
                    // On 403, a cloud origin checks the user's installations. A gateway in APNS
                    // and an unknown origin also reset the installation, while a gateway in LAN
                    // and gatewayByCloud only navigate.
                    when (apiErrorResponse.origin) {
                        "cloud" -> fetchUserInstallations()
                        "gateway" -> {
                            if (interactor?.getConnectionMode() === AppConnectionMode.LAN) {
                                view?.showError(apiErrorResponse, null, null, OnErrorNavigation.INSTALLATIONS)
                            } else if (interactor?.getConnectionMode() === AppConnectionMode.APNS) {
                                resetInstallation()
                                view?.showError(apiErrorResponse, null, null, OnErrorNavigation.INSTALLATIONS)
                            }
                        }
                        "unknown" -> {
                            resetInstallation()
                            view?.showError(apiErrorResponse, null, null, OnErrorNavigation.INSTALLATIONS)
                        }
                        "gatewayByCloud" -> view?.showError(apiErrorResponse, null, null, OnErrorNavigation.INSTALLATIONS)
                    }
                } else if (statusCode == 550) {
                    when (apiErrorResponse.origin) {
                        "cloud" -> {
                            resetInstallation()
                            view?.showError(apiErrorResponse, null, null, OnErrorNavigation.INSTALLATIONS)
                        }
                        "gatewayByCloud", "unknown", "gateway" -> view?.showError(apiErrorResponse)
                    }
                } else if (statusCode == 445) {
                    // Matches 550, except that any non-cloud origin, including unlisted ones, only
                    // shows the error.
                    if (apiErrorResponse.origin != "cloud") {
                        view?.showError(apiErrorResponse)
                    } else {
                        resetInstallation()
                        view?.showError(apiErrorResponse, null, null, OnErrorNavigation.INSTALLATIONS)
                    }
                } else if (statusCode == 500) {
                    // The failure is still reported so that subclasses can restore their view.
                    view?.showError(apiErrorResponse, R.string.message_title_error, R.string.general_error_unknown)
                    if (errorCallback != null) {
                        errorCallback.onCallFailed(call, argList)
                    }
                } else if (statusCode == 502) {
                    view?.showError(apiErrorResponse)
                } else {
                    // Any other status reports the failure first, and an ApiErrorHandler then
                    // fully replaces the view error. Example: a 404 with a handler calls
                    // onCallFailed and onApiError and shows nothing.
                    if (errorCallback != null) {
                        errorCallback.onCallFailed(call, argList)
                    }
                    if (apiErrorHandler != null) {
                        apiErrorHandler.onApiError(apiErrorResponse)
                        return
                    }
                    view?.showError(apiErrorResponse)
                }
                return
            } else {
                if (view != null) {
                    view!!.showError(apiErrorResponse, R.string.message_title_error, R.string.general_error_unknown)
                }
            }
        }
        if (errorCallback != null) {
            errorCallback.onCallFailed(call, argList)
        }
    }

    /**
     * Only the first queued call requests a token; calls queued while that request runs just wait.
     * Example: two presenters each get a cloud 401, the first starts requestToken, the second is
     * only added, and one success replays both.
     */
    fun queueRetryCall(call: String, errorCallback: ErrorCallback?, args: ArrayList<Any>?) {
        pendingCalls.add(ApiCall(call, errorCallback, args))
        if (pendingCalls.size == 1) {
            if (interactor != null) {
                interactor!!.requestToken(call)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ tokenResponse ->
                            tokenRefreshing = false
                            interactor!!.setAccessToken(tokenResponse.accessToken)
                            interactor!!.setRefreshToken(tokenResponse.refreshToken)
                            retryPendingCalls()
                        }) { throwable ->
                            if (interactor != null) {
                                // A failed refresh ends the session, reports that failure without
                                // a callback, and drops every waiting call unretried.
                                interactor!!.clearSession()
                            }
                            if (view != null) {
                                view!!.showMessage(null, null)
                            }
                            handleError(throwable, "GET_REFRESH_TOKEN", null, null)
                            pendingCalls.clear()
                        }
            }
        }
    }

    /**
     * Stores the returned device under the current installation, skipping devices with an empty
     * id.
     */
    protected fun saveDevice(apiDevice: ApiDevice) {
        if (apiDevice.id.length > 0) {
            val realm = Realm.getDefaultInstance()
            val installationRepository = InstallationRepository(realm)
            installationRepository.updateDevice(getTitle(), apiDevice)
        }
    }

    /**
     * Only positive experience ids are stored; 0 or a negative id is ignored.
     */
    protected fun saveExperience(apiExperience: ApiExperience) {
        if (apiExperience.id > 0) {
            val realm = Realm.getDefaultInstance()
            val installationRepository = InstallationRepository(realm)
            installationRepository.updateExperience(getTitle(), apiExperience)
        }
    }

    /**
     * Subclasses implement this: onCallFailed restores the view after a final failure, and
     * onRetryCall replays a call by its name with the same argument list.
     */
    interface ErrorCallback : RetryListener {
        fun onCallFailed(call: String, args: ArrayList<Any>?)
    }

    /**
     * Consulted only for statuses that handleError has no branch for.
     */
    interface ApiErrorHandler {
        fun onApiError(apiErrorResponse: ApiErrorResponse)
    }

    companion object {
        // Calls waiting for a new access token, shared by all presenters
        private val pendingCalls: ArrayList<ApiCall> = ArrayList()
    }
}
