/*
 * Runs the launch sequence in order: attach to the presenter, request the push token, then start
 * the presenter. The presenter shows the spinner and calls back into openNextScreen.
 */
package com.selranex.walia.ui.splash.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.selranex.walia.BuildConfig
import com.selranex.walia.R
import com.selranex.walia.ui.login.view.LoginActivity
import com.selranex.walia.ui.main.MainActivity
import data.settings.AppSettings
import presenter.Presenter
import javax.inject.Inject

/**
 * The launcher: stores the push token and the version code, then opens Main when signed in, else Login.
 */
class SplashActivity : SplashActivityBase(), SplashView {

    @Inject
    lateinit var presenter: Presenter<SplashView, AppSettings>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Attached before onStart, which reaches this view to show the spinner and open the next
        // screen.
        presenter.attachView(this)
        // The token arrives asynchronously and may be stored after the next screen has been
        // started.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { presenter.saveFirebaseToken(it) }
        presenter.onStart(BuildConfig.VERSION_CODE)
    }

    override fun showLoading() {
        findViewById<View>(R.id.main_spinner).visibility = View.VISIBLE
    }

    override fun openNextScreen() {
        // With SplashPresenter, a missing settings model counts as signed out.
        val next = if (presenter.isLoggedIn()) MainActivity::class.java else LoginActivity::class.java
        startIntent(Intent(this, next), true)
    }

    override fun handleIntent(intent: Intent) {}

    override fun onAction() {}
}
