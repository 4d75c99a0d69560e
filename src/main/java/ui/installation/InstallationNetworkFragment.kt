/*
 * Builds the network-settings screen for one installation as two menu lists. The external list
 * holds Ethernet and Wi-Fi, and the internal list holds Z-Wave, Zigbee and internal Wi-Fi; each
 * list has its own injected MenuAdapter and RecyclerView. initViews reads the installation id,
 * loads the installation from Realm, asks the presenter for the connection mode and calls
 * setupMenus. onConnectionModeChanged rebuilds the lists the same way for every mode except
 * OFFLINE, which only shows a dialog. Tapping a row reaches onNavigate, which turns the row's tag
 * into a child fragment and swaps it into the menu container.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.ToolbarBuilder
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.FeatureDisplayMapper
import app.installation.VersionApi
import app.installation2.SimpleViewContract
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
import kotlinx.android.synthetic.main.fragment_installation_network.*
import ui.adapters.MenuAdapter

/**
 * The fragment is the navigate listener for both adapters. installation and appConnectionMode are
 * lateinit, so reading either before initViews or setupMenus has assigned it throws.
 */
class InstallationNetworkFragment : HiltInstallationNetworkFragment(), MenuAdapter.OnNavigateListener, InstallationsMenuFragment.MenuBackListener {
    private lateinit var installation: Installation
    private lateinit var appConnectionMode: AppConnectionMode

    lateinit var presenter: SimpleViewContract<Any, VersionApi>
        @Inject set

    lateinit var externalMenuAdapter: MenuAdapter
        @Inject set
    lateinit var internalMenuAdapter: MenuAdapter
        @Inject set
    /**
     * These backing lists are reused. setupMenus clears and refills them on every call, so a
     * rebuild replaces the rows instead of appending to them.
     */
    private val externalMenuItems = ArrayList<MenuRow>()
    private val internalMenuItems = ArrayList<MenuRow>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_installation_network, container, false)
    }

    companion object Factory {
        /**
         * The id stored under INSTALLATION_ID is the value initViews casts back to String. A
         * fragment created without this factory has no such argument. The Bundle size of 2 is only
         * a capacity hint, and just one key is put.
         */
        fun newInstance(installationId: String): InstallationNetworkFragment {
            val fragment = InstallationNetworkFragment()
            val args = Bundle(2).apply {
                putString("INSTALLATION_ID", installationId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds the toolbar rather than a progress dialog: it sets the title and a back arrow that
     * calls the activity's onBackPressed. If no base activity is available, it returns and builds
     * no toolbar.
     */
    override fun showProgressDialog() {
        val activity = getBaseActivity() ?: return
        val title = getString(R.string.installation_network)

        ToolbarBuilder(activity)
            .setActivity(activity)
            .setTitle(title)
            .setNavigationIcon(R.drawable.ic_back_arrow) {
                onBackButtonClicked(
                    activity,
                    it
                )
            }
            .inflateToolbar()
    }

    private fun onBackButtonClicked(
        activity: BaseActivity,
        view: View
    ) {
        activity.onBackPressed()
    }

    /**
     * OFFLINE keeps the current rows and shows the inaccessible dialog. Its retry only calls
     * clearErrors and does not rebuild the menus. Every other mode rebuilds both lists through
     * setupMenus.
     */
    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        when (appConnectionMode) {
            AppConnectionMode.OFFLINE -> {
                AppDialogs.showInfoDialog(
                    context,
                    title = getString(R.string.installation_inaccessible_title),
                    message = getString(R.string.installation_inaccessible_detail),
                    dialogActionListener = object : ErrorDialogListener {
                        override fun onRetry() {
                            clearErrors()
                        }

                        override fun onDismiss() {
                        }
                    })
            }
            else -> {
                setupMenus(appConnectionMode)
            }
        }
    }
    override fun initViews() {
        // The id is stored on InstallationsMenuFragment's companion because onNavigate
        // passes it to every child screen. The cast throws if the argument is missing.
        InstallationsMenuFragment.installationId = arguments?.getString("INSTALLATION_ID") as String
        // The Realm default instance backs the repository lookup. The loaded installation goes
        // into the field that setupMenus reads for role, mode and feature mapping.
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)

        // Get current installation
        installation = installationStore.getInstallation(InstallationsMenuFragment.installationId)
        // setupMenus takes a nullable mode. If null arrives here, appConnectionMode stays
        // unassigned until onConnectionModeChanged passes a non-null mode.
        val connectionMode = presenter.getConnectionMode()
        setupMenus(connectionMode)
    }


    private fun setupMenus(appConnectionMode: AppConnectionMode?) {
        // A null mode keeps the previously stored one. onNavigate reads appConnectionMode
        // for the Z-Wave row, so a non-null mode must have been passed at least once before that
        // row is tapped.
        if (appConnectionMode != null) {
            this.appConnectionMode = appConnectionMode
        }
        recycleView.itemAnimator =
            DefaultItemAnimator()
        internalRecycleView.itemAnimator =
            DefaultItemAnimator()
        externalMenuItems.clear()
        internalMenuItems.clear()
        // VIRTUAL hides the internal-network header, its layout and recycleView. No branch in this
        // method sets these views visible again, so they stay hidden if the mode later changes.
        if (appConnectionMode == AppConnectionMode.VIRTUAL) {

            layoutInternalNetwork.visibility = View.GONE
            recycleView.visibility = View.GONE
            tvInternalNetwork.visibility = View.GONE
        }
        // The role and mode checks are exact, case-sensitive string matches. A non-ADMIN user gets
        // two empty lists, and the adapters below still receive them, so any earlier rows vanish.
        if (installation.role == "ADMIN") {
            // The Ethernet row is added only when the mode string is exactly "ethernet". Wi-Fi is
            // always listed for an admin.
            if (installation.mode == "ethernet") {
                val ethernet = MenuRow(
                    title = getString(R.string.installation_ethernet),
                    icon = R.drawable.ic_next,
                    tagToNavigate = "InstallationEthernetMenuFragment",
                    featureDisplayInfo = FeatureDisplayMapper.forFeature(
                        InstallationFeature.ETHERNET,
                        installation,
                        appConnectionMode
                    )
                )
                externalMenuItems.add(ethernet)
            }

            val wifi = MenuRow(
                title = getString(R.string.installation_wifi),
                icon = R.drawable.ic_next,
                tagToNavigate = "InstallationWifiMenuFragment",
                featureDisplayInfo = FeatureDisplayMapper.forFeature(
                    InstallationFeature.WIFI,
                    installation,
                    appConnectionMode
                ),
                smallDivider = false
            )
            externalMenuItems.add(wifi)

            // Each internal feature is mapped twice: once to decide whether to show the row, and
            // again for the row's display info. Any availability except HIDDEN adds the row. For
            // example, if ZWAVE maps to HIDDEN and the other two do not, the internal list is
            // Zigbee then internal Wi-Fi.
            if (FeatureDisplayMapper.forFeature(
                    InstallationFeature.ZWAVE,
                    installation,
                    appConnectionMode
                ).availability != FeatureAvailability.HIDDEN
            ) {
                val Zwave = MenuRow(
                    title = getString(R.string.installation_network_internal_zwave),
                    icon = R.drawable.ic_next,
                    tagToNavigate = "InstallationMenuZwaveFragment",
                    featureDisplayInfo = FeatureDisplayMapper.forFeature(
                        InstallationFeature.ZWAVE,
                        installation,
                        appConnectionMode
                    )
                )
                internalMenuItems.add(Zwave)

            }

            if (FeatureDisplayMapper.forFeature(
                    InstallationFeature.ZIGBEE,
                    installation,
                    appConnectionMode
                ).availability != FeatureAvailability.HIDDEN
            ) {
                val Zigbee = MenuRow(
                    title = getString(R.string.installation_network_internal_zigbee),
                    icon = R.drawable.ic_next,
                    tagToNavigate = "InstallationMenuZigBeeFragment",
                    featureDisplayInfo = FeatureDisplayMapper.forFeature(
                        InstallationFeature.ZIGBEE,
                        installation,
                        appConnectionMode
                    )
                )
                internalMenuItems.add(Zigbee)
            }

            if (FeatureDisplayMapper.forFeature(
                    InstallationFeature.INTERNAL_WIFI,
                    installation,
                    appConnectionMode
                ).availability != FeatureAvailability.HIDDEN
            ) {
                val InternalWifi = MenuRow(
                    title = getString(R.string.installation_internal_wifi),
                    icon = R.drawable.ic_next,
                    tagToNavigate = "InstallationNetworkInternalWifiFragment",
                    featureDisplayInfo = FeatureDisplayMapper.forFeature(
                        InstallationFeature.INTERNAL_WIFI,
                        installation,
                        appConnectionMode
                    )
                )
                internalMenuItems.add(InternalWifi)
            }
        }
        // The adapters are injected once but get new rows, listener and card colour on every
        // rebuild. They are then reattached with new LinearLayoutManagers, so the lists show the
        // just-built rows.
        externalMenuAdapter.updateRows(externalMenuItems)
        externalMenuAdapter.setListener(this)
        externalMenuAdapter.setCardColor(R.color.simon_white)
        internalMenuAdapter.updateRows(internalMenuItems)
        internalMenuAdapter.setListener(this)
        internalMenuAdapter.setCardColor(R.color.simon_white)

        this.recycleView.layoutManager = LinearLayoutManager(activity)
        this.recycleView.adapter = externalMenuAdapter

        this.internalRecycleView.layoutManager = LinearLayoutManager(activity)
        this.internalRecycleView.adapter = internalMenuAdapter
    }


    /**
     * The presenter is detached when the view goes away. A later onConnectionModeChanged would
     * still call setupMenus, which touches the synthetic views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Back from a child menu pops a single back-stack entry, returning to this list.
     */
    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    /**
     * Each tag here must equal a tagToNavigate set in setupMenus; an unknown tag yields null and
     * nothing is replaced. The Zigbee and Z-Wave targets also receive appConnectionMode.label, so
     * the mode must already be assigned. Internal Wi-Fi is created without the installation id.
     */
    override fun onNavigate(tag: String) {
        val fragment: androidx.fragment.app.Fragment? = when (tag) {
            "InstallationEthernetMenuFragment" -> EthernetInstallationFragment.create(
                InstallationsMenuFragment.installationId
            )

            "InstallationWifiMenuFragment" -> InstallationWifiFragment.newInstance(
                InstallationsMenuFragment.installationId
            )

            "InstallationMenuZigBeeFragment" -> ZigbeeMenuFragment.newInstance(
                InstallationsMenuFragment.installationId,
                this@InstallationNetworkFragment.appConnectionMode.label
            )

            "InstallationNetworkInternalWifiFragment" -> InstallationNetworkWifiFragment.newInstance()

            "InstallationMenuZwaveFragment" -> ZwaveMenuFragment.newInstance(
                InstallationsMenuFragment.installationId,
                this@InstallationNetworkFragment.appConnectionMode.label
            )
            else -> null
        }

        // The row tag is also passed as the fragment tag to replaceFragment in the shared menu
        // container.
        fragment?.let {
            replaceFragment(
                R.id.menu_fragment_container,
                it,
                tag
            )

        }
    }

}
