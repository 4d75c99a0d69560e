/*
 * Runs the sign-in screen logic. It checks that the entered name is an email address, runs
 * repository Rx calls on the io scheduler and handles their results on the Android main thread,
 * reporting through the nullable view. A successful login starts a fixed chain: store the tokens,
 * fetch user info, fetch measurement scales, then sync user data. Each step in that chain moves on
 * to the next whether it succeeds or fails, so once a token arrives the view always ends with
 * onLoginSuccess. The username-only path instead fetches a credentials token, persists the
 * username and ends in sign-up success.
 */
package ui.login

import android.text.TextUtils
import android.util.Patterns
import com.selranex.walia.R
import app.auth.AuthRepository
import presenters.BasePresenter
import app.elements.group.GroupingType
import app.magnitude.UnitConverter
import app.signin.LoginView
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.network.RetrofitUtil
import com.selranex.walia.data.network.auth.ApiTokenResponse
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

/**
 * Every request is started inside model?.apply, so nothing runs while model is null, and the
 * repository is handed to the handlers as the AuthRepository interactor parameter.
 */
class LoginPresenter<V : LoginView, I : AuthRepository> constructor(interactor: I) :
    BasePresenter<V, I>(interactor), LoginContract<V, I> {

    override fun login(username: String, password: String) {
        if (isUsernameValid(username)) {
            view?.hideLoading()
            // Inside apply, this is the repository and this@LoginPresenter is the presenter, which
            // is why both are passed separately to the handlers.
            model?.apply {
                login(username, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        onLoginSuccess(this, username, this@LoginPresenter, response)
                    }, { throwable ->
                        onLoginError(this@LoginPresenter, throwable)
                    })
            }
        }
    }

    /**
     * Order of the sign-up path: getCredentialsToken, then onCredentialsTokenLoaded stores the
     * token, then persistUsername submits the name; a failure at either request goes to its own
     * error handler and stops the chain.
     */
    override fun submitUsername(username: String) {
        if (isUsernameValid(username)) {
            view?.hideLoading()
            model?.apply {
                getCredentialsToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        onCredentialsTokenLoaded(
                            this,
                            this@LoginPresenter,
                            username,
                            response
                        )
                    }, { throwable ->
                        onCredentialsTokenError(this@LoginPresenter, throwable)
                    })
            }
        } else {
            view?.showInvalidEmail()
        }
    }

    override fun isUsernameValid(username: String): Boolean {
        // An empty name fails at TextUtils.isEmpty before the matcher runs, and a name without an
        // @ sign fails EMAIL_ADDRESS. Either case shows the invalid-email message, and a valid
        // name clears that error as a side effect of the check.
        val valid = if (TextUtils.isEmpty(username) || !Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            view?.showInvalidEmail()
            false
        } else {
            view?.hideEmailError()
            true
        }
        return valid
    }

    /**
     * This is the last step after login. Both of its outcomes show the empty state and call
     * onLoginSuccess, so a failed sync is only printed and never blocks entry.
     */
    fun syncUserData() {
        view?.hideLoading()
        model?.apply {
            syncUserData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onMeasureUnitsSynced(this@LoginPresenter) }, { throwable -> onMeasureUnitsSyncError(this@LoginPresenter, throwable) }
                )
        }
    }

    private fun onMeasureUnitsSynced(presenter: LoginPresenter<V, I>) {
        presenter.view?.showEmptyState()
        presenter.view?.onLoginSuccess()
    }
    private fun onMeasureUnitsSyncError(presenter: LoginPresenter<V, I>, throwable: Throwable) {
        throwable.printStackTrace()
        presenter.view?.showEmptyState()
        presenter.view?.onLoginSuccess()
    }

    /**
     * Loads the user's unit preferences after user info; this step is reached from both the
     * success and the error branch of fetchUserInfo.
     */
    private fun getUserScales() {
        model?.apply {
            getUserScales()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { unit -> onUserScalesLoaded(this@LoginPresenter, unit) },
                    { throwable -> onUserScalesError(this@LoginPresenter, throwable) }
                )
        }
    }

    /**
     * The units are saved before syncUserData starts.
     */
    private fun onUserScalesLoaded(presenter: LoginPresenter<V, I>, units: ApiUserMeasureUnit) {
        presenter.saveMeasureUnits(units)
        presenter.view?.showEmptyState()
        presenter.syncUserData()
    }

    /**
     * On failure no scales are saved, so whatever scales were set before stay in place, and the
     * chain still continues to syncUserData.
     */
    private fun onUserScalesError(presenter: LoginPresenter<V, I>, throwable: Throwable) {
        throwable.printStackTrace()
        presenter.view?.showEmptyState()
        presenter.syncUserData()
    }

    /**
     * Each server unit string is turned into a scale id by UnitConverter.parseScaleId and stored
     * per MagnitudeId; temperature is parsed twice so that both temperature magnitudes receive the
     * same id.
     */
    private fun saveMeasureUnits(units: ApiUserMeasureUnit) {
        setScaleForMagnitude(MagnitudeId.TEMPERATURE, UnitConverter.parseScaleId(units.temperature))
        // the temperature offset follows the temperature scale
        setScaleForMagnitude(MagnitudeId.TEMPERATURE_OFFSET, UnitConverter.parseScaleId(units.temperature))
        setScaleForMagnitude(MagnitudeId.POWER, UnitConverter.parseScaleId(units.power))
    }

    private fun fetchUserInfo() {
        model?.apply {
            getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userInfo ->
                    onUserInfoLoaded(this, this@LoginPresenter, userInfo)
                }, { throwable ->
                    onUserInfoError(this, this@LoginPresenter, throwable)
                })
        }
    }

    /**
     * Stores the server's language and user id before moving on to the scales.
     */
    private fun onUserInfoLoaded(interactor: AuthRepository, presenter: LoginPresenter<V, I>, userInfo: ApiUserInfo) {
        interactor.preferredLanguage = userInfo.language
        interactor.userIdLogged = userInfo.id
        presenter.getUserScales()
    }

    private fun onUserInfoError(interactor: AuthRepository, presenter: LoginPresenter<V, I>, throwable: Throwable) {
        throwable.printStackTrace()
        // Without user info the language falls back to the device locale, for example "en" on an
        // English device; userIdLogged keeps its previous value.
        interactor.preferredLanguage = Locale.getDefault().language
        presenter.getUserScales()
    }

    /**
     * The response is nullable, so a null response still marks the user as logged in, with both
     * tokens set to null.
     */
    private fun onLoginSuccess(interactor: AuthRepository, username: String, presenter: LoginPresenter<V, I>, response: ApiTokenResponse?) {
        interactor.isLoggedIn = true
        interactor.accessToken = response?.accessToken
        interactor.setRefreshToken(response?.refreshToken)
        // A different user than the last one logged in wipes stored user data and resets grouping
        // to ROOMS; the same user logging in again keeps the data.
        if (interactor.usernameLogged != username) {
            interactor.clearUserData()
            interactor.usernameLogged = username
            interactor.currentGroupingTypeId = GroupingType.ROOMS
        }
        presenter.fetchUserInfo()
    }

    private fun onLoginError(presenter: LoginPresenter<V, I>, throwable: Throwable) {
        presenter.view?.showEmptyState()
        // Errors are mapped in order: no host or connection shows the no-network message, a socket
        // timeout shows the timeout message, and anything else is parsed as an API error.
        when (throwable) {
            is UnknownHostException, is ConnectException -> {
                presenter.view?.showEmptyState()
                presenter.view?.showError(ApiErrorResponse(origin = "internal", technicalInfo = throwable.message), R.string.message_title_error, R.string.no_network_available)
            }
            is SocketTimeoutException -> {
                val response: ApiErrorResponse = ApiErrorResponse("internal", technicalInfo = throwable.message)
                presenter.view?.showError(response, R.string.message_title_error, R.string.message_detail_error_request_timeout)
            }
            else -> {
                val error = RetrofitUtil.parseApiError(throwable)
                if (error.isCorrectParsed) {
                    // Only parsed errors with status 400, 401 or 409 reach the view as an error; a
                    // parsed 500, for example, shows nothing beyond the empty state set above.
                    if (error.status == 400 || error.status == 409 || error.status == 401) {
                        presenter.view?.showError(error)
                    }
                }else{
                    // An error body that could not be parsed switches the view to its progress
                    // state instead of showing a message.
                    presenter.view?.showProgress()
                }
            }
        }
    }

    /**
     * The credentials token is stored before persistUsername is called, so it is already set when
     * the username request is built.
     */
    private fun onCredentialsTokenLoaded(interactor: AuthRepository, presenter: LoginPresenter<V, I>, username: String, response: ApiTokenResponse) {
        interactor.setCredentialsToken(response.accessToken)
        presenter.persistUsername(username)
    }

    private fun onCredentialsTokenError(presenter: LoginPresenter<V, I>, throwable: Throwable) {
        presenter.view?.showEmptyState()
        when (throwable) {
            is UnknownHostException, is ConnectException -> {
                presenter.view?.showEmptyState()
                presenter.view?.showError(
                    ApiErrorResponse(origin = "internal", technicalInfo = throwable.message),
                    R.string.message_title_error,
                    R.string.no_network_available
                )
            }
            is SocketTimeoutException -> {
                presenter.view?.showError(
                    ApiErrorResponse("internal", technicalInfo = throwable.message),
                    R.string.message_title_error,
                    R.string.message_detail_error_request_timeout
                )
            }
            else -> {
                // Unlike onLoginError, this uses parseRetrofitAuthError, and every non-network
                // failure reaches the view through showOAuthError without any status filter.
                val error = RetrofitUtil.parseRetrofitAuthError(throwable)
                presenter.view?.showOAuthError(error)
            }
        }
    }

    private fun persistUsername(username: String) {
        model?.apply {
            submitUsername(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onUsernamePersisted(this@LoginPresenter) }, { throwable ->
                    onUsernamePersistError(this@LoginPresenter, throwable)
                })
        }
    }

    /**
     * This is the end of the username-only path and the only place that calls showSignUpSuccess.
     */
    private fun onUsernamePersisted(presenter: LoginPresenter<V, I>) {
        presenter.view?.showEmptyState()
        presenter.view?.showSignUpSuccess()
    }

    /**
     * It uses the same mapping as onCredentialsTokenError, so both steps of the sign-up path
     * report failures identically.
     */
    private fun onUsernamePersistError(presenter: LoginPresenter<V, I>, throwable: Throwable) {
        presenter.view?.showEmptyState()
        when (throwable) {
            is UnknownHostException, is ConnectException -> {
                presenter.view?.showEmptyState()
                presenter.view?.showError(ApiErrorResponse(origin = "internal", technicalInfo = throwable.message), R.string.message_title_error, R.string.no_network_available)
            }
            is SocketTimeoutException -> {
                presenter.view?.showError(ApiErrorResponse("internal", technicalInfo = throwable.message), R.string.message_title_error, R.string.message_detail_error_request_timeout)
            }
            else -> {
                val error = RetrofitUtil.parseRetrofitAuthError(throwable)
                presenter.view?.showOAuthError(error)
            }
        }
    }

    override fun onRetryCall(call: String, listParam: ArrayList<Any>) {
    }

}
