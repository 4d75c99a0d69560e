/*
 * Base for the app's activities: it applies the preferred language and ViewPump wrapping to the
 * base context, tints the status bar outside the prod flavour, and implements the ErrorView and
 * fragment callbacks that subclasses share. attachBaseContext must fill preferenceHelper before
 * anything reads it, because it reads the language from it straight away. After every resume,
 * handleIntent receives the current intent, so subclasses react to their launching intent there.
 * Errors reach showError and end in a dialog whose accept action follows an OnErrorNavigation. The
 * blocking flag and error texts live in the companion object and are shared by all activities.
 */
package com.selranex.walia.ui.base.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.installation3.SessionStore
import app.analytics.AnalyticsTracker
import app.dialog.AppDialogs
import app.dialog.AppStoreResolver
import app.dialog.ErrorMessages
import com.selranex.walia.BuildConfig
import com.selranex.walia.R
import com.selranex.walia.data.network.WaliaApiValues
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.preferences.PreferenceHelper
import com.selranex.walia.ui.comunication.view.TermsAndConsActivity
import com.selranex.walia.ui.login.view.LoginActivity
import com.selranex.walia.ui.main.MainActivity
import com.selranex.walia.ui.splash.view.SplashActivity
import dagger.hilt.android.EntryPointAccessors
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.jetbrains.anko.AnkoLogger

abstract class BaseActivity : InjectableActivity(), ErrorView, BaseFragment.BaseCallback, AnkoLogger {

    /**
     * Tag of the last fragment that replaceFragment put in main_frame; it stays empty until the
     * first replacement, and only this class can set it.
     */
    protected var currentFragmentTag: String = ""
        private set

    /**
     * Assigned in attachBaseContext, before onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferenceHelper: PreferenceHelper

    /**
     * Nothing in this class assigns it, so it must be set from outside before its first read, or
     * the lateinit access throws.
     */
    lateinit var sessionRepository: SessionStore

    override fun hideLoading() = runOnUiThread { showSpinner() }

    override fun showEmptyState() = runOnUiThread { hideSpinner() }

    override fun showMessage(title: String?, detail: String?) = Unit

    /**
     * Runs from onCreate before super.onCreate; the window flag lets the window paint the status
     * bar background, so the colour from WaliaApiValues takes effect.
     */
    private fun applyStatusBarColor() {
        // Only builds outside the "prod" flavour get the tinted status bar
        if (BuildConfig.FLAVOR != "prod") {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ResourcesCompat.getColor(resources, WaliaApiValues.statusBarColor, null)
        }
    }

    /**
     * Called after every onPostResume with the activity's current intent, so it can run several
     * times for the same intent.
     */
    abstract fun handleIntent(intent: Intent)

    private fun hideSpinner() {
        findViewById<FrameLayout>(R.id.main_spinner)?.visibility = View.GONE
    }

    private fun showSpinner() {
        // In layouts without main_spinner the lookup returns null and the safe calls do nothing.
        findViewById<FrameLayout>(R.id.main_spinner)?.visibility = View.VISIBLE
        // Consumes every touch so nothing underneath the spinner reacts
        findViewById<FrameLayout>(R.id.main_spinner)?.setOnTouchListener (FunctionTouchListener { _, _ -> true })
    }

    /**
     * The target starts first; when shouldFinish is true, finishing afterwards removes this
     * activity from the back stack.
     */
    fun startIntent(intent: Intent, shouldFinish: Boolean) {
        startActivity(intent)
        if(shouldFinish){
            finish()
        }
    }

    fun trackScreen(screenName: String?) {
        AnalyticsTracker.logScreenView(this, screenName)
    }

    /**
     * The store prefix from AppStoreResolver is joined directly to the package name, so it must
     * end exactly where the package id begins; this activity finishes after the launch.
     */
    fun openAppInStore(){
        val store = AppStoreResolver.findAppStoreUrl(this)
        val intentStore = Intent(
            Intent.ACTION_VIEW, Uri.parse("${store}${packageName}")
        )
        startActivity(intentStore)
        finish()
    }

    /**
     * Opens TermsAndConsActivity and keeps this activity on the stack.
     */
    override fun onSessionExpired() {
        startIntent(Intent(this, TermsAndConsActivity::class.java), false)
    }

    /**
     * Reads the helper through the PreferenceProvider entry point on the application context, so
     * it needs only a Context and works before onCreate.
     */
    private fun initPreferences(context: Context) {
        val provider: PreferenceProvider =
            EntryPointAccessors.fromApplication(context.applicationContext, PreferenceProvider::class.java)
        preferenceHelper = provider.getPreferenceHelper()
    }

    /**
     * Counts the back stack entries first and then queues one popBackStack per entry before the
     * replace commit; for example, three entries give three queued pops followed by the
     * replacement in main_frame.
     */
    fun replaceFragment(fragment: Fragment, tag: String) {
        val count = supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_frame, fragment, tag).commit()
        currentFragmentTag = tag
    }

    /**
     * In any activity that is not a MainActivity the cast yields null and nothing happens.
     */
    override fun clearErrors() {
        (this as? MainActivity)?.clearErrors()
    }

    override fun onPostResume() {
        super.onPostResume()
        handleIntent(intent)
    }

    /**
     * The language context is built first and ViewPump then wraps it, so the wrapped context
     * already carries the preferred locale.
     */
    override fun attachBaseContext(newBase: Context) {
        initPreferences(newBase)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(wrapContext(newBase, preferenceHelper.getPreferredLanguage())))
    }

    /**
     * Vector compat and the status bar colour are set before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        applyStatusBarColor()
        super.onCreate(savedInstanceState)
    }

    override fun showError(
        error: ApiErrorResponse,
        title: Int?,
        detail: Int?,
        navigation: OnErrorNavigation?,
        dialogListener: ErrorDialogListener?
    ) {
        // For gateway errors, the title and detail are first replaced by texts that ErrorMessages
        // looks up by status, when it has them; explicit title and detail resource ids then
        // override both. For example, a gateway error given only a detail id keeps the
        // status-based title but shows the resource detail.
        if(error.origin == "gateway"  || error.origin == "gatewayByCloud"){
            val errorMessages = ErrorMessages
            errorMessages.getMessageTitle(this, error.status)
                ?.let {
                    error.title = it
                }
            errorMessages.getMessageDetail(this, error.status)
                ?.let {
                    error.detail = it
                }
        }
        // Used only when the caller passes no dialogListener.
        val listener = ErrorActionListener(navigation)
        title?.let { error.title = getString(it) }
        detail?.let { error.detail = getString(it) }
        AppDialogs.showErrorDialog(
            this,
            buttonText = getString(R.string.general_accept),
            dialogActionListener = dialogListener ?: listener,
            response = error
        )
    }

    override fun showProgress() {
        val errorTitle = getString(R.string.message_title_error)
        val errorText = getString(R.string.general_error_unknown)
        val errorSubtext = getString(R.string.general_accept)
        AppDialogs.showErrorDialog(this, errorTitle, errorText, errorSubtext)
    }

    override fun hideProgress() {
        startIntent(Intent(this, LoginActivity::class.java), true)
    }

    /**
     * Maps the dialog's retry action to the navigation: BACK goes through onBackPressed,
     * INSTALLATIONS calls clearErrors, and null or any other value does nothing.
     */
    private inner class ErrorActionListener(private val navigation: OnErrorNavigation?) : ErrorDialogListener{
        override fun onRetry() =
            when (navigation) {
                OnErrorNavigation.BACK -> onBackPressed()
                OnErrorNavigation.INSTALLATIONS -> clearErrors()
                else -> Unit
            }

        override fun onDismiss() = Unit
    }


    /**
     * When the fragment in main_frame implements ReadyListener, it handles back completely and
     * super is not called.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_frame)
        if (fragment is ReadyListener) {
            fragment.onReady()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Read through EntryPointAccessors.fromApplication in initPreferences to reach
     * PreferenceHelper without field injection.
     */
    interface PreferenceProvider {
        fun getPreferenceHelper(): PreferenceHelper
    }

    /**
     * Clears the companion state, which every activity shares, not only this one.
     */
    fun resetState() {
        isBlocking = false
        errorTitle = ""
        errorDetail = ""
    }

    /**
     * Process-wide state shared by all activities; isLimitedMode simply reports isBlocking.
     */
    companion object {
        var isBlocking = false
        var errorTitle = ""
        var errorDetail = ""

        fun isLimitedMode() = isBlocking
    }

    /**
     * With CLEAR_TOP, an existing SplashActivity instance on the task is brought to the top and
     * the activities above it are removed.
     */
    fun restartApp() {
        val intent = Intent(this, SplashActivity::class.java)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finish()
        startActivity(intent)
    }
}
