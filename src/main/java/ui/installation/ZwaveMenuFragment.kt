/*
 * Shows the Z-Wave menu for one installation, identified by the id and connection-mode label
 * placed in the arguments by newInstance. initViews reads both, loads the installation from Realm
 * and builds the menu for the matching AppConnectionMode. populateMenu fills the shared row list,
 * hands it to the injected adapter and sets the NIF and learn-mode buttons from
 * FeatureDisplayMapper availabilities. A row tap comes back as a tag in onNavigate, which swaps in
 * the matching sub-fragment. Later mode changes rebuild the menu, or show an "inaccessible" dialog
 * when offline.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.FeatureDisplayMapper
import app.installation.InstallationListApi
import app.installation2.HealthCheckContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.FeatureAvailability
import com.selranex.walia.data.enums.InstallationFeature
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.MenuRow
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.ErrorDialogListener
import io.realm.Realm
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_installation_menu_zwave.*
import ui.adapters.MenuAdapter

class ZwaveMenuFragment : HiltZwaveMenuFragment(), ConfirmView,
    MenuAdapter.OnNavigateListener, InstallationsMenuFragment.MenuBackListener {

    /**
     * The same injected adapter is reused on every populateMenu call, and only its rows are
     * replaced.
     */
    @Inject
    lateinit var zwaveAdapter: MenuAdapter

    /**
     * Attached in initViews after the menu is built; both buttons call into it.
     */
    @Inject
    lateinit var presenter: HealthCheckContract<ConfirmView, InstallationListApi>

    /**
     * installationId and connectionMode are set from the arguments in initViews; connectionMode
     * holds a label compared with AppConnectionMode.label.
     */
    private var installationId = ""
    private var installation: Installation = Installation()
    private var connectionMode: String = ""
    /**
     * Shared row list, cleared at the start of each populateMenu so rows never pile up across
     * rebuilds.
     */
    private val menuRows = ArrayList<MenuRow>()

    /**
     * Always true, so the menu build in initViews always runs.
     */
    private val menuEnabled: Boolean
        get() = true

    override fun showProgressDialog() {
        // Builds the toolbar with the Z-Wave title and a back arrow; nothing happens when
        // baseActivity is null.
        baseActivity?.let { act ->
            ToolbarBuilder(act)
                .setActivity(act)
                .setTitle(getString(R.string.installation_network_internal_zwave))
                .setNavigationIcon(R.drawable.ic_back_arrow) { onBackButtonClick(act, it) }
                .inflateToolbar()
        }
    }

    /**
     * The back arrow hands off to the host activity's own back handling.
     */
    private fun onBackButtonClick(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * Rebuilds the rows and button states for the given mode; it is called from initViews and
     * onConnectionModeChanged.
     */
    private fun populateMenu(connectionMode: AppConnectionMode) {
        installationMenu.itemAnimator = DefaultItemAnimator()

        menuRows.clear()
        // Only a role equal to "ADMIN" gets the four rows. Any other role leaves the list empty,
        // but the adapter and the buttons are still set up below.
        if (installation.role == "ADMIN") {
            // The tag string in each row is what onNavigate matches, so each must equal one of its
            // branches.
            menuRows.add(MenuRow(
                getString(R.string.installation_remove_nodes),
                R.drawable.ic_next, true, "", "ExclusionProcessFragment",
                FeatureDisplayMapper.forFeature(InstallationFeature.DEVICE_EXCLUSION, installation, connectionMode),
                false, true, true
            ))
            menuRows.add(MenuRow(
                getString(R.string.installation_maintenance),
                R.drawable.ic_next, true, "", "NetworkMaintenanceFragment",
                FeatureDisplayMapper.forFeature(InstallationFeature.MAINTENANCE, installation, connectionMode),
                false, true, true
            ))
            menuRows.add(MenuRow(
                getString(R.string.installation_network_health),
                R.drawable.ic_next, true, "", "NetworkHealthCheckFragment",
                FeatureDisplayMapper.forFeature(InstallationFeature.NETWORK_HEALTH, installation, connectionMode),
                false, true, true
            ))
            menuRows.add(MenuRow(
                getString(R.string.installation_inclusion_security),
                R.drawable.ic_next, true, "", "InclusionSecurityFragment",
                FeatureDisplayMapper.forFeature(InstallationFeature.INCLUSION_SECURITY, installation, connectionMode),
                false, true, true
            ))
        }

        // The fragment registers itself as listener so row taps reach onNavigate.
        zwaveAdapter.updateRows(menuRows)
        zwaveAdapter.setListener(this)
        zwaveAdapter.setCardColor(R.color.simon_white)

        // The layout manager and adapter are reassigned on each rebuild.
        installationMenu.layoutManager = LinearLayoutManager(activity)
        installationMenu.adapter = zwaveAdapter

        val sendNifFeatureInfo = FeatureDisplayMapper.forFeature(
            InstallationFeature.SEND_NIF, installation, connectionMode
        )
        // Enabled only for exactly AVAILABLE; any other availability disables the button but
        // leaves it visible.
        send_nif_button.isEnabled = sendNifFeatureInfo.availability == FeatureAvailability.AVAILABLE

        val learnModeFeatureInfo = FeatureDisplayMapper.forFeature(
            InstallationFeature.START_LEARN_MODE, installation, connectionMode
        )
        start_learn_mode_button.isEnabled = learnModeFeatureInfo.availability == FeatureAvailability.AVAILABLE
        // Hidden after its enabled state is set, so it stays gone whatever the availability.
        start_learn_mode_button.visibility = View.GONE
    }

    /**
     * Any mode other than OFFLINE rebuilds the menu; OFFLINE shows the dialog, whose retry clears
     * errors and whose dismiss does nothing.
     */
    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        if (appConnectionMode != AppConnectionMode.OFFLINE) {
            populateMenu(appConnectionMode)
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

    override fun onBackPressedFromMenu() {
        // Back from the menu removes exactly one back-stack entry.
        popBackStackCount(1)
    }

    override fun initViews() {
        // The !! throws if either key is missing, so the fragment must come from newInstance,
        // which sets both.
        installationId = arguments?.getString("INSTALLATION_ID")!!
        connectionMode = arguments?.getString("CONNECTION_MODE")!!
        val realm = Realm.getDefaultInstance()
        installation = InstallationRepository(realm).getInstallation(installationId)

        // Build the menu for the connection mode whose label was passed in the arguments
        if (menuEnabled) {
            // For example, if the passed label equals one mode's label, that mode builds the menu
            // and the loop stops. With no match the menu is never built and the buttons keep their
            // inflated state. An OFFLINE label still builds the menu here, unlike
            // onConnectionModeChanged.
            for (mode in AppConnectionMode.values()) {
                if (mode.label == connectionMode) {
                    populateMenu(mode)
                    break
                }
            }
        }

        presenter.attachView(this)
        // The send-NIF button starts the presenter's health check.
        send_nif_button.setOnClickListener { presenter.startHealthCheck() }
        start_learn_mode_button.setOnClickListener { presenter.startLearnMode() }
    }

    /**
     * Tags not listed here are ignored; the exclusion screen opens with "zwave" and REMOVE_NODE.
     */
    override fun onNavigate(tag: String) {
        when (tag) {
            "ExclusionProcessFragment" -> replaceFragment(
                R.id.menu_fragment_container,
                ExclusionProcessFragment.newInstance("zwave", ExclusionProcessFragment.ExclusionType.REMOVE_NODE),
                tag
            )
            "InclusionSecurityFragment" -> replaceFragment(
                R.id.menu_fragment_container, InclusionSecurityFragment.create(), "InclusionSecurityFragment"
            )
            "NetworkMaintenanceFragment" -> replaceFragment(
                R.id.menu_fragment_container, NetworkMaintenanceFragment.newInstance(), "NetworkMaintenanceFragment"
            )
            "NetworkHealthCheckFragment" -> replaceFragment(
                R.id.menu_fragment_container, NetworkHealthCheckFragment.newInstance(), "NetworkHealthCheckFragment"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_installation_menu_zwave, container, false)
    }

    companion object Factory {
        /**
         * Stores both argument keys that initViews reads with !!.
         */
        fun newInstance(installationId: String, connectionMode: String): ZwaveMenuFragment {
            val fragment = ZwaveMenuFragment()
            val bundleLocal = Bundle(1)
            bundleLocal.putString("INSTALLATION_ID", installationId)
            bundleLocal.putString("CONNECTION_MODE", connectionMode)
            fragment.arguments = bundleLocal
            return fragment
        }
    }
}
