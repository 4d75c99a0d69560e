/*
 * Fetches gateway logs through the interactor on an IO thread, replaces the locally stored logs
 * with the result and reports back to the view on the main thread. sendLogs picks how many entries
 * to fetch from the connection mode, and getUserInfo loads the name and email that the view shows
 * as a pair. A failed user-info load goes to handleError with the key "GET_USER_INFO", which
 * onRetryCall matches to run getUserInfo again. showPeriodicityPicker builds a string picker and
 * shows it on behalf of the calling fragment.
 */
package app.presenter

import android.util.Log
import androidx.fragment.app.Fragment
import com.selranex.walia.R
import com.selranex.walia.data.model.ApiGatewayLog
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.util.AppLogManager
import account.GatewayLogSource
import app.account.ScreenViewT
import presenters.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.experience.StringPickerFragment

class SendLogsPresenter<V : ScreenViewT, I : GatewayLogSource>(interactor: I)
    : BasePresenter<V, I>(interactor), Presenter<V, I>, BasePresenter.RetryCallback {

    /**
     * Assigned on each showPeriodicityPicker call; being lateinit, reading it before the first
     * call throws.
     */
    private lateinit var periodicityBottomSheetFragment: StringPickerFragment

    private fun onGatewayLogsLoaded(gatewayLogs: ArrayList<ApiGatewayLog>) {
        // Stored logs are deleted before writing, so the store holds only the entries from the
        // latest fetch.
        AppLogManager.deleteGatewayLogs()
        AppLogManager.writeGatewayLogs(gatewayLogs)

        view?.hideLoading()
        view?.showRetry()
    }

    private fun onGatewayLogsError(t: Throwable) {
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.WARN)) {
            t.printStackTrace()
            Log.w(tag, Unit.toString())
        }

        view?.hideLoading()
        view?.showRetry()
    }

    private fun onSendLogsUserInfoLoaded(t: ApiUserInfo) {
        view?.hideLoading()
        view?.showPair(t.name + " " + t.lastName, t.email)
    }

    private fun onSendLogsUserInfoError(t: Throwable) {
        view?.hideLoading()
        handleError(t, "GET_USER_INFO", this, null, OnErrorNavigation.BACK)
    }

    override fun sendLogs() {
        if (model != null) {
            // With WAN mode and an empty installationId no request is made; stored logs are
            // cleared and the view goes straight to retry.
            if (installationId.isEmpty() && connectionMode === AppConnectionMode.WAN) {
                AppLogManager.deleteGatewayLogs()
                view?.showRetry()
            } else {
                view?.showLoading()
                model?.let {
                    // WAN fetches at most 50 entries, every other mode at most 1000.
                    val limit = (if (connectionMode === AppConnectionMode.WAN) 50 else 1000)
                    it
                            .getGatewayLogs(limit)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ list -> onGatewayLogsLoaded(list) }, { e -> onGatewayLogsError(e) })
                }
            }
        }
    }

    fun getUserInfo() {
        view?.showLoading()
        model
                ?.
                getUserInfo()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(::onSendLogsUserInfoLoaded, ::onSendLogsUserInfoError)

    }

    override fun showPeriodicityPicker(activity: BaseActivity?, callingFragment: Fragment, periodicity: String, periodicityList: java.util.ArrayList<String>, element: String) {
        periodicityBottomSheetFragment = StringPickerFragment.Factory.newInstance(
                activity?.getString(R.string.send_logs_periodicity_title) ?: "",
                periodicity,
                periodicityList,
                null,
                element,
                false)
        // Request code 0 is used; setting the target lets the picker refer back to
        // callingFragment.
        periodicityBottomSheetFragment.setTargetFragment(callingFragment, 0)
        val fm = callingFragment.fragmentManager
        // fragmentManager is null when the fragment is not attached, in which case the picker is
        // built but never shown.
        if (fm != null) {
            periodicityBottomSheetFragment.show(fm, "PeriodicityPickerBottomSheetFragment")
        }
    }

    /**
     * Only "GET_USER_INFO" is acted on; any other key is ignored.
     */
    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when (call) {
            "GET_USER_INFO" -> getUserInfo()
        }
    }
}
