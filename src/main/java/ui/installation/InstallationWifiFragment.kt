/*
 * Shows the network state of one stored installation and offers a single menu row that opens the
 * change-wifi configuration flow. initViews attaches the injected presenter, loads the
 * installation from the default Realm through showWifiInfo, builds the one-row menu and wires the
 * password show/hide toggle. The presenter's onLoaded callback later redraws the same fields.
 * Navigating requires that fine location permission is not needed and that location is enabled;
 * otherwise a permission dialog is shown, and its start callback retries the navigation. A flag
 * set when navigating makes onStart ask the presenter to re-check the installation status once the
 * user comes back, unless the connection mode is APS or APNS.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.installation.InstallationStatusApi2
import app.installation2.InstallationStatusPresenter2
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.data.model.FeatureDisplayInfo
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.MenuRow
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.base.view.LifecycleCallbacks
import com.selranex.walia.ui.base.view.LocationPermissionFragment
import io.realm.Realm
import javax.inject.Inject
import org.jetbrains.anko.info
import ui.adapters.MenuAdapter

/**
 * This fragment shows the current wifi connected by the local ip
 */
class InstallationWifiFragment : HiltBaseFragmentI1(), ContentView,
        MenuAdapter.OnNavigateListener,
        InstallationsMenuFragment.MenuBackListener {

    /**
     * Gets this fragment as its view in initViews, and supplies the connection mode, the
     * installation id used by onLoaded and the status re-check.
     */
    @Inject
    lateinit var menuPresenter: InstallationStatusPresenter2<ContentView, InstallationStatusApi2>

    @Inject
    lateinit var installationWifiAdapter: MenuAdapter

    /**
     * Holds the rows given to the adapter; it is cleared before being refilled, so repeated
     * initViews calls don't add the row twice.
     */
    private val menuRows = arrayListOf<MenuRow>()
    /**
     * Set when change-wifi navigation starts and cleared in onStart only once the status re-check
     * is requested. A return in APS or APNS mode leaves it set for the next onStart.
     */
    private var returnedFromChangeWifi = false
    /**
     * Null until showPermissionDialog runs; it is kept so onActivityResult can forward results to
     * it.
     */
    private var permissionDialog: LocationPermissionFragment? = null
    /**
     * Tracks whether the password field currently shows plain text; it starts false, so the first
     * tap reveals the password.
     */
    private var passwordVisible: Boolean = false
    /**
     * Empty placeholder until showWifiInfo loads the stored installation.
     */
    private var installation = Installation()

    companion object {
        fun newInstance(installationId: String) =
                InstallationWifiFragment().apply {
                    // The key must match the one read in initViews, where a missing id fails the
                    // String cast.
                    arguments = Bundle(1).apply {
                        putString("INSTALLATION_ID", installationId)
                    }
                }
    }

    override fun onStart() {
        super.onStart()
        if (returnedFromChangeWifi) {
            // In APS or APNS mode no re-check is requested and the flag stays true.
            if (menuPresenter.getConnectionMode() != AppConnectionMode.APS &&
                    menuPresenter.getConnectionMode() != AppConnectionMode.APNS) {
                returnedFromChangeWifi = false
                menuPresenter.checkInstallationStatus()
            }
        }
    }

    override fun initViews() {
        // Attached first so presenter callbacks such as onLoaded and onConnectionModeChanged reach
        // this fragment.
        menuPresenter.attachView(this)

        val installationId = arguments?.getString("INSTALLATION_ID") as String
        showWifiInfo(installationId)

        requireView().findViewById<RecyclerView>(ViewIds.wifi_menu_list).itemAnimator = DefaultItemAnimator()
        menuRows.clear()

        // tagToNavigate is the link string that onNavigate matches, because the adapter reports
        // clicks to this fragment through setListener.
        menuRows.add(MenuRow(
                title = getString(R.string.installation_change_wifi),
                icon = R.drawable.ic_next,
                tagToNavigate = "BaseInstallationConfigProcessFragment",
                featureDisplayInfo = FeatureDisplayInfo()))

        installationWifiAdapter.updateRows(menuRows)
        installationWifiAdapter.setListener(this)
        installationWifiAdapter.setCardColor(R.color.simon_white)

        requireView().findViewById<RecyclerView>(ViewIds.wifi_menu_list).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = installationWifiAdapter
        }

        // Switches the input type between hidden password and visible text and swaps the eye icon;
        // passwordVisible records which state is current.
        requireView().findViewById<View>(ViewIds.show_aps_password).setOnClickListener {
            if (passwordVisible) {
                passwordVisible = false
                requireView().findViewById<TextView>(ViewIds.aps_password).inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                requireView().findViewById<ImageView>(ViewIds.show_aps_password).setImageResource(R.drawable.ic_password_show)
            } else {
                passwordVisible = true
                // plain variation without a class, the password is shown as it is
                requireView().findViewById<TextView>(ViewIds.aps_password).inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                requireView().findViewById<ImageView>(ViewIds.show_aps_password).setImageResource(R.drawable.ic_password_hide)
            }
        }
    }

    private fun showWifiInfo(installationId: String) {
        // Skips all work when the fragment has no view yet, since every step writes into it.
        if (view != null) {
            val realm = Realm.getDefaultInstance()
            installation = InstallationRepository(realm).getInstallation(installationId)

            // Access-point mode shows the access point's network name and password and the LAN
            // address. Null aps fields leave those texts empty.
            if (installation.mode == "aps") {
                requireView().findViewById<TextView>(ViewIds.wifi_status).text = getString(R.string.installation_wifi_aps)
                requireView().findViewById<LinearLayout>(ViewIds.network_name_layout).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds.network_name).text = installation.aps?.essid
                requireView().findViewById<LinearLayout>(ViewIds.aps_password_layout).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds.aps_password).text = installation.aps?.password
                requireView().findViewById<TextView>(ViewIds.ip_address).text = installation.lanIp

            } else {
                // Otherwise the status starts as wifi off with the name and address rows hidden.
                // Only a non-null wifiIp switches it to connected and shows the current network
                // and that address.
                requireView().findViewById<LinearLayout>(ViewIds.network_name_layout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(ViewIds.ip_address_layout).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.wifi_status).text = getString(R.string.installation_wifi_off)
                installation.wifiIp?.let { wifiIp ->
                    requireView().findViewById<TextView>(ViewIds.wifi_status).text = getString(R.string.installation_wifi_connected)
                    requireView().findViewById<TextView>(ViewIds.network_name).text = installation.currentNetwork
                    requireView().findViewById<LinearLayout>(ViewIds.network_name_layout).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(ViewIds.ip_address).text = wifiIp
                    requireView().findViewById<LinearLayout>(ViewIds.ip_address_layout).visibility = View.VISIBLE
                }
            }
            // Checked last so a down status overrides whichever text the mode branch set. For
            // example, mode aps with status down shows the access point details under the
            // unreachable text.
            if (installation.status == "down") {
                requireView().findViewById<TextView>(ViewIds.wifi_status).text = getString(R.string.installation_network_unreachable)
            }
        }
    }

    /**
     * Inflates the host's toolbar with this screen's title and a back arrow that calls the host's
     * onBackPressed; nothing happens when no host is attached.
     */
    override fun showProgressDialog() {
        getAttachedHost()?.let {
            ToolbarBuilder(it)
                    .setActivity(it)
                    .setTitle(getString(R.string.installation_wifi))
                    .setNavigationIcon(R.drawable.ic_back_arrow, { _ ->
                        it.onBackPressed()
                    })
                    .inflateToolbar()
        }
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onNavigate(link: String) {
        when {
            // Navigation goes ahead only when fine location permission isn't needed and location
            // is enabled; any other case shows the permission dialog instead.
            !needsFineLocationPermission() && isLocationEnabled() -> {
                // Set before replacing the fragment so that onStart re-checks the status on
                // return. A link other than the change-wifi tag still sets it but navigates
                // nowhere.
                returnedFromChangeWifi = true
                when (link) {
                    "BaseInstallationConfigProcessFragment" -> replaceFragment(
                            R.id.menu_fragment_container,
                            InstallationConfigFragment.create(
                                    InstallationConfigSubProcessId.CHANGE_WIFI,
                                    InstallationConfigProcessStepsId.INIT_CHANGE_WIFI_SCREEN),
                            "BaseInstallationConfigProcessFragment"
                    )
                }
            }
            else -> showPermissionDialog()
        }
    }

    override fun onLoaded() {
        // Uses the presenter's installation id rather than the fragment argument.
        showWifiInfo(menuPresenter.getInstallationId())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the permission dialog once one has been shown.
        permissionDialog?.onActivityResult(requestCode, resultCode, data)
    }

    private fun showPermissionDialog() {
        // With no activity attached, no dialog is shown.
        activity?.let { activity ->
            activity.supportFragmentManager?.let { fragmentManager ->
                permissionDialog =
                        LocationPermissionFragment(object : LifecycleCallbacks {
                            // Re-enters onNavigate, which checks permission and location again and
                            // shows another dialog if they still fail.
                            override fun onStart() {
                                onNavigate("BaseInstallationConfigProcessFragment")
                            }

                            override fun onStop() {
                                // Declining only logs.
                                info("On declined permissions")
                            }
                        })
                permissionDialog?.show(fragmentManager,
                        "RequireLocationPermissionsDialog")
            }

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            inflater.inflate(R.layout.fragment_installation_wifi, container, false)

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        // Only OFFLINE shows the inaccessible dialog and other modes are ignored. Retry clears
        // errors and dismiss does nothing.
        if(appConnectionMode == AppConnectionMode.OFFLINE) {
            AppDialogs.showInfoDialog(
                context,
                getString(R.string.installation_inaccessible_title),
                getString(R.string.installation_inaccessible_detail),
                dialogActionListener = object : ErrorDialogListener {
                    override fun onRetry() {
                        clearErrors()
                    }
                    override fun onDismiss() { }
                }
            )
        }
    }
}
