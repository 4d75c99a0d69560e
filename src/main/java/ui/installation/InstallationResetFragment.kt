/*
 * Shows a reset menu for one installation and sends each chosen entry to its follow-up screen in
 * the menu container. newInstance stores the installation id and connection mode label in the
 * arguments. initViews reads both back, loads the installation from Realm and picks the
 * AppConnectionMode whose label matches. populateMenu then builds rows from the installation role
 * and per-feature availability and hands them to the injected MenuAdapter, which calls onNavigate
 * with a row's tag. onConnectionModeChanged rebuilds the rows for a new mode, so initViews must
 * have loaded the installation first.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.FeatureDisplayMapper
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.FeatureAvailability
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.data.enums.InstallationFeature
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.MenuRow
import ui.adapters.MenuAdapter
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.ErrorDialogListener
import io.realm.Realm
import javax.inject.Inject

class InstallationResetFragment :
    HiltBaseFragmentTwo(), MenuAdapter.OnNavigateListener, InstallationsMenuFragment.MenuBackListener {

    /**
     * Set only in initViews; populateMenu and onNavigate read it, so both need initViews to have
     * run first or the lateinit access throws.
     */
    private lateinit var installation: Installation

    @Inject
    lateinit var installationResetMenuAdapter: MenuAdapter

    /**
     * Reused across rebuilds; populateMenu clears it before adding rows, so each call replaces the
     * list instead of appending.
     */
    private val menuRows = ArrayList<MenuRow>()

    companion object {
        // These keys are the ones initViews reads with !!, so a fragment created without this
        // factory crashes there.
        fun newInstance(installationId: String, connectionMode: String): InstallationResetFragment {
            return InstallationResetFragment().apply {
                arguments = Bundle(2).apply {
                    putString("INSTALLATION_ID", installationId)
                    putString("CONNECTION_MODE", connectionMode)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_installation_reset, container, false)
    }

    /**
     * Builds the toolbar with the reset title and a back arrow; nothing is drawn when attachedHost
     * is null.
     */
    override fun showProgressDialog() {
        attachedHost?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.installation_reset))
                .setNavigationIcon(R.drawable.ic_back_arrow) { view -> onBackClicked(activity, view) }
                .inflateToolbar()
        }
    }

    /**
     * Called by the menu when back is pressed there; removes one back stack entry.
     */
    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun initViews() {
        val installationId = arguments?.getString("INSTALLATION_ID")!!
        val connectionMode = arguments?.getString("CONNECTION_MODE")!!
        
        val realmInstance = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realmInstance)
        installation = installationStore.getInstallation(installationId)

        // Picks the first mode whose label equals the stored string; if no label matches,
        // populateMenu never runs and the list stays empty.
        for (mode in AppConnectionMode.values()) {
            if (mode.label == connectionMode) {
                populateMenu(mode)
                break
            }
        }
    }

    private fun populateMenu(mode: AppConnectionMode) {
        requireView().findViewById<RecyclerView>(ViewIds.installation_reset_recycler_view).itemAnimator = DefaultItemAnimator()
        menuRows.clear()
        
        // Only admins get rows, so for any other role the adapter receives an empty list. The
        // unlink row is always added for admins, and its availability travels in
        // featureDisplayInfo instead of removing the row.
        if (installation.role == "ADMIN") {
            menuRows.add(
                MenuRow(
                    getString(R.string.unlink_installation_button),
                    R.drawable.ic_next,
                    tagToNavigate = "InstallationResetActionFragment",
                    featureDisplayInfo = FeatureDisplayMapper.forFeature(InstallationFeature.UNLINK_WITH_RESET, installation, mode)
                )
            )

            // Reboot and restore rows appear only when the mapper does not report HIDDEN; for
            // example, with reboot HIDDEN and restore visible, an admin sees two rows: unlink,
            // then restore defaults.
            if (FeatureDisplayMapper.forFeature(InstallationFeature.REBOOT, installation, mode).availability != FeatureAvailability.HIDDEN) {
                menuRows.add(
                    MenuRow(
                        getString(R.string.installation_reset_reboot_installation),
                        R.drawable.ic_next,
                        tagToNavigate = "InstallationRebootFragment",
                        featureDisplayInfo = FeatureDisplayMapper.forFeature(InstallationFeature.REBOOT, installation, mode)
                    )
                )
            }

            if (FeatureDisplayMapper.forFeature(InstallationFeature.RESET_DEFAULT_VALUES, installation, mode).availability != FeatureAvailability.HIDDEN) {
                menuRows.add(
                    MenuRow(
                        getString(R.string.installation_reset_restore_default_values),
                        R.drawable.ic_next,
                        tagToNavigate = "BaseInstallationConfigProcessFragment",
                        featureDisplayInfo = FeatureDisplayMapper.forFeature(InstallationFeature.RESET_DEFAULT_VALUES, installation, mode)
                    )
                )
            }
        }

        // The adapter is injected and reused, so every rebuild resets its rows and registers this
        // fragment again as the navigation listener.
        installationResetMenuAdapter.apply {
            updateRows(menuRows)
            setListener(this@InstallationResetFragment)
            setCardColor(R.color.simon_white)
        }

        requireView().findViewById<RecyclerView>(ViewIds.installation_reset_recycler_view).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = installationResetMenuAdapter
        }
    }

    /**
     * Matches the tagToNavigate strings set in populateMenu and swaps the matching screen into
     * menu_fragment_container under that tag; an unknown tag does nothing. Restore defaults starts
     * the config process at its reset step, and unlink opens the info screen in RESET_UNLINK mode
     * for the loaded installation's id.
     */
    override fun onNavigate(tag: String) {
        when (tag) {
            "BaseInstallationConfigProcessFragment" -> replaceFragment(
                R.id.menu_fragment_container,
                InstallationConfigFragment.create(
                    InstallationConfigSubProcessId.RESET_INSTALLATION,
                    InstallationConfigProcessStepsId.INIT_RESET_INSTALLATION_SCREEN
                ),
                tag
            )
            "InstallationResetActionFragment" -> replaceFragment(
                R.id.menu_fragment_container,
                InstallationInfoFragment3.newInstance(
                    installation.id,
                    "RESET_UNLINK"
                ),
                tag
            )
            "InstallationRebootFragment" -> replaceFragment(
                R.id.menu_fragment_container,
                InstallationInfoProcessFragment.create(),
                tag
            )
        }
    }

    /**
     * The view argument is not used; back is handed to the host activity.
     */
    private fun onBackClicked(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * Any mode other than OFFLINE rebuilds the menu, so feature availability follows the new mode.
     * OFFLINE keeps the current rows and shows an info dialog whose retry only clears errors.
     */
    override fun onConnectionModeChanged(connectionMode: AppConnectionMode) {
        if (connectionMode != AppConnectionMode.OFFLINE) {
            populateMenu(connectionMode)
        } else {
            AppDialogs.showInfoDialog(
                context,
                title = getString(R.string.installation_inaccessible_title),
                message = getString(R.string.installation_inaccessible_detail),
                dialogActionListener = object : ErrorDialogListener {
                    override fun onRetry() { clearErrors() }
                    override fun onDismiss() {}
                }
            )
        }
    }
}
