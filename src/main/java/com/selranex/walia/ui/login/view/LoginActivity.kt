/*
 * Hosts the sign-in screen and the sign-up screen stacked above it. On first creation the activity
 * puts a SignInFragment into login_frame. handleIntent then builds the toolbar, drops the WiFi
 * binding for two connection modes, and makes the register text push a SignUpFragment onto the
 * back stack. When sign-up completes, onBackPressed pops that fragment, and once the stack is
 * empty the same handler finishes the activity.
 */
package com.selranex.walia.ui.login.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.AppNavigation
import com.selranex.walia.data.network.NetworkUtils
import app.signin.SignInFragment
import app.listeners.SignUpFragment
import app.ui.dialog.ToolbarBuilder

class LoginActivity : LoginActivityBase(),
    SignUpFragment.SignUpListener {


    /**
     * Runs on every handled intent, and connection modes other than APS and APNS leave the network
     * binding as it is.
     */
    private fun unbindWifiIfNeeded() {
        // Unbind WiFi network when in APS or APNS connection mode
        val mode = sessionRepository.getConnectionMode()
        if (mode === AppConnectionMode.APS || mode === AppConnectionMode.APNS) {
            NetworkUtils.unBindWifiNetwork(this)
        }
    }

    override fun hideLoading() {
        runOnUiThread {
            findViewById<FrameLayout>(R.id.main_spinner).visibility = View.VISIBLE
            // Returning true consumes every touch on the overlay, so the views beneath it get no
            // taps while it is visible.
            findViewById<FrameLayout>(R.id.main_spinner).setOnTouchListener { _, _ -> true }
        }
    }

    override fun navigateTo(appNavigation: AppNavigation) {

    }

    override fun showEmptyState() {
        // GONE removes the overlay from layout as well as from view.
        findViewById<FrameLayout>(R.id.main_spinner).visibility =
            View.GONE
    }

    fun showLoginDialog() {
        ToolbarBuilder(this).setActivity(this)
            .setShowTitle(true)
            .inflateToolbar()
    }


    override fun handleIntent(intent: Intent) {

        showLoginDialog()

        unbindWifiIfNeeded()

        // Each tap adds a new SignUpFragment over the sign-in fragment rather than replacing it,
        // and each addition gets its own back stack entry.
        findViewById<TextView>(R.id.register_text).setOnClickListener {

            supportFragmentManager.beginTransaction()
                .add(R.id.login_frame, SignUpFragment.newInstance().setListener(this), "LoginSignUpFragment")
                .addToBackStack("LoginSignUpFragment")
                .commit()
        }
    }

    override fun onSignUpComplete() {
        // Reuses the back handling, so with one sign-up entry on the stack that entry is popped
        // and the activity stays open.
        onBackPressed()
    }

    override fun onAction() {
    }

    /**
     * For example, after one register tap the count is 1: the first back pops sign-up, and the
     * second finishes the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_login)

        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()

                .add(R.id.login_frame, SignInFragment.newInstance(), "LoginSignInFragment")
                .commit()
        }
    }

}
