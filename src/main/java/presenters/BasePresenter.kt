/*
 * Supplies presenters that drive an ErrorView with shared session accessors and network error
 * handling. Getters and setters pass through to the SessionStore model and fall back to empty
 * strings or null once the model is detached. Failed calls go to handleError, which sorts the
 * throwable and the parsed API status and origin. It then shows an error, resets the installation,
 * reloads it, or queues the call for a token refresh. Queued calls live in a list shared by all
 * presenters: the first entry starts the refresh, success replays every entry through its
 * RetryCallback, and failure drops them.
 */
package presenters

import android.content.Context
import app.database.InstallationRepository
import app.elements.group.GroupBuilder
import app.elements.group.GroupingType
import app.installation3.SessionStore
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.model.ApiCall
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationConfigProcessDataModel
import com.selranex.walia.data.model.InstallationInfoUpdated
import com.selranex.walia.data.network.RetrofitUtil
import com.selranex.walia.data.network.auth.ApiTokenResponse
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.CustomException
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.error.RetryListener
import com.selranex.walia.ui.base.view.ErrorView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BasePresenter<V : ErrorView, I : SessionStore>(model: I): app.connection.ErrorHandler<V, I>, AnkoLogger {
    companion object {
        // Calls waiting for a token refresh, shared by all presenters
        private val pendingCalls = ArrayList<ApiCall>()
    }

    /**
     * Set to true only in addRetryCall when a token request starts. It is cleared on refresh
     * success or failure, after an installation loads, and in handleError when a parsed error
     * arrives while it is set.
     */
    private var isRefreshingToken = false
    /**
     * Allows only one LAN fallback reload in handleError per run of failures, and only
     * onInstallationLoaded sets it back to false.
     */
    private var lanFallbackTried = false
    var view: V? = null
        private set

    protected var model: I? = model
        private set

    override fun getInstallationId(): String = model?.currentInstallationId ?: ""
    override fun getCurrentInstallation3(): Installation? = model?.currentInstallation
    /**
     * A null argument is stored as a fresh Installation(), so this setter never writes null into
     * the store.
     */
    override fun setInstallation(installation: Installation?) {
        model?.currentInstallation = installation ?: Installation()
    }

    override fun getCurrentInstallationIcon(): String? {
        return model?.currentInstallationIcon
    }

    override fun setCurrentInstallationIcon(installationIcon: String) {
        model?.currentInstallationIcon = installationIcon
    }

    override fun getUsername(): String? {
        return model?.username ?: ""
    }

    override fun setUsername(username: String) {
        model?.username = username
    }

    override fun getPassword(): String? {
        return model?.password ?: ""
    }

    override fun setPassword(password: String) {
        model?.password = password
    }

    override fun getPreferredLanguage(): String? {
        return model?.preferredLanguage ?: ""
    }

    fun changeLanguage(lang: String) {
        model?.preferredLanguage = lang
    }

    override fun getUserId(): String? = model?.userIdLogged ?: ""

    override fun getLoggedUsername(): String? = model?.usernameLogged ?: ""

    override fun getConnectionMode(): AppConnectionMode? = model?.connectionMode


    /**
     * The argument is stored as the current installation id, and null becomes an empty string,
     * which is also how resetInstallation clears it.
     */
    override fun setCurrentInstallation(currentInstallationName: String?) {
        model?.currentInstallationId = currentInstallationName ?: ""
    }

    override fun getUserScaleForMagnitude(magnitudeId: MagnitudeId): String = model?.getUserScaleForMagnitude(magnitudeId) ?: ""

    fun setScaleForMagnitude(magnitudeId: MagnitudeId, scaleId: ScaleId) {
        model?.setUserScaleForMagnitude(magnitudeId, scaleId)
    }

    /**
     * The grouping type id may be null when no model is attached or none is stored, and it is
     * passed to GroupBuilder as it is.
     */
    override fun getCurrentGroupingTypeName(context: Context): String = GroupBuilder.labelFor(context, getCurrentGroupingTypeId())

    override fun getCurrentGroupingTypeId(): GroupingType? =  model?.currentGroupingTypeId

    override fun setCurrentGroupingTypeId(groupingType: GroupingType) {
        model?.currentGroupingTypeId = groupingType
    }

    override fun setCurrentInstallationLanIp(lanIp: String) {
        model?.setCurrentInstallationLanIp(lanIp)
    }


    /**
     * Clears the whole session and hides progress, which the token refresh paths rely on to leave
     * the user logged out.
     */
    override fun clearData() {
        model?.clearSession()
        view?.hideProgress()
    }

    /**
     * Drops credentials, empties the current installation id and replaces the installation with a
     * blank one. The error paths use it whenever access to the current installation is lost.
     */
    override fun resetInstallation() {
        model?.clearCredentials()
        setCurrentInstallation("")
        setInstallation(Installation())
    }

    override fun attachView(view: V) {
        this.view = view
    }

    /**
     * After this, the network methods here start nothing, because their chains begin with model?.
     */
    override fun detachModel() {
        model = null
    }

    override fun detachView() {
        view = null
    }

    override fun hasView(): Boolean = view != null

    /**
     * The new tokens are stored before the queue is replayed, so the retried calls run with the
     * refreshed access token.
     */
    private fun onTokenRefreshed(session: I, apiResponse: ApiTokenResponse) {
        isRefreshingToken = false
        session.accessToken = apiResponse.accessToken
        session.setRefreshToken(apiResponse.refreshToken)
        retryPendingCalls()
    }

    private fun onTokenRefreshError(throwable: Throwable) {
        // Network failures leave the session as it is. Any other failure clears
        // the session and goes through handleError as GET_REFRESH_TOKEN.
        if (throwable !is UnknownHostException && throwable !is SocketTimeoutException && throwable !is ConnectException) {
            clearData()
            handleError(throwable, "GET_REFRESH_TOKEN", null, null, null)
        }
        // In every case the queued calls are discarded without onRetryCall, so their callers are
        // not retried.
        isRefreshingToken = false
        pendingCalls.clear()
    }

    fun addRetryCall(call: String, retryListener: RetryCallback?, args: ArrayList<Any>?) {
        pendingCalls.add(ApiCall(call, retryListener, args))
        // Only the first pending call triggers a token refresh
        if (pendingCalls.size == 1) {
            model?.let { session ->
                isRefreshingToken = true
                // The token request runs on the io scheduler and its result is handled on the main
                // thread. For example, three cloud 401 errors in a row add three entries, only the
                // first starts requestToken, and one successful response retries all three.
                session.requestToken(call)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onTokenRefreshed(session, it) },
                        { onTokenRefreshError(it) }
                    )
            }
        }
    }

    /**
     * Resetting lanFallbackTried here lets a later network failure in LAN mode try one more
     * reload.
     */
    private fun onInstallationLoaded(installation: Installation) {
        updateConnectionMode(installation)
        isRefreshingToken = false
        lanFallbackTried = false
        retryPendingCalls()
    }

    private fun onInstallationError(throwable: Throwable) {
        handleError(throwable, "GET_USER_INSTALLATION", null, null, null)
    }

    /**
     * Fetches the current installation by id, writes it to Realm inside flatMap, then handles the
     * result on the main thread. A failure is reported to handleError as GET_USER_INSTALLATION.
     */
    fun reloadInstallation(call: String, retryCallback: RetryCallback?, args: ArrayList<Any>? = null) {
        model?.getInstallation(getInstallationId())
                ?.flatMap { installation ->
                    saveInstallationRx(installation)
                }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { installation ->
                        onInstallationLoaded(installation)
                        // This runs after the shared queue has been replayed, so the call that
                        // caused the reload is retried last. The LAN fallback passes a null
                        // callback, so nothing extra is retried there.
                        retryCallback?.onRetryCall(call, args)
                    },
                    { onInstallationError(it) }
                )
    }

    /**
     * The write happens when flatMap invokes this, so it runs on the io scheduler, and use closes
     * the Realm instance afterwards. The same object is passed on unchanged.
     */
    private fun saveInstallationRx(installation: Installation): Single<Installation> {
        Realm.getDefaultInstance().use { it.executeTransaction { realm -> realm.insertOrUpdate(installation) } }
        return Single.just(installation)
    }

    /**
     * The empty state is shown first in all cases. For example, with stored ids a and b and
     * current id c, no match is found, so the unauthorized error is shown and the installation is
     * reset. An empty list gives the same result.
     */
    private fun onInstallationsLoaded(installations: ArrayList<Installation>) {
        view?.showEmptyState()
        var currentInstallationFound = false
        for (installation in installations) {
            if (installation.id == getInstallationId()) {
                currentInstallationFound = true
                updateConnectionMode(installation)
            }
        }
        if (!currentInstallationFound) {
            view?.let {
                it.showError(
                    titleStringId = R.string.message_title_error_unauthorized,
                    detailStringId = R.string.message_detail_error_unauthorized,
                    onErrorNavigation = OnErrorNavigation.INSTALLATIONS
                )
            }
            resetInstallation()
        }
    }

    /**
     * The call name matters because the 403 cloud branch of handleError checks for it. That check
     * keeps a failing list load from starting another list load.
     */
    private fun onInstallationsError(responseError: Throwable) {
        handleError(responseError, "GET_USER_INSTALLATIONS", null, null, null)
    }

    /**
     * Fetches every installation of the user, stores them all in Realm, then checks that the
     * current one is still among them.
     */
    fun loadUserInstallations(call: String) {
        model?.getUserInstallations()
                ?.flatMap { saveInstallationsRx(it) }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { installations -> onInstallationsLoaded(installations) },
                        { onInstallationsError(it) }
                )
    }

    private fun saveInstallationsRx(installations: ArrayList<Installation>): Single<ArrayList<Installation>> {
        Realm.getDefaultInstance().use { it.executeTransaction { realm -> realm.insertOrUpdate(installations) } }
        return Single.just(installations)
    }

    protected fun saveDevice(apiDevice: ApiDevice) {

        // Devices with an empty id are skipped. The others are written under the current
        // installation id.
        if (apiDevice.id.isNotEmpty()) {
            val realm = Realm.getDefaultInstance()
            InstallationRepository(realm).updateDevice(getInstallationId(), apiDevice)
        }
    }

    protected fun saveExperience(apiExperience: ApiExperience) {
        val realm = Realm.getDefaultInstance()
        InstallationRepository(realm).updateExperience(getInstallationId(), apiExperience)
    }

    /**
     * Forces WAN for any status other than up or unknown, and never switches the mode back. For
     * example, a status of down sets WAN, while up leaves the current mode untouched.
     */
    private fun updateConnectionMode(installation: Installation) {
        if (installation.status != "up" && installation.status != "unknown") {
            model?.connectionMode = AppConnectionMode.WAN
        }
    }

    private fun logThrowable(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Serialises the installation part of the config to a JSON string and stores it with the
     * cleaned MAC, or an empty string when that is null. The time is in whole seconds, so 12345678
     * ms becomes 12345.
     */
    private fun sendInstallationInfo(installation: Installation, installationConfig: InstallationConfigProcessDataModel) {
        val config = installationConfig.installation
        val elementType = Gson().toJsonTree(config as LinkedTreeMap<*, *>).asJsonObject
        val mac = installation.cleanMac ?: ""
        val time = System.currentTimeMillis() / 1000
        val update = elementType.toString()
        InstallationRepository().saveInfoUpdated(InstallationInfoUpdated(mac, time, update))

    }

    /**
     * Each entry gets onRetryCall with the call name and the non-null args it was queued with, and
     * entries without a listener are simply dropped when the list is cleared.
     */
    private fun retryPendingCalls() {
        pendingCalls.forEach {
            info { "Retry call: " + it.call }
            it.retryListener?.onRetryCall(it.call, it.args)
        }
        pendingCalls.clear()
    }

    fun onInstallationElementsChanged() {
        val installation = InstallationRepository().getInstallation(getInstallationId())
        info { "On installation elements changed" }
        // The config is only fetched when the stored installation is in aps mode and the app is
        // connected in APS mode. Errors are only printed.
        if (installation.mode == "aps" && this.getConnectionMode() == AppConnectionMode.APS) {
            model?.getInstallationConfig()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { sendInstallationInfo(installation, it) },
                    { logThrowable(it) }
                )
        }
    }

    override fun handleError(throwable: Throwable, call: String, retryListener: RetryCallback?, errorHandler: ErrorHandler?, onErrorNavigation: OnErrorNavigation?, vararg args: Any?) {
        // Null varargs are dropped, so for args (5, null, "x") the queued or retried call receives
        // [5, "x"].
        val tmpArgs = ArrayList<Any>()
        for (arg in args) {
            arg?.let { tmpArgs.add(it) }
        }
        // Transport failures and CustomException are handled here without parsing a response body,
        // and this branch always returns.
        if (throwable is UnknownHostException
            || throwable is ConnectException || throwable is SocketTimeoutException
                || throwable is CustomException) {
            view?.showEmptyState()
            val currentMode = model?.connectionMode
            // The first such failure in LAN mode starts one installation reload, which may switch
            // the mode to WAN. The error below is still shown.
            if (currentMode == AppConnectionMode.LAN && !lanFallbackTried) {
                lanFallbackTried = true
                reloadInstallation(call, null)
            }
            // Timeout and refused connections map to the timeout text, unknown host to no network,
            // and CustomException to the generic unknown text.
            val message = if (throwable is SocketTimeoutException || throwable is ConnectException) {
                R.string.message_detail_error_request_timeout
            } else {
                if (throwable is UnknownHostException) {
                    R.string.no_network_available
                } else {
                    R.string.general_error_unknown
                }
            }
            val errorResponse = ApiErrorResponse("internal", technicalInfo = throwable.message)
            // A CustomException also resets the installation and sends the user back to the
            // installations screen.
            if (throwable is CustomException) {
                resetInstallation()
                view?.let {
                    it.showError(
                        response = errorResponse,
                        titleStringId = R.string.message_title_error,
                        detailStringId = message,
                        onErrorNavigation = OnErrorNavigation.INSTALLATIONS
                    )
                }
            }
            else {
                view?.let {
                    it.showError(
                        response = errorResponse,
                        titleStringId = R.string.message_title_error,
                        detailStringId = message
                    )
                }
            }
            return
        }

        val response = RetrofitUtil.parseApiError(throwable)
        // For a 401 the screen is left as it is, since a token refresh or installation reload may
        // still recover the call.
        if (response.status == null || response.status != 401) {
            view?.showEmptyState()
        }

        if (response.isCorrectParsed) {
            // Any parsed error while a refresh is running is treated as a failed refresh. The
            // queue is dropped, the message is shown and the session is cleared. With no view
            // attached it returns before both.
            if (isRefreshingToken) {
                isRefreshingToken = false
                pendingCalls.clear()
                val currentView = view ?: return
                currentView.showMessage(response.title, response.detail)
                model?.clearSession()
                return
            }
            when (response.status) {
                // A status of 445 goes to the view as an expired session, with nothing reset here.
                445 -> {
                    view?.onSessionExpired()
                    return
                }
                // For a 401 the branch depends on the origin. Cloud queues the call for a token
                // refresh. Gateway in LAN reloads the installation and retries through the
                // listener, and in APNS resets it. Gateway in any other mode does nothing further.
                401 -> {
                    when (response.origin) {
                        "gatewayByCloud", "unknown" -> {
                            if (errorHandler != null) {
                                errorHandler.handle(response)
                            } else {
                                resetInstallation()
                                view?.showError(response = response, onErrorNavigation = OnErrorNavigation.INSTALLATIONS)
                            }
                        }
                        "cloud" -> {
                            addRetryCall(call, retryListener, tmpArgs)
                            return
                        }
                        "gateway" -> {
                            if (model?.connectionMode === AppConnectionMode.LAN) {
                                reloadInstallation(call, retryListener, tmpArgs)
                                return
                            }
                            if (model?.connectionMode === AppConnectionMode.APNS) {
                                resetInstallation()
                                view?.showError(response = response, onErrorNavigation = OnErrorNavigation.INSTALLATIONS)
                            }
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                // For a 403 from cloud, any call other than GET_USER_INSTALLATIONS reloads the
                // installation list. A 403 on that list call clears the session instead, so the
                // reload cannot repeat.
                403 -> {
                    when (response.origin) {
                        "gatewayByCloud" -> view?.showError(response = response, onErrorNavigation = OnErrorNavigation.INSTALLATIONS)
                        "unknown" -> {
                            if (errorHandler != null) {
                                errorHandler.handle(response)
                            } else {
                                resetInstallation()
                                view?.showError(response = response, onErrorNavigation = OnErrorNavigation.INSTALLATIONS)
                            }
                        }
                        "gateway" -> {
                            if (model?.connectionMode === AppConnectionMode.LAN) {
                                view?.showError(response = response, onErrorNavigation = OnErrorNavigation.INSTALLATIONS)
                            } else {
                                if (model?.connectionMode === AppConnectionMode.APNS) {
                                    resetInstallation()
                                    view?.showError(response = response, onErrorNavigation = OnErrorNavigation.INSTALLATIONS)
                                }
                            }
                        }
                        "cloud" -> {
                            if (call == "GET_USER_INSTALLATIONS") {
                                model?.clearSession()
                                view?.showMessage(response.title, response.detail)
                            } else {
                                loadUserInstallations(call)
                                return
                            }
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                // A 550 only resets the installation when it comes from the cloud. The other known
                // origins just show the error.
                550 -> {
                    when (response.origin) {
                        "gatewayByCloud", "unknown", "gateway" -> view?.showError(response = response)
                        "cloud" -> {
                            resetInstallation()
                            view?.showError(response = response, onErrorNavigation = OnErrorNavigation.INSTALLATIONS)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                // A 500 always shows the generic unknown-error text, whatever the response says,
                // and keeps the caller's navigation target.
                500 -> {
                    view?.showError(
                        response = response,
                        titleStringId = R.string.message_title_error,
                        detailStringId = R.string.general_error_unknown,
                        onErrorNavigation = onErrorNavigation
                    )
                }
                502 -> {
                    view?.showError(response = response)
                }
                else -> {
                    // For statuses not listed, a supplied errorHandler takes over completely and
                    // the view shows nothing.
                    if (errorHandler != null) {
                        errorHandler.handle(response)
                        return
                    } else {
                        view?.showError(response = response, onErrorNavigation = onErrorNavigation)
                    }
                }
            }
        } else {
            // A body that could not be parsed gets the same generic error as a 500.
            view?.showError(
                response = response,
                titleStringId = R.string.message_title_error,
                detailStringId = R.string.general_error_unknown,
                onErrorNavigation = onErrorNavigation
            )
        }
    }


    /**
     * Callers implement this to receive onRetryCall with the call name and args once a refresh or
     * reload succeeds.
     */
    interface RetryCallback: RetryListener

    /**
     * Lets a caller take over parsed errors in the unknown-origin 401 and 403 cases and for
     * unlisted statuses, instead of the default reset and error display.
     */
    fun interface ErrorHandler {
        fun handle(response: ApiErrorResponse)
    }
}
