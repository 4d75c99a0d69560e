/*
 * Loads and updates user info for a terms and consents view. getUserInfo fetches the info and
 * passes its commercial consent and installer flag to the view, while setLoading sends the loading
 * flag through loadUserInfo. Both requests run on an io thread and reply on the main thread. Every
 * outcome shows the empty state first, and failures are reported under GET_USER_INFO or
 * UPDATE_USER_INFO, which onRetryCall maps back to the matching call.
 */
package app.userinfo

import presenters.BasePresenter
import com.selranex.walia.data.model.UserInfo
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import com.selranex.walia.ui.comunication.view.TermsAndConsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import user.UserInfoRepository

class UserInfoPresenter2<V : TermsAndConsView, I : UserInfoRepository>(interactor: I) : BasePresenter<V, I>(interactor),
        UserInfoPresenter<V, I>, BasePresenter.RetryCallback {
    override fun getUserInfo() {
        view?.hideLoading()
        model?.let {
            it.userInfo
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ user: ApiUserInfo ->
                        onUserInfoLoaded(this, user)
                    }) { t: Throwable ->
                        onUserInfoError(this, t)
                    }
        }
    }

    /**
     * installer is compared with true, so a null value reaches the view as false.
     */
    private fun onUserInfoLoaded(presenter: UserInfoPresenter2<*, *>, user: ApiUserInfo) {
        presenter.view?.showEmptyState()
        if (presenter.view != null) {
            presenter.view?.updateConsents(user.commercialAccepted, user.installer == true)
        }
    }

    /**
     * A failed load navigates back through OnErrorNavigation.BACK, while a failed update passes no
     * navigation.
     */
    private fun onUserInfoError(presenter: UserInfoPresenter2<*, *>, t: Throwable) {
        presenter.view?.showEmptyState()
        presenter.handleError(t, "GET_USER_INFO", presenter, null, OnErrorNavigation.BACK)
    }

    override fun setLoading(loading: Boolean) {
        view?.hideLoading()
        model?.let {
            it.loadUserInfo(loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ info: UserInfo ->
                        onUserInfoUpdated(this,info)
                    }) { throwable: Throwable ->
                        onUserInfoUpdateError(this, loading, throwable)
                    }
        }
    }

    private fun onUserInfoUpdated(presenter: UserInfoPresenter2<*, *>, info: UserInfo) {
        presenter.view?.showEmptyState()
        if (presenter.view != null) {
            presenter.view?.showLoadError()
        }
    }

    /**
     * The loading flag is the single retry parameter and comes back as params[0] in onRetryCall.
     */
    private fun onUserInfoUpdateError(presenter: UserInfoPresenter2<*, *>, loading: Boolean, throwable: Throwable) {
        presenter.view?.showEmptyState()
        presenter.handleError(throwable, "UPDATE_USER_INFO",presenter,null,null,loading)
    }

    /**
     * UPDATE_USER_INFO is retried only when params[0] is a Boolean; GET_USER_INFO needs no
     * parameters, and other names are ignored.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when (call) {
            "UPDATE_USER_INFO" -> {
                if (params != null) {
                    if (params[0] is Boolean) {
                        setLoading(params[0] as Boolean)
                    }
                }
            }
            "GET_USER_INFO" -> {
                getUserInfo()
            }
        }
    }
}
