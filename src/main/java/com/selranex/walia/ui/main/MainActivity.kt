/*
 * Runs the main screen, whose bottom navigation switches between three content tabs. Selecting a
 * tab builds a new fragment and replaces the content with it under a fixed tag. navigateTo and
 * selectNavItemForTag only set selectedItemId, and the view then routes that change through
 * onBottomNavItemSelected. The presenter supplies the stored installation id and whether it
 * exists, and that decides the first tab. Bus events hide or show the bar during calibration,
 * restart on user changes and resend the token. Registration happens in onCreate and is undone in
 * onDestroy.
 */
package com.selranex.walia.ui.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppNavigation
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.base.view.ErrorView
import app.database.InstallationRepository
import app.experience.DeviceTroubleshootingFragment
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import events.FirebaseTokenEvent
import events.UserInfoChangedEvent
import app.account.MenuContainerFragment
import ui.installation.InstallationsMenuFragment
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.dialog.DeviceIconResolver
import app.dialog.ViewStyler

class MainActivity : MainActivityBase() {


    /**
     * Must be assigned before onCreate reaches attachView, because lateinit throws on access
     * before assignment.
     */
    lateinit var presenter: MainView<ErrorView, MainViewComponent>

    private fun bindBottomNavigation() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener(this::onBottomNavItemSelected)
    }

    override fun navigateTo(appNavigation: AppNavigation) {
        when (appNavigation) {
            // Any navigation value other than these two falls through to the info tab.
            AppNavigation.INSTALLATIONS -> findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_installations
            AppNavigation.DEVICES_EXPERIENCES -> findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_devices
            else -> findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_info
        }
    }

    fun setInstallationIcon(drawable: Drawable?) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_installations).icon = drawable
    }

    fun navigateToInitialTab() {
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Initial navigation called")
        }
        var appNavigation: AppNavigation? = null

        // Example: a stored id of "abc" with no matching Realm record opens the installations tab.
        // A matching record opens devices and also sets the tab icon. Limited mode always lands on
        // installations.
        if (presenter.installationId != "" && !BaseActivity.isLimitedMode()) {
            if (!presenter.isNameValid(presenter.installationId)) {
                appNavigation = AppNavigation.INSTALLATIONS

            } else {
                appNavigation = AppNavigation.DEVICES_EXPERIENCES
                // A missing icon name is passed to the resolver as an empty string.
                setInstallationIcon(ContextCompat.getDrawable(this, DeviceIconResolver.getInstallationIconResourceId(presenter.currentInstallationIcon ?: "")))

            }
        } else {

            appNavigation = AppNavigation.INSTALLATIONS
        }

        navigateTo(appNavigation)


    }

    /**
     * Every selection creates a fresh fragment. Unknown ids return true without any swap, and true
     * marks the item as selected.
     */
    fun onBottomNavItemSelected(item: MenuItem): Boolean {
        var baseFragment: BaseFragment? = null
        var tag: String? = null
        when (item.itemId) {
            R.id.action_installations -> {
                baseFragment = InstallationsMenuFragment.newInstance()
                tag = "BaseInstallationsFragment"
            }
            R.id.action_devices -> {
                baseFragment = DeviceTroubleshootingFragment.create()
                tag = "BaseVellaNiaFragment"
            }
            R.id.action_info -> {
                baseFragment = MenuContainerFragment.create()
                tag = "BaseInfoFragment"
            }
            else -> return true
        }
        // Each matched branch sets both values and the other case has already returned, so neither
        // is null here.
        replaceFragment(baseFragment!!, tag!!)
        return true
    }

    fun selectNavItemForTag(tag: String) {
        // Reverses the tag mapping from onBottomNavItemSelected, and unknown tags give -1, which
        // leaves the selection untouched.
        val item = when (tag) {
            "BaseInstallationsFragment" -> R.id.action_installations
            "BaseInfoFragment" -> R.id.action_info
            "BaseVellaNiaFragment" -> R.id.action_devices
            else -> -1
        }

        if (item != -1)
            findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
    }


    @Subscribe
    fun hideBottomNavigation(e: CalibrationStartedEvent) {

        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE


    }

    @Subscribe
    fun showBottomNavigation(e: CalibrationStoppedEvent) {

        // The animation is attached and scheduled before the view becomes visible, so it plays on
        // the next layout pass.
        val controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)


        findViewById<BottomNavigationView>(R.id.bottom_navigation).layoutAnimation = controller

        findViewById<BottomNavigationView>(R.id.bottom_navigation).scheduleLayoutAnimation()

        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.VISIBLE


    }

    override fun handleIntent(intent: Intent) {
        bindBottomNavigation()
    }


    override fun onAction() {}

    /**
     * Passes every result to each top-level fragment, so each fragment has to check the
     * requestCode itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var fragments = supportFragmentManager.fragments


        for (fragment in fragments) {

            fragment.onActivityResult(requestCode, resultCode, data)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Registration comes first so calibration and token events reach this activity, and
        // onDestroy undoes it.
        EventBus.getDefault().register(this)

        ViewStyler.disableShiftingMode(findViewById(R.id.bottom_navigation))

        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener(this::onBottomNavItemSelected)

        // Must run before navigateToInitialTab, which reads presenter.installationId.
        presenter.attachView(this)


        if (BaseActivity.isLimitedMode())
            findViewById<LinearLayout>(R.id.limited_mode_layout).visibility = View.VISIBLE

        navigateToInitialTab()


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.walia_menu, menu)
        return true
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // The presenter closes its Realm here when idle.
        presenter.showProgress()
    }

    override fun onResume() {
        super.onResume()
        // In limited mode the tab choice is redone on every resume.
        if (BaseActivity.isLimitedMode()) {
            navigateToInitialTab()
        }


        // `?.isEmpty() != false` is true when the installation is null or has an empty id, so
        // either case triggers a reload, for example null != false gives true.
        if (presenter.installationId.isNotEmpty() && presenter.currentInstallation3?.id?.isEmpty() != false) {


            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, "Re-instantiate installation")
            }

            // Opens a new default Realm for the lookup, and setInstallation stores an empty
            // Installation when the lookup gives null.
            presenter.setInstallation(InstallationRepository(Realm.getDefaultInstance()).getInstallation(presenter.installationId))
        }


    }

    override fun clearErrors() {
        // Clearing errors returns the selection to the installations tab.
        selectNavItemForTag("BaseInstallationsFragment")
    }

    @Subscribe
    fun restartApplication(event: UserInfoChangedEvent) = restartApp()

    @Subscribe
    fun sendFirebaseTokenToSns(event: FirebaseTokenEvent) {
        // Reruns the token upload that the presenter performs on attach.
        presenter.onAttach()
    }


}
