/*
 * Sends the device token and tracks the current installation for MainActivity. onAttach subscribes
 * to the model's viewComponent on the io scheduler and observes on the main thread. Success is
 * only logged, a 401 registers a retry under "POST_FIREBASE_TOKEN", and onRetryCall maps that key
 * back to onAttach. Installation state is read and written through the model cast to SessionStore,
 * and existence checks go through a Realm repository opened at construction.
 */
package com.selranex.walia.ui.main

import android.util.Log
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.RetrofitUtil
import app.database.InstallationRepository
import com.selranex.walia.ui.base.view.ErrorView
import io.realm.Realm
import io.reactivex.android.schedulers.AndroidSchedulers
import presenters.BasePresenter
import io.reactivex.schedulers.Schedulers
import app.installation3.SessionStore
import java.util.ArrayList

class MainActivityPresenter<V : ErrorView, I : MainViewComponent>(interactor: I) : BasePresenter<V, I>(interactor), MainView<V, I>, BasePresenter.RetryCallback {

    private var installationRepository: InstallationRepository

    init {
        // Realm instances are confined to the thread that opened them, so this repository must be
        // used on the constructing thread.
        installationRepository = InstallationRepository(Realm.getDefaultInstance())
    }

    override fun onAttach() {

        model?.viewComponent
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({


                onFirebaseTokenSaved()

            }, { throwable ->


                onFirebaseTokenError(throwable)
            })


    }

    private fun onFirebaseTokenError(throwable: Throwable) {

        val error = RetrofitUtil.parseApiError(throwable)

        // Only status 401 leads to a retry, and any other error ends the attempt without further
        // action.
        when (error.status) {
            401 -> addRetryCall("POST_FIREBASE_TOKEN", this@MainActivityPresenter, null)
        }

    }

    private fun onFirebaseTokenSaved() {

        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Firebase token saved in sns")
        }

    }


    override fun onRetryCall(endpoint: String, calls: ArrayList<Any>?) {

        // Retries are matched only by endpoint key, and the calls list is not read.
        when (endpoint) {
            "POST_FIREBASE_TOKEN" -> {
                onAttach()
            }

        }
    }

    /**
     * With a null model nothing is stored, while a model that is not a SessionStore makes the cast
     * throw.
     */
    override fun setInstallation(installation: Installation?) {

        (model as SessionStore?)?.currentInstallation = installation ?: Installation()
    }

    /**
     * This returns "" when the model or its installation id is null, and callers treat "" as no
     * installation.
     */
    override fun getInstallationId(): String = (model as SessionStore?)?.currentInstallationId ?: ""

    /**
     * True only when the repository lookup returns an installation whose id is non-empty, which is
     * how MainActivity chooses between the installations and devices tabs.
     */
    override fun isNameValid(installationId: String) = installationRepository.getInstallation(installationId).id != ""

    override fun showProgress() {
        // Called from MainActivity.onPause.
        installationRepository.closeRealmIfIdle()
    }


}
