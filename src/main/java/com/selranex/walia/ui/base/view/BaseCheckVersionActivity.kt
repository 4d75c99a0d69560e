package com.selranex.walia.ui.base.view

import android.content.Context
import android.os.Bundle
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.AppNavigation
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.NetworkUtils
import app.database.InstallationRepository
import io.realm.Realm
import app.connection.ConnectionContract
import app.installation3.AppVersionRepository
import app.dialog.AppDialogs
import app.dialog.CommunicationIntents

/**
 * Base screen that attaches to the version-check presenter and turns each CheckVersionView
 * callback into a dialog, a communication screen or navigation. Several callback names do not
 * match what they show, so go by each KDoc.
 */
abstract class BaseCheckVersionActivity : BaseActivity(), ConnectionView {

    /**
     * Must be assigned before onCreate runs, because onCreate uses it at once and an unassigned
     * lateinit throws.
     */
    lateinit var checkVersionPresenter: ConnectionContract<ConnectionView,
            AppVersionRepository>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkVersionPresenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        // The Wi-Fi binding is released every time the screen leaves the foreground, before the
        // presenter hears of the pause.
        NetworkUtils.unBindWifiNetwork(this)
        checkVersionPresenter.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        checkVersionPresenter.registerListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the check repeats each time the screen becomes visible again,
        // not only on creation.
        startVersionCheck()
    }

    override fun setConnectionMode(appConnectionMode: AppConnectionMode) {
        // Posted to the UI thread so this can be called from any thread, while the fragment is
        // only looked up and notified on the main thread.
        runOnUiThread { notifyFragmentOfConnectionMode(appConnectionMode) }
    }

    /**
     * Notifies the current active fragment about connection mode changes.
     *
     * Only fragments extending [BaseFragment] will be notified.
     *
     * @param appConnectionMode The new connection mode.
     */
    private fun notifyFragmentOfConnectionMode(appConnectionMode: AppConnectionMode) {
        //Nothing is done if the fragment is not a BaseFragment.
        supportFragmentManager.findFragmentById(R.id.main_frame).run {
            // findFragmentById may return null. The type check is false for null, so nothing is
            // notified then.
            if (this is BaseFragment) {
                this.onConnectionModeChanged(appConnectionMode)
            }
        }
    }

    /**
     * Informs the user that an app update is available.
     */
    override fun showOfflineMode() {
        // "Update" opens the store without blocking. "Later" does nothing here, so the check does
        // not continue from this dialog.
        AppDialogs.showMessageDialog(this, null, getString(R.string.check_version_available_update),
            getString(R.string.general_update), getString(R.string.update_later_button),
            object : ErrorDialogListener {
                override fun onRetry() {
                    handleForceUpdate(false)
                }

                override fun onDismiss() {

                }
            })
    }

    /**
     * Informs the user that a schuko update is available.
     */
    override fun showConnectionLost() {
        // The "Update" path depends on the installation mode: APS installations only get a
        // message, and others start the schuko update.
        val messageResId = R.string.check_compatibility_available_schuko_update
        AppDialogs.showMessageDialog(this, null, getString(messageResId),
            getString(R.string.general_update), getString(R.string.update_later_button),
            object : ErrorDialogListener {
                override fun onRetry() {
                    val compatibilityResId =
                        R.string.check_compatibility_available_schuko_update_aps
                    showCompatibilityMessage(compatibilityResId)
                }

                override fun onDismiss() {
                    // Only postponing continues the check. Choosing update moves to
                    // showCompatibilityMessage instead.
                    checkVersionPresenter.checkAppVersion()
                }
            })
    }

    /**
     * Shows the forced update screen.
     */
    override fun showConnectionSuccess() {
        handleForceUpdate(true)
    }

    /**
     * Navigates to the info screen when no fragment is being shown.
     */
    override fun showRetry() {
        //If no fragment is being shown, we start the info one.
        if (currentFragmentTag == "") {
            // An empty tag is taken to mean that no fragment is shown.
            navigateTo(AppNavigation.INFO)
        }
    }

    /**
     * Returns the application context, which is not tied to this activity's lifecycle.
     */
    override fun getViewContext(): Context = applicationContext

    /**
     * Shows the app updated message.
     */
    override fun showWifiSettings() {
        AppDialogs.showInfoDialog(
            this, null, getString(R.string.check_version_app_updated),
            getString(R.string.general_accept))
    }

    /**
     * Displays a status message to the user.
     *
     * @param message An informative status message.
     */
    override fun showStatusMessage(message: String?) {
        // A null message is shown as empty text.
        AppDialogs.showInfoDialog(this, null, message ?: "",
            getString(R.string.general_accept))
    }

    /**
     * Shows the compatibility check error and continues the check when accepted.
     */
    override fun showInstallationList() {
        AppDialogs.showInfoDialog(this, null, getString(R.string.check_compatibility_general_error),
            getString(R.string.general_accept), object : ErrorDialogListener {
                override fun onRetry() {
                    checkVersionPresenter.checkAppVersion()
                }

                override fun onDismiss() {

                }
            })
    }

    /**
     * Shows a message to the user; when accepted, the current installation is reset.
     */
    override fun showTitle(message: String?) {
        AppDialogs.showInfoDialog(this, null, message,
            getString(R.string.general_accept), object : ErrorDialogListener {
                override fun onRetry() {
                    // The reset runs before continueCheck, so the check continues after the
                    // installation has been deleted and cleared.
                    resetInstallation()
                    checkVersionPresenter.checkAppVersion()
                }

                override fun onDismiss() {

                }
            })
    }

    /**
     * Shows the general check version error dialog.
     */
    override fun navigateBack() {
        AppDialogs.showInfoDialog(
            this, null, getString(R.string.check_version_general_error),
            getString(R.string.general_accept))
    }

    /**
     * Shows the blocked version communication screen with the given message.
     *
     * @param message An informative status message.
     */
    override fun showDeviceName(message: String?) {
        val deviceName = getString(R.string.check_version_blocked_title)
        val communicationIntent = CommunicationIntents.createCommunicationIntent(
            this, deviceName, message,
            getString(R.string.general_accept), CommunicationType.MESSAGE, null, null, false)
        startIntent(communicationIntent, true)
    }

    /**
     * Shows a message and continues the check when accepted.
     *
     * @param message The message to show.
     */
    override fun showIpAddress(message: String?) {
        AppDialogs.showInfoDialog(this, null, message ?: "",
            getString(R.string.general_accept), object : ErrorDialogListener {
                override fun onRetry() {
                    checkVersionPresenter.checkAppVersion()
                }

                override fun onDismiss() {
                }
            })
    }

    /**
     * Asks the user to update the schuko. If the update is postponed, the installation is
     * marked as pending to update.
     */
    override fun showSessionDialog() {
        val schukoUpdateText = getString(R.string.check_compatibility_force_schuko_update)
        AppDialogs.showMessageDialog(this, null, schukoUpdateText,
            getString(R.string.general_update), getString(R.string.update_later_button),
            object : ErrorDialogListener {
                override fun onRetry() {
                    val compatibilityResId =
                        R.string.check_compatibility_force_schuko_update_aps
                    showCompatibilityMessage(compatibilityResId)
                }

                override fun onDismiss() {
                    // The pending status is stored under the presenter's installation id before
                    // the check continues.
                    InstallationRepository().setInstallationStatus(
                        checkVersionPresenter.getInstallationId(),
                        "pendingToUpdate")
                    checkVersionPresenter.checkAppVersion()
                }
            })
    }

    /**
     * Informs the user that an app update is available for the installation.
     */
    override fun showAppUpdateAvailable() {
        val appUpdateText = getString(R.string.check_compatibility_available_app_update)
        AppDialogs.showMessageDialog(this, null, appUpdateText,
            getString(R.string.general_update), getString(R.string.update_later_button),
            object : ErrorDialogListener {
                override fun onRetry() {
                    handleForceUpdate(false)
                }

                override fun onDismiss() {
                    checkVersionPresenter.checkAppVersion()
                }
            })
    }

    /**
     * Asks the user to update the app.
     *
     * If the update is postponed, the current installation is reset.
     */
    override fun showPermissionDenied() {
        val appUpdateText = getString(R.string.check_compatibility_force_app_update)
        AppDialogs.showMessageDialog(this, null, appUpdateText,
            getString(R.string.general_update), getString(R.string.update_later_button),
            object : ErrorDialogListener {
                // Postponing a forced app update deletes the installation and navigates to the
                // installations list, and only then continues the check.
                override fun onRetry() {
                    handleForceUpdate(false)
                }

                override fun onDismiss() {
                    resetInstallation()
                    checkVersionPresenter.checkAppVersion()
                }
            })
    }

    /**
     * Clears the current installation and navigates to the installations list.
     */
    fun resetInstallation() {
        val realm = Realm.getDefaultInstance()
        // The record is deleted with the id read here, before the current installation is cleared
        // on the next line.
        InstallationRepository(realm).deleteInstallation(checkVersionPresenter.getInstallationId())
        checkVersionPresenter.setCurrentInstallation("")
        checkVersionPresenter.setInstallation(Installation())
        checkVersionPresenter.lastCheckInstallationCompatibilityTimeStamp = 0L
        navigateTo(AppNavigation.INSTALLATIONS)
    }

    /**
     * Navigates to the given app section.
     *
     * @param action Selected action by the user.
     */
    abstract fun navigateTo(action: AppNavigation)

    /**
     * Starts the version check in the presenter.
     */
    open fun startVersionCheck() {
        checkVersionPresenter.checkVersionOnResume()
    }

    /**
     * Shows the forced update communication screen when blocked; otherwise opens the app in
     * the store.
     *
     * @param blocked If the app is blocked until it is updated.
     */
    open fun handleForceUpdate(blocked: Boolean) {
        // When blocked, the full update communication screen opens. Otherwise only the store
        // listing opens and the user stays in the app.
        if (blocked) {
            val updateTitle = getString(R.string.check_version_force_update_title)
            val updateText = getString(R.string.check_version_force_update)
            val checkVersionMessage = getString(R.string.general_update)
            val communicationIntent = CommunicationIntents.createCommunicationIntent(
                this, updateTitle, updateText,
                checkVersionMessage, CommunicationType.UPDATE, null, null, false)
            startIntent(communicationIntent, true)
        } else {
            openAppInStore()
        }
    }

    /**
     * Checks the installation compatibility again.
     */
    open fun retryInstallationCheck() {
        checkVersionPresenter.checkInstallationCompatibility(false, false)
    }

    /**
     * Shows a compatibility message for APS installations; otherwise starts the schuko update.
     *
     * @param messageResId Message shown for APS installations.
     */
    fun showCompatibilityMessage(messageResId: Int) {
        val realm = Realm.getDefaultInstance()
        val installation = InstallationRepository(realm).getInstallation(
            checkVersionPresenter.getInstallationId())
        // Exact match on "aps". Any other mode value starts the schuko update.
        if (installation.mode == "aps") {
            //APS installations only get an informative message
            AppDialogs.showInfoDialog(this, null, getString(messageResId),
                getString(R.string.general_accept))
        } else {
            //Other installations start the schuko update
            checkVersionPresenter.updateInstallation()
        }
    }

    /**
     * Returns the timestamp of the last installation compatibility check.
     */
    open fun getLastCheckInstallationCompatibilityTimeStamp(): Long = checkVersionPresenter
        .lastCheckInstallationCompatibilityTimeStamp

    /**
     * Saves the timestamp of the last installation compatibility check.
     */
    open fun setLastCheckInstallationCompatibilityTimeStamp(timeStamp: Long) {
        checkVersionPresenter.lastCheckInstallationCompatibilityTimeStamp = timeStamp
    }

    /**
     * Returns the timestamp of the last app version check.
     */
    open fun getLastCheckAppVersionTimeStamp(): Long = checkVersionPresenter
        .getLastCheckAppVersionTimeStamp()

    /**
     * Saves the timestamp of the last app version check.
     */
    open fun setLastCheckAppVersionTimeStamp(timeStamp: Long) {
        checkVersionPresenter.setLastCheckAppVersionTimeStamp(timeStamp)
    }

}
