/*
 * Builds the Zigbee network menu for one installation, found by the id and connection mode passed
 * in the fragment arguments. initViews loads the installation from the default Realm and turns the
 * mode string into an AppConnectionMode. showMenu then fills the injected MenuAdapter. The adapter
 * holds at most one row, for node removal, and only for admin installations. Tapping that row
 * calls onNavigate, which puts the exclusion process in the menu container. The toolbar back arrow
 * uses the host activity's back handling, and a back press from the menu removes one back-stack
 * entry.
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
import app.dialog.FeatureDisplayMapper
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.InstallationFeature
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.MenuRow
import ui.adapters.MenuAdapter
import com.selranex.walia.ui.base.view.BaseActivity
import io.realm.Realm
import javax.inject.Inject

class ZigbeeMenuFragment : HiltZigbeeMenuFragment(), MenuAdapter.OnNavigateListener, InstallationsMenuFragment.MenuBackListener {

    @Inject
    lateinit var zigBeeAdapter: MenuAdapter
    /**
     * These fields hold defaults until initViews replaces them with values from the arguments and
     * the repository.
     */
    private var installationId = ""
    private var installation = Installation()
    private var connectionMode = ""
    private var menuRows = ArrayList<MenuRow>()

    /**
     * Returns true in every case, so initViews always goes on to the mode lookup.
     */
    private fun canShowMenu(): Boolean = true

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    /**
     * Only the "ExclusionProcessFragment" tag is handled, and any other tag does nothing. The
     * exclusion screen is started for "zigbee" with REMOVE_NODE and added under the same tag.
     */
    override fun onNavigate(tag: String) {
        when (tag) {
            "ExclusionProcessFragment" -> replaceFragment(
                R.id.menu_fragment_container,
                ExclusionProcessFragment.newInstance("zigbee", ExclusionProcessFragment.ExclusionType.REMOVE_NODE),
                tag
            )
        }
    }

    private fun showMenu(connectionType: AppConnectionMode) {
        requireView().findViewById<RecyclerView>(ViewIds.zigbee_menu_list).itemAnimator = DefaultItemAnimator()

        // Clearing first means calling showMenu again rebuilds the list instead of appending
        // duplicate rows.
        menuRows.clear()
        // The role must equal "ADMIN" exactly. For example, role "ADMIN" gives one row, while any
        // other role or null gives an empty list to the adapter.
        if (installation.role == "ADMIN") {
            menuRows.add(MenuRow(
                getString(R.string.installation_remove_nodes),
                R.drawable.ic_next,
                tagToNavigate = "ExclusionProcessFragment",
                featureDisplayInfo = FeatureDisplayMapper.forFeature(InstallationFeature.DEVICE_EXCLUSION, installation, connectionType)
            ))
        }
        zigBeeAdapter.updateRows(menuRows)
        // Registering this fragment as the listener is what routes a row's tagToNavigate to
        // onNavigate.
        zigBeeAdapter.setListener(this)
        zigBeeAdapter.setCardColor(R.color.simon_white)

        requireView().findViewById<RecyclerView>(ViewIds.zigbee_menu_list).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = zigBeeAdapter
        }
    }

    override fun showProgressDialog() {
        getAttachedHost()?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.installation_network_internal_zigbee))
                .setNavigationIcon(R.drawable.ic_back_arrow, View.OnClickListener { onBackNavigate(activity, it) })
                .inflateToolbar()
        }
    }

    private fun onBackNavigate(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    override fun initViews() {
        installationId = arguments?.getString("INSTALLATION_ID") as String
        // If either argument is missing, the cast throws, so the fragment must be built through
        // newInstance.
        connectionMode = arguments?.getString("CONNECTION_MODE") as String

        val realm = Realm.getDefaultInstance()
        installation = InstallationRepository(realm).getInstallation(installationId)

        if (canShowMenu()) {
            // The mode string must equal some AppConnectionMode's label. If none matches,
            // initViews returns, showMenu never runs and the list gets no adapter.
            val connection = AppConnectionMode.values().find { it.label == connectionMode } ?: return
            showMenu(connection)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_installation_menu_zigbee, parent, false)
    }

    companion object ZigbeeMenuFactory {
        fun newInstance(installationId: String, connectionMode: String): ZigbeeMenuFragment {
            return ZigbeeMenuFragment().apply {
                // The capacity of 1 is only an initial size; the bundle grows to hold both keys.
                arguments = Bundle(1).apply {
                    putString("INSTALLATION_ID", installationId)
                    putString("CONNECTION_MODE", connectionMode)
                }
            }
        }
    }
}
