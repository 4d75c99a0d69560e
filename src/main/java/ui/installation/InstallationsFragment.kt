/*
 * Shows the user's installations as a list, or an empty-state placeholder, and drives the choice
 * of the current installation. The presenter delivers lists through showInstallations. In the APS,
 * APNS and OFFLINE connection modes the fragment reads the local Realm copy instead.
 * showInstallations either auto-selects the installation named by a blocking error or a deep link,
 * or binds the adapter through setupAdapter. A selection flows through onInstallationSelected into
 * applySelectedInstallation, which stores it in the presenter and notifies MainActivity. The
 * shared fields installation, installationPending, permissionPending, settingsPending and showMenu
 * let handleConnectionState and the location callbacks decide later whether to request permission
 * or apply the pending choice.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.InstallationsAdapter
import app.installation.InstallationListingApi
import events.CalibrationStoppedEvent
import app.installation2.CurrentInstallationContract
import app.database.InstallationRepository
import app.dialog.DeviceIconResolver
import app.dialog.InstallationDisplayMapper
import app.dialog.AppStoreResolver
import app.ui.dialog.NoElementImageBuilder
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.NetworkUtils
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.base.view.LifecycleCallbacks
import com.selranex.walia.ui.base.view.LocationPermissionFragment
import com.selranex.walia.ui.main.MainActivity
import io.realm.Realm
import java.util.ArrayList

/**
 * permissionPending, settingsPending, loggerTag, attachedHost and replaceFragment are used here
 * but not declared in this class.
 */
class InstallationsFragment : HiltBaseFragmentJ1(), InstallationListView,
    InstallationsAdapter.InstallationListener, InstallationsMenuFragment.MenuBackListener {
    /**
     * Must be assigned before initViews or onStart runs; reading a lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CurrentInstallationContract<InstallationListView, InstallationListingApi>
    lateinit var installationsAdapter: InstallationsAdapter
    /**
     * Holds the last list given to showInstallations; onConnectionModeChanged and
     * onInstallationSelected rebuild the adapter from it.
     */
    private var installations: ArrayList<Installation> = arrayListOf()
    /**
     * Copied from the last selection; applySelectedInstallation opens the installation menu when
     * it is true.
     */
    private var showMenu: Boolean = false
    /**
     * Set by a selection and cleared by resetPendingState; handleConnectionState applies the
     * selection only while this is true.
     */
    private var installationPending = false
    /**
     * Written by onInstallationSelected and, as a side effect, by the any() scans in setupAdapter
     * and onStart; applySelectedInstallation throws if it runs before any of these assigned it.
     */
    private lateinit var installation: Installation
    private var installationIcon: Drawable? = null
    /**
     * Decides in showProgressDialog whether the toolbar gets the add-installation action.
     */
    private var hasInstallations = false
    /**
     * Non-null only after showEmptyInstallationsView; removed when a non-empty list arrives or the
     * fragment stops.
     */
    private var emptyStateView: NoElementImageBuilder? = null
    /**
     * Kept so onActivityResult can forward results to the dialog.
     */
    private var permissionDialog: LocationPermissionFragment? = null
    /**
     * Limits the logged-out permission request in handleConnectionState to once, until
     * onLocationDenied resets it.
     */
    private var welcomeShown = false

    override fun initViews() {
        presenter.attachView(this)
        // Hides the deep-link banner while the app is in its blocking state.
        if (BaseActivity.isBlocking) {
            (attachedHost as MainActivity).findViewById<LinearLayout>(R.id.deep_link_layout).visibility =
                View.GONE
        }
        val currentHost = activity
        (currentHost as? MainActivity)?.showBottomNavigation(CalibrationStoppedEvent())
        view?.findViewById<SwipeRefreshLayout?>(ViewIds.swipeRefreshLayout)?.setOnRefreshListener {
            // Online modes ask for a non-forced reload. APS, APNS and OFFLINE start no fetch here,
            // so the spinner is stopped at once and the Realm copy is shown.
            if (presenter.getConnectionMode() != AppConnectionMode.APS && presenter.getConnectionMode() != AppConnectionMode.APNS && presenter.getConnectionMode() != AppConnectionMode.OFFLINE) {
                fetchInstallations(isForced = false)
            } else {
                view?.findViewById<SwipeRefreshLayout?>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
                showInstallations(InstallationRepository(Realm.getDefaultInstance()).getInstallations())
            }
        }
    }

    private fun startInstallationConfig() {
        // Opens the config wizard at WELCOME only when no permission request is pending and
        // location permission is granted. Otherwise the permission dialog's onStart calls this
        // method again, so the flow resumes after a grant.
        if (!permissionPending && hasLocationPermission()) {
            replaceFragment(
                R.id.menu_fragment_container,
                InstallationConfigFragment.create(
                    InstallationConfigSubProcessId.INITIAL,
                    InstallationConfigProcessStepsId.WELCOME
                ),
                "BaseInstallationConfigProcessFragment",
            )
        } else {
            requestLocationPermissions()
        }

    }

    fun showInstallationList() {
        view?.findViewById<RecyclerView?>(ViewIds.installationsRecyclerView)?.visibility = View.VISIBLE
    }

    /**
     * Builds the display list from the raw installations, the current installation id, the
     * connection mode (WAN when the presenter has none) and the connected SSID (a pair of empty
     * strings when unknown), then binds it.
     */
    private fun setupAdapter(context: Context, installationRequested: String, response: ArrayList<Installation>) {
        if (Log.isLoggable(loggerTag, Log.INFO))
            Log.i(loggerTag, "SET ADAPTER: ${presenter.getConnectionMode()}")
        installationsAdapter.setData(
            context,
            installationRequested,
            InstallationDisplayMapper.buildDisplayList(
                currentInstallationId = presenter.getCurrentInstallation(),
                installations = response,
                appConnectionMode = presenter.getConnectionMode() ?: AppConnectionMode.WAN,
                currentSSID = NetworkUtils.getConnectedSSID(context) ?: Pair("", "")
            ),
            this
        )
        view?.findViewById<RecyclerView?>(ViewIds.installationsRecyclerView)?.adapter = installationsAdapter
        showInstallationList()
        // Keeps the last checked installation selected; true when the requested one is in APS mode
        val containsAps = installationsAdapter.installations.any {
            // any() stops at the first match, so installation ends up as the matching entry, or as
            // the last entry when none matches; an empty adapter leaves it unchanged.
            installation = it.first
            installationRequested == installation.id && installation.mode == "aps"
        }
        // Only an APS-mode requested installation triggers the connection and permission handling.
        if (containsAps)
            handleConnectionState()
    }

    override fun showInstallations(installationsList: ArrayList<Installation>) {
        installations = installationsList
        // A non-empty list removes the placeholder and sets hasInstallations before
        // showProgressDialog, so the toolbar gets the add action.
        if (installations.isNotEmpty()) {
            emptyStateView?.remove()
            hasInstallations = true
            showProgressDialog()
            // Auto-selects instead of listing when the app is blocking with a non-empty error
            // title and detail, or when a deep link carries an installation id. In that case
            // errorDetail is compared as an installation id.
            if ((BaseActivity.isBlocking && BaseActivity.errorTitle != "" && BaseActivity.errorDetail != "") || DeviceDisplay.isDeepLinkAndHasInstallationId()) {
                (attachedHost as MainActivity).findViewById<LinearLayout>(R.id.deep_link_layout).visibility =
                    View.GONE
                // Each matching installation is selected in list order with showMenu true, so a
                // later match overrides an earlier one.
                for (installation in installations) {
                    if (installation.id == BaseActivity.errorDetail || installation.id == DeviceDisplay.getInstallationId()) {
                        onInstallationSelected(
                            installation,
                            ResourcesCompat.getDrawable(
                                resources,
                                DeviceIconResolver.getInstallationIconResourceId(installation.icon),
                                null
                            ),
                            true
                        )
                    }
                }
            } else {
                // The layout manager is set here before setupAdapter attaches the adapter.
                view?.findViewById<RecyclerView?>(ViewIds.installationsRecyclerView)?.layoutManager =
                    LinearLayoutManager(context)
                // Skipped when the fragment has no context, i.e. it is not attached.
                context?.let { setupAdapter(it, presenter.getCurrentInstallation(), installations) }
            }
        } else {
            if (Log.isLoggable(loggerTag, Log.INFO))
                Log.i(loggerTag, "User has no installations")
            showEmptyState()
            // Cleared before showEmptyInstallationsView so its toolbar is built without the add
            // action.
            hasInstallations = false
            showEmptyInstallationsView()

        }

    }

    /**
     * Rebuilds the toolbar, inflates the placeholder and hides the list. When the placeholder
     * animation ends, the icon is tinted and WelcomeTimer opens the config wizard 500 ms later.
     */
    private fun showEmptyInstallationsView() {
        showProgressDialog()
        attachedHost?.let { host ->
            emptyStateView = NoElementImageBuilder(host).setActivity(host)
                .setIconRes(R.drawable.ic_add_new_installation)
                .setText(getString(R.string.installation_empty_list))
                .setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        emptyStateView?.icon?.setColorFilter(
                            ContextCompat.getColor(
                                host,
                                R.color.simon_white
                            )
                        )
                        WelcomeTimer(host).start()
                    }
                })
            emptyStateView?.inflate()
        }
        view?.findViewById<RecyclerView?>(ViewIds.installationsRecyclerView)?.visibility = View.GONE
    }

    /**
     * Despite its name, this rebuilds the toolbar: with installations it has an add action that
     * starts the config flow, without them only the title.
     */
    override fun showProgressDialog() {
        try {
            val toolbar = if (hasInstallations) {
                attachedHost?.let {
                    ToolbarBuilder(it)
                        .setActivity(it)
                        .setTitle(getString(R.string.installations_title))
                        .setActionIcon(
                            R.drawable.ic_add_new_installation,
                            R.color.simon_white
                        ) {
                            startInstallationConfig()
                        }
                }
            } else {
                attachedHost?.let {
                    ToolbarBuilder(it)
                        .setActivity(it)
                        .setTitle(getString(R.string.installations_title))
                }
            }
            toolbar?.inflateToolbar()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun showError(
        error: ApiErrorResponse,
        title: Int?,
        message: Int?,
        onErrorNavigation: OnErrorNavigation?,
        dialogListener: ErrorDialogListener?
    ) {
        super.showError(error, title, message, onErrorNavigation, dialogListener)
        // Only errors with origin "internal" fall back to the Realm copy and stop the spinner;
        // other errors leave the list as it was.
        if (error.origin == "internal") {
            showInstallations(InstallationRepository(Realm.getDefaultInstance()).getInstallations())
            view?.findViewById<SwipeRefreshLayout?>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
        }
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // Stops the pull-to-refresh spinner whenever the empty state is shown, including from
        // onPause.
        view?.findViewById<SwipeRefreshLayout?>(ViewIds.swipeRefreshLayout)?.isRefreshing = false

    }

    /**
     * Logged-in users with no connection mode yet get the location settings prompt when Play
     * Services are available, otherwise a permission request. With a mode set, a pending
     * permission is requested first, else a pending selection is applied.
     */
    private fun handleConnectionState() {
        if (!presenter.getLoggedUsername().isNullOrEmpty()) {
            if (presenter.getConnectionMode() == null) {
                settingsPending = false
                if (presenter.getConnectionMode() != AppConnectionMode.WAN) {
                    permissionPending = true
                    if (AppStoreResolver.isPlayServicesAvailable(context)) {
                        requestLocationSettings()
                    } else {
                        requestLocationPermission()
                    }
                } else {
                    permissionPending = false
                    reloadInstallations()
                }
            } else {
                if (permissionPending) {
                    settingsPending = false
                    requestLocationPermission()
                } else {
                    if (installationPending) {
                        applySelectedInstallation()
                    }
                }
            }
        } else {
            // A logged-out user is asked for location permission only once per welcomeShown cycle.
            if (welcomeShown) {
                return
            }
            welcomeShown = true
            requestLocationPermission()
        }
    }

    /**
     * Marks installations as not loaded and refreshes the adapter.
     */
    private fun reloadInstallations() {
        presenter.setInstallationLoaded(false)
        installationsAdapter.notifyDataChanged()
    }

    private fun fetchInstallations(isForced: Boolean) {
        // Offline-type modes show the Realm copy; other modes pass isForced to
        // setInstallationLoaded, true from onStart and false from pull-to-refresh.
        if(presenter.getConnectionMode() == AppConnectionMode.APS || presenter.getConnectionMode() == AppConnectionMode.APNS || presenter.getConnectionMode() == AppConnectionMode.OFFLINE){
            view?.findViewById<SwipeRefreshLayout?>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
            showInstallations(InstallationRepository(Realm.getDefaultInstance()).getInstallations())
        } else {
            presenter.setInstallationLoaded(isForced)
        }
    }

    private fun requestLocationPermissions() {

        // The dialog's onStart re-enters startInstallationConfig; a decline is only logged.
        permissionDialog = LocationPermissionFragment(object : LifecycleCallbacks {
            override fun onStart() {
                startInstallationConfig()
            }

            override fun onStop() {
                if (Log.isLoggable(loggerTag, Log.INFO))
                    Log.i(loggerTag, "On declined permissions")
            }
        })
        // The dialog is not shown when the fragment has no activity.
        activity?.supportFragmentManager?.let {
            permissionDialog?.show(it, "RequireLocationPermissionsDialog")
        }

    }

    private fun applySelectedInstallation() {
        // Re-selecting the current installation skips this block, but the menu and the pending
        // reset below still run.
        if (presenter.getCurrentInstallation() != installation.id) {
            // Clears the local Realm data before the new installation becomes current.
            InstallationRepository(Realm.getDefaultInstance()).clearAll()
            presenter.setCurrentInstallation(installation.id)
            presenter.setCurrentInstallationLanIp(installation.lanIp ?: "")
            presenter.setInstallation(installation)
            // Installations that are not down, not updating and not virtual get a compatibility
            // check, with the last-check timestamp zeroed just before it.
            if (installation.status != "down" && installation.status != "updating") {
                if (installation.mode != "virtual") {
                    (activity as MainActivity).checkVersionPresenter.setLastCheckInstallationCompatibilityTimeStamp(
                        0
                    )
                    (activity as MainActivity).checkVersionPresenter.checkInstallationCompatibility(false, false)
                }
            }
            (activity as MainActivity).setInstallationIcon(installationIcon)
            (activity as MainActivity).retryInstallationCheck()
        }
        if (showMenu) {
            showInstallationMenu()
        }
        // Clears both flags so a later handleConnectionState neither re-requests permission nor
        // re-applies this selection.
        resetPendingState()
    }

    private fun resetPendingState() {
        permissionPending = false
        installationPending = false
    }

    private fun showInstallationMenu() {
        replaceFragment(
            R.id.menu_fragment_container,
            InstallationMenuFragment.newInstance(),
            "InstallationMenuFragment",
        )
    }

    override fun onStart() {
        super.onStart()
        // The presenter is detached in onPause and onStop, so it is re-attached here when needed.
        if (!presenter.hasView()) {
            presenter.attachView(this)
        }
        // Handles the connection state when the current installation is in APS mode, then forces a
        // fetch.
        if(installationsAdapter.installations.any {
                installation = it.first
                presenter.getCurrentInstallation() == installation.id && installation.mode == "aps"
            })
            handleConnectionState()
        fetchInstallations(true)
    }

    override fun onPause() {
        super.onPause()
        // Stops the refresh spinner before the presenter is detached.
        showEmptyState()
        presenter.detachView()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
        if (emptyStateView != null) {
            emptyStateView?.remove()
        }
    }

    override fun onInstallationSelected(
        installation: Installation,
        icon: Drawable?,
        showMenu: Boolean
    ) {
        installationPending = true
        this.installation = installation
        installationIcon = icon
        this.showMenu = showMenu
        // The selection is applied immediately, then the adapter is rebuilt so the list highlights
        // the new current id.
        applySelectedInstallation()
        val currentContext = context
        currentContext?.let { setupAdapter(it, presenter.getCurrentInstallation(), installations) }
    }

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        if (Log.isLoggable(loggerTag, Log.INFO))
            Log.i(loggerTag, "On app connection changed, setting up installations list")
        // An empty list is not re-rendered on a mode change.
        if (installations.isNotEmpty()) {
            showInstallations(installations)
        }
    }

    override fun onLocationReady() {
        applySelectedInstallation()
    }

    override fun onLocationDenied() {
        // Lets the next logged-out handleConnectionState ask for permission again.
        welcomeShown = false
        reloadInstallations()
    }

    override fun onLocationSettingsOpened() {
        // Marks that the user was sent to location settings, and drops the pending permission and
        // selection.
        settingsPending = true
        resetPendingState()
    }

    override fun onBackPressedFromMenu() {
        // Pops one back-stack entry, the menu opened by showInstallationMenu.
        popBackStackCount(1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the permission dialog; nothing is forwarded if it was never created.
        permissionDialog?.onActivityResult(requestCode, resultCode, data)
    }

    companion object Factory {
        fun newInstance(): InstallationsFragment =
            InstallationsFragment()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_installations, container, false)
            .also {
                // Each new view starts with no pending permission or selection.
                resetPendingState()
            }

}
