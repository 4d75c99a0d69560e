/*
 * Displays one installation's stored details and offers status-check, update-check and
 * advanced-info actions. initViews attaches the presenter, loads the installation for the
 * presenter's id from the default Realm instance, fills the optional rows and wires the buttons;
 * onDestroyView detaches the presenter again. The connection mode shows or hides the two check
 * buttons, or raises an "inaccessible" dialog when offline. Status results come in through
 * showMessage, which updates the label, shows a dialog and may ask a BaseCheckVersionActivity host
 * to retry its installation check.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.FeatureDisplayMapper
import app.dialog.InstallationDisplayMapper
import app.installation.InstallationStatusApi2
import app.installation2.ActionContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.FeatureAvailability
import com.selranex.walia.data.enums.InstallationFeature
import com.selranex.walia.data.model.Installation
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.BaseCheckVersionActivity
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import io.realm.Realm
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_installation_info.*

class InstallationInfoFragment2 : HiltInstallationInfoDetailsFragment(), ErrorView2,
    InstallationsMenuFragment.MenuBackListener {

    // Injected presenter; it is attached in initViews and detached in onDestroyView, and it
    // supplies the installation id and connection mode.
    @Inject
    lateinit var presenter: ActionContract<ErrorView2, InstallationStatusApi2>

    // Starts as an empty Installation so the field is never null before initViews replaces it with
    // the stored record.
    private var installation: Installation = Installation()

    // The status label is written to the screen and also appended to the dialog message. Only a
    // positive result on a BaseCheckVersionActivity host triggers retryInstallationCheck.
    override fun showMessage(status: String, showPositiveMessage: Boolean) {
        installationStatus.text = InstallationDisplayMapper.statusLabel(context, status)
        val messageRes = if (showPositiveMessage) R.string.installation_check_status_change
                         else R.string.installation_check_status_no_change
        AppDialogs.showInfoDialog(context, getString(R.string.installation_status),
            getString(messageRes) + InstallationDisplayMapper.statusLabel(context, status))
        if (showPositiveMessage && activity is BaseCheckVersionActivity) {
            (activity as BaseCheckVersionActivity).retryInstallationCheck()
        }
    }

    override fun showProgressDialog() {
        // Builds the toolbar with the installation-info title and a back arrow; nothing happens
        // when baseActivity is null.
        baseActivity?.let { act ->
            ToolbarBuilder(act)
                .setActivity(act)
                .setTitle(getString(R.string.installation_info))
                .setNavigationIcon(R.drawable.ic_back_arrow) { onBackButtonClick(act, it) }
                .inflateToolbar()
        }
    }

    // The back arrow hands off to the host activity's own back handling.
    private fun onBackButtonClick(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    override fun initViews() {
        // The presenter is attached before it is asked for the installation id and connection mode
        // further down.
        presenter.attachView(this)
        val realm = Realm.getDefaultInstance()
        installation = InstallationRepository(realm).getInstallation(presenter.getInstallationId())

        // Each optional field shows its row only when the value is non-null; otherwise the layout
        // keeps its inflated visibility.
        installation.cleanMac?.let { macText.text = it; macLayout.visibility = View.VISIBLE }
        installation.softwareVersion?.let { versionText.text = it; versionLayout.visibility = View.VISIBLE }
        // The things-in-system count is shown only together with maxThings, counting unique
        // devices for the same installation id.
        installation.maxThings?.let { maxNodes ->
            maxNodesText.text = maxNodes.toString()
            maxNodesLayout.visibility = View.VISIBLE
            thingsInSystemText.text = InstallationDisplayMapper.countUniqueDevices(presenter.getInstallationId()).toString()
            thingsInSystemLayout.visibility = View.VISIBLE
        }
        // A null status is passed as an empty string, so the mapper always receives text.
        installationStatus.text = InstallationDisplayMapper.statusLabel(context, installation.status ?: "")
        installationRole.text = installation.role

        check_status_button.setOnClickListener { presenter.onActionDone() }
        // Sets the host's last compatibility-check timestamp to 0, then starts a check with both
        // flags true; the host must be a MainActivity for these casts to succeed.
        check_for_update_button.setOnClickListener { (activity as MainActivity).checkVersionPresenter.setLastCheckInstallationCompatibilityTimeStamp(0); (activity as MainActivity).checkVersionPresenter.checkInstallationCompatibility(true, true) }
        baseActivity?.let {
            info_installation_advanced.background =
                ContextCompat.getDrawable(it, R.drawable.simon_selector)
        }
        // Opens AdvancedInfoFragment for the same installation id in the menu container.
        info_installation_advanced.setOnClickListener {
            replaceFragment(
                R.id.menu_fragment_container,
                AdvancedInfoFragment.newInstance(presenter.getInstallationId()),
                "AdvancedInfoFragment"
            )
        }
        // When the presenter already has a mode it is applied now; a null mode leaves both buttons
        // as inflated until onConnectionModeChanged runs.
        presenter.getConnectionMode()?.let { onConnectionModeChanged(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_installation_info, container, false)
    }

    // Any mode other than OFFLINE only refreshes button visibility; OFFLINE shows the dialog,
    // whose retry clears errors and whose dismiss does nothing.
    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        if (appConnectionMode != AppConnectionMode.OFFLINE) {
            updateStatusButtons(appConnectionMode)
        } else {
            AppDialogs.showInfoDialog(
                context,
                getString(R.string.installation_inaccessible_title),
                getString(R.string.installation_inaccessible_detail),
                null,
                object : ErrorDialogListener {
                    override fun onRetry() { clearErrors() }
                    override fun onDismiss() {}
                }
            )
        }
    }

    // Back from the menu removes exactly one back-stack entry.
    override fun onBackPressedFromMenu() { popBackStackCount(1) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here pairs with the attach in initViews.
        presenter.detachView()
    }

    // Only visibility is changed here, never the enabled state. A HIDDEN availability gives GONE,
    // and every other availability gives VISIBLE.
    private fun updateStatusButtons(connectionMode: AppConnectionMode) {
        val checkStatusInfo = FeatureDisplayMapper.forFeature(
            InstallationFeature.CHECK_STATUS, installation, connectionMode
        )
        val checkForUpdatesInfo = FeatureDisplayMapper.forFeature(
            InstallationFeature.CHECK_FOR_UPDATES, installation, connectionMode
        )
        check_status_button.visibility =
            if (checkStatusInfo.availability != FeatureAvailability.HIDDEN) View.VISIBLE else View.GONE
        check_for_update_button.visibility =
            if (checkForUpdatesInfo.availability != FeatureAvailability.HIDDEN) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Takes no arguments, because the installation id comes from the presenter.
         */
        fun newInstance(): InstallationInfoFragment2 = InstallationInfoFragment2()
    }
}
