/*
 * Unlinks the current user from an installation. unlinkUserFromInstallation sends the request on
 * the io scheduler and handles the outcome on the main thread. Success hides progress, and
 * failures go to handleError under a tag that onRetryCall turns back into the same call with the
 * stored id.
 */
package app.installation2

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.util.Log
import app.installation.InstallationUnlinkApi
import com.selranex.walia.data.network.error.ApiErrorResponse
import presenters.BasePresenter
import ui.installation.ProgressView
import java.util.ArrayList

class UnlinkPresenter<V:ProgressView, I:InstallationUnlinkApi>(interactor: I): BasePresenter<V, I>(interactor), StatusViewContract<V, I>{

    /**
     * The info log is written only when loggerTag is loggable at INFO level.
     */
    private fun onUnlinkSuccess(){
        val tag = loggerTag
        if(Log.isLoggable(tag, Log.INFO)){
            Log.i(tag, "On success")
        }
        view?.showEmptyState()
        view?.hideProgress3()
    }

    private fun onUnlinkError(id: String, t: Throwable){
        // Only a 409 gets custom handling here, which shows progress; other statuses run nothing
        // in this handler.
        handleError(t, "UNLINK_USER_FROM_INSTALLATION", this, object: BasePresenter.ErrorHandler{
            override fun handle(apiErrorResponse: ApiErrorResponse) {
                when(apiErrorResponse.status){
                    409 -> {
                        view?.showProgress3()
                    }
                }
            }

        }, null, id)
    }

    fun unlinkUserFromInstallation(id: String){
        // When model is null, nothing runs, including the hideLoading call.
        model?.let {
            view?.hideLoading()
            it.unlinkMeFromInstallation(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({onUnlinkSuccess()}, {onUnlinkError(id, it)})
        }
    }

    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when(call){
            "UNLINK_USER_FROM_INSTALLATION" ->{
                // Retries only when the first stored parameter is the installation id as a String.
                if ( params != null && params[0] is String)
                    this.unlinkUserFromInstallation(params[0] as String)
            }
        }
    }
}
