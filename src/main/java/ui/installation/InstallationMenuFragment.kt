/*
 * A fragment for the installation menu screen: an editable name and icon header, a list of menu
 * rows, and a troubleshooting entry whose state depends on the connection mode. In onCreate it
 * reads the installation id from the presenter. initViews then either builds the whole screen
 * through applyConnectionMode, or on the deep-link path jumps straight to a child screen and marks
 * the screen for a rebuild. Menu taps, troubleshooting and deep links all pass a string tag to
 * onNavigate, which swaps a child fragment into menu_fragment_container. Shared fields record
 * edits to the name and icon, and the toolbar's OK button sends an update through the presenter
 * only when one of them changed.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.FeatureDisplayMapper
import app.dialog.DeviceIconResolver
import app.installation.InstallationEditApi
import app.installation2.InstallationDetailsContract
import app.selection.DeviceIconSelectFragment
import app.ui.dialog.ToolbarBuilder
import app.ui.view.bindAfterTextChanged
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.FeatureAvailability
import com.selranex.walia.data.enums.InstallationFeature
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.EditInstallation
import com.selranex.walia.data.model.FeatureDisplayInfo
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.MenuRow
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl
import text.CallbackTextWatcher
import ui.adapters.MenuAdapter
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import com.selranex.walia.ui.uicomponents.WaliaEditText
import io.realm.Realm

class InstallationMenuFragment : HiltInstallationMenuFragment(),
    ThingsBoardView, MenuAdapter.OnNavigateListener, ErrorDialogListener,
    InstallationsMenuFragment.MenuBackListener, DeviceIconSelectFragment.DeviceIconSelectionListener {

    /**
     * Must be assigned before onCreate runs, because onCreate reads the installation id from it;
     * onViewCreated and onDestroyView attach and detach this fragment as its view.
     */
    lateinit var presenter: InstallationDetailsContract<ThingsBoardView, InstallationEditApi>

    /**
     * Reused across rebuilds; buildMenu clears it first, so a new connection mode replaces the
     * rows instead of appending duplicates.
     */
    private var menuRows: ArrayList<MenuRow> = ArrayList()
    /**
     * Stays empty until onCreate; applyConnectionMode, hideLoading3 and the network route all
     * depend on it.
     */
    private var installationId: String = ""
    /**
     * Collects the values that an update sends. initViews seeds it from the loaded installation,
     * onIconSelected changes the icon, and the toolbar OK handler writes the typed name just
     * before sending.
     */
    private var editedInstallation: EditInstallation = EditInstallation()
    /**
     * Kept current by the text watcher in initViews. Together with iconChanged it decides whether
     * OK sends an update or only pops the back stack.
     */
    private var nameChanged: Boolean = false
    /**
     * Becomes true after the first icon pick and is never reset in this class; onResume also uses
     * it to redraw the header icon.
     */
    private var iconChanged: Boolean = false
    /**
     * Null until applyConnectionMode loads it from Realm; most reads fall back to "" or to a blank
     * Installation while it is null.
     */
    private var installation: Installation? = null
    /**
     * Assigned in bindInstallationDetails or onIconSelected and passed to the icon picker as the
     * current choice; the picker click listener is only set after bindInstallationDetails has
     * assigned it.
     */
    private lateinit var iconSelected: DeviceExperienceIcon
    /**
     * Assigned only when a non-null mode reaches applyConnectionMode; the reset route reads its
     * label, so that route needs a mode to have been applied first.
     */
    private lateinit var appConnectionMode: AppConnectionMode

    /**
     * Set on the deep-link path so that the next initViews builds the screen normally, even if the
     * blocking flags are still set.
     */
    private var reloadPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before any view exists, so that initViews and the navigation routes already
        // have the id.
        installationId = presenter.getInstallationId()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_installation_menu, container, false)
    }

    override fun initViews() {
        // && binds tighter than ||, so the screen is built when nothing is blocking and no
        // add-devices jump is pending, or when a rebuild is pending. Example: isBlocking is true
        // and reloadPending is false, so the deep-link branch runs; on the next call reloadPending
        // is true, so the screen is built.
        if (!BaseActivity.isBlocking && !InstallationsMenuFragment.goToAddDevices || reloadPending) {
            applyConnectionMode(presenter.getConnectionMode())
            // Seeded after applyConnectionMode so that the installation loaded from Realm is
            // already present; with no installation both fields become "".
            editedInstallation.icon = installation?.icon ?: ""
            editedInstallation.name = installation?.name ?: ""
            // The watcher is added after bindInstallationDetails has set the text. nameChanged
            // follows whether the field differs from the stored name, so typing the original name
            // back makes it false again; if installation is null, any text counts as changed.
            val callbackTextWatcher = CallbackTextWatcher()
            requireView().findViewById<WaliaEditText>(ViewIds.installation_detail_name_edition).addTextChangedListener(callbackTextWatcher)
            callbackTextWatcher.setAfterTextChangedAction {
                nameChanged = requireView().findViewById<WaliaEditText>(ViewIds.installation_detail_name_edition).text.toString() != installation?.name
            }
        } else {
            // Manage deep links
            reloadPending = true
            // The host must be a MainActivity for this cast; the deep-link overlay is hidden
            // before the jump.
            val mainActivity = attachedHost as MainActivity
            mainActivity.findViewById<LinearLayout>(R.id.deep_link_layout).visibility = View.GONE

            // When both error strings are non-empty the users screen wins over the devices screen;
            // when neither case holds, only the overlay is hidden and no screen is built.
            if (BaseActivity.errorTitle != "" && BaseActivity.errorDetail != "") {
                onNavigate("InstallationManageUsersFragment")
            } else if (InstallationsMenuFragment.goToAddDevices) {
                onNavigate("InstallationDevices")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun showLoading() {
        // Copies the header icon drawable to the activity. Inside an InstallationConfigFragment it
        // tells that parent's presenter to finish configuration; otherwise it shows the empty
        // state and goes back.
        val mainActivity = activity as MainActivity
        mainActivity.setInstallationIcon(requireView().findViewById<ImageView>(ViewIds.installation_detail_icon).drawable)
        if (parentFragment is InstallationConfigFragment) {
            val configFragment = parentFragment as InstallationConfigFragment
            configFragment.presenter.finishConfiguration()
        } else {
            showEmptyState()
            attachedHost?.onBackPressed()
        }
    }

    override fun hideLoading3() {
        // Deletes the local Realm copy by installationId, clears the presenter's current id and
        // installation with an empty id and a blank object, then leaves the screen.
        val realm = Realm.getDefaultInstance()
        InstallationRepository(realm).deleteInstallation(installationId)
        presenter.setCurrentInstallation("")
        presenter.setInstallation(Installation())
        attachedHost?.onBackPressed()
    }

    override fun showError(apiErrorResponse: ApiErrorResponse) {
        // Only validations whose parameter is "name" have a visible effect, showing the name
        // error; a null list or other parameters change nothing.
        val validations = apiErrorResponse.validations
        if (validations != null) {
            for (validation in validations) {
                if (validation.parameter == "name") {
                    requireView().findViewById<TextView>(ViewIds.installation_name_error).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun showProgressDialog() {
        // The toolbar is only built while a host is attached; the title falls back to "" when no
        // installation is loaded.
        attachedHost?.let { activityContext ->
            ToolbarBuilder(activityContext)
                .setActivity(activityContext)
                .setTitle(installation?.name ?: "")
                .setRightText(getString(R.string.generic_ok))
                .setListener(object : ToolbarBuilder.ToolbarListener {
                    override fun onRightTextClicked() {
                        // An empty name shows the error and keeps the screen open; a non-empty
                        // name is copied into editedInstallation before deciding whether to send
                        // it.
                        if (requireView().findViewById<WaliaEditText>(R.id.installation_detail_name_edition).text.toString().isNotEmpty()) {
                            editedInstallation.name = requireView().findViewById<WaliaEditText>(ViewIds.installation_detail_name_edition).text.toString()

                            // Example: the name is untouched and no icon was picked, so one
                            // back-stack entry is popped with no update call. Without a loaded
                            // installation the id sent is "".
                            if (nameChanged || iconChanged) {
                                presenter.updateInstallation(installation?.id ?: "", editedInstallation)
                            } else {
                                popBackStackCount(1)
                            }
                        } else {
                            requireView().findViewById<TextView>(ViewIds.installation_name_error).visibility = View.VISIBLE
                        }
                    }

                    override fun onLeftTextClicked() {
                        // no-op
                    }
                })
                .setNavigationIcon(R.drawable.ic_back_arrow) {
                    (attachedHost?.currentFocus)?.let { hideSoftInput(it) }
                    activityContext.onBackPressed()
                }
                .inflateToolbar()
        }
    }

    override fun onNavigate(tag: String) {
        // The tags match the row tags built in buildMenu, the troubleshooting click and the
        // deep-link branch of initViews; unknown tags are ignored.
        when (tag) {
            "InstallationInfoFragment" -> {
                replaceFragment(R.id.menu_fragment_container, InstallationInfoFragment2.newInstance(), tag)
            }

            "InstallationNetworkMenuFragment" -> {
                replaceFragment(R.id.menu_fragment_container, InstallationNetworkFragment.newInstance(installationId), "InstallationNetworkMenuFragment")
            }

            "InstallationDevices" -> {
                replaceFragment(R.id.menu_fragment_container, InstallationDevicesFragment.newInstance(), tag)
            }

            "InstallationRooms" -> {
                replaceFragment(R.id.menu_fragment_container, InstallationRoomsFragment.newInstance(), tag)
            }

            "InstallationManageUsersFragment" -> {
                replaceFragment(R.id.menu_fragment_container, ManageUsersFragment.newInstance, tag)
            }

            "InstallationResetMenuFragment" -> {
                replaceFragment(
                    R.id.menu_fragment_container,
                    InstallationResetFragment.newInstance(presenter.getInstallationId(), appConnectionMode.label),
                    "InstallationResetMenuFragment"
                )
            }

            "InstallationConsumptionFragment" -> presenter.getInstallationDashboardUrlInfo(presenter.getInstallationId())

            "InstallationNotificationsMenuFragment" -> {
                replaceFragment(R.id.menu_fragment_container, NotificationsMenuFragment.create(), "InstallationNotificationsMenuFragment")
            }

            "TroubleshootingGenericFragment" -> {
                // The rows come from buildTroubleshootingMenu; the installation id may be null
                // when nothing is loaded.
                replaceFragment(
                    R.id.menu_fragment_container,
                    TroubleshootingFragment.create(
                        "TYPE_INSTALLATION",
                        getString(R.string.troubleshooting_connection_lost_title),
                        getString(R.string.troubleshooting_connection_lost_message),
                        buildTroubleshootingMenu(),
                        footerText = getString(R.string.contact_technical_service),
                        installationId = installation?.id
                    ),
                    "TroubleshootingGenericFragment"
                )
            }

            else -> {
                // no-op
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onIconSelected has already written the new icon into installation, so the header is
        // redrawn from it; without a pick, bindInstallationDetails has already drawn it.
        if (iconChanged) {
            requireView().findViewById<ImageView>(ViewIds.installation_detail_icon).setImageDrawable(
                ResourcesCompat.getDrawable(resources, DeviceIconResolver.getInstallationIconResourceId(installation?.icon ?: ""), null)
            )
        }
    }

    override fun showUrl(urlInfo: ApiThingsBoardUrl) {
        replaceFragment(R.id.menu_fragment_container, ConsumptionFragment.newInstance(urlInfo), "InstallationConsumptionFragment")
    }

    override fun onDismiss() {
        // Passes the installation's cleanMac, or "" when none is loaded, to the presenter's
        // dashboard error handling.
        presenter.showDashboardError(installation?.cleanMac ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onRetry() {
        // Opens PromoteUsersFragment but registers it under the tag "InstallationMenuFragment".
        replaceFragment(R.id.menu_fragment_container, PromoteUsersFragment.newInstance(), "InstallationMenuFragment")
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    /**
     * Has to be assigned before buildMenu runs; this class only reads it and gives it the rows,
     * listener and card colour.
     */
    lateinit var installationMenuAdapter: MenuAdapter

    override fun onIconSelected(selection: DeviceExperienceIcon) {
        // Records the pick in four places: the flag that makes OK send an update, the picker's
        // current choice, the cached installation that onResume redraws from, and the pending
        // edit. The presenter is also told the new icon id.
        iconChanged = true
        iconSelected = selection
        installation?.icon = selection.iconId
        editedInstallation.icon = selection.iconId
        presenter.setCurrentInstallationIcon(selection.iconId)
    }

    /** Rebuilds the menu, the troubleshooting entry and the installation details for the given connection mode. */
    private fun applyConnectionMode(mode: AppConnectionMode?) {
        // A null mode leaves the previous appConnectionMode in place, yet the null is still passed
        // to the three builders below.
        if (mode != null) appConnectionMode = mode
        // Load the installation from the local database when it isn't set yet
        if (installation == null) {
            // Loaded only while the field is null, so later mode changes reuse the cached object
            // instead of reading Realm again.
            val realmDb = Realm.getDefaultInstance()
            installation = InstallationRepository(realmDb).getInstallation(installationId)
        }
        buildMenu(mode)
        updateTroubleshootingVisibility(mode)
        bindInstallationDetails(mode)
    }

    private fun buildMenu(mode: AppConnectionMode?) {
        // Runs on every rebuild. Rows are added only when the installation's role is exactly
        // "ADMIN", so any other role, or no installation, leaves the list empty.
        requireView().findViewById<RecyclerView>(ViewIds.installation_menu_list).itemAnimator = DefaultItemAnimator()
        menuRows.clear()
        installation?.let { inst ->

            if (inst.role == "ADMIN") {
                // Eight rows in a fixed order; each tag is the string that onNavigate switches on,
                // and each row's display info comes from the mapper for its feature, installation
                // and mode.
                menuRows.add(
                    MenuRow(
                        getString(R.string.installation_info), R.drawable.ic_next, true, null, "InstallationInfoFragment",
                        FeatureDisplayMapper.forFeature(InstallationFeature.INFO, inst, mode), true, false, true
                    )
                )
                menuRows.add(
                    MenuRow(
                        getString(R.string.installation_network), R.drawable.ic_next, true, null, "InstallationNetworkMenuFragment",
                        FeatureDisplayMapper.forFeature(InstallationFeature.NETWORK, inst, mode), false, false, true
                    )
                )
                menuRows.add(
                    MenuRow(
                        getString(R.string.installation_devices), R.drawable.ic_next, true, null, "InstallationDevices",
                        FeatureDisplayMapper.forFeature(InstallationFeature.DEVICES, inst, mode), false, false, true
                    )
                )
                menuRows.add(
                    MenuRow(
                        getString(R.string.installation_rooms), R.drawable.ic_next, true, null, "InstallationRooms",
                        FeatureDisplayMapper.forFeature(InstallationFeature.ROOMS, inst, mode), false, false, true
                    )
                )
                menuRows.add(
                    MenuRow(
                        getString(R.string.installation_users), R.drawable.ic_next, true, null, "InstallationManageUsersFragment",
                        FeatureDisplayMapper.forFeature(InstallationFeature.USERS, inst, mode), false, false, true
                    )
                )
                menuRows.add(
                    MenuRow(
                        getString(R.string.menu_statistics), R.drawable.ic_next, true, null, "InstallationConsumptionFragment",
                        FeatureDisplayMapper.forFeature(InstallationFeature.STATISTICS, inst, mode), false, false, true
                    )
                )
                menuRows.add(
                    MenuRow(
                        getString(R.string.menu_notifications), R.drawable.ic_next, true, null, "InstallationNotificationsMenuFragment",
                        FeatureDisplayMapper.forFeature(InstallationFeature.NOTIFICATIONS, inst, mode), true, false, true
                    )
                )
                menuRows.add(
                    MenuRow(
                        getString(R.string.installation_reset), R.drawable.ic_next, true, null, "InstallationResetMenuFragment",
                        FeatureDisplayMapper.forFeature(InstallationFeature.RESET, inst, mode), false, false, true
                    )
                )
            }
        }

        // The listener makes row taps arrive at onNavigate; layout manager and adapter are reset
        // each time the menu is rebuilt.
        installationMenuAdapter.updateRows(menuRows)
        installationMenuAdapter.setListener(this)
        installationMenuAdapter.setCardColor(R.color.simon_white)

        val menuList = requireView().findViewById<RecyclerView>(ViewIds.installation_menu_list)
        menuList.layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.installation_menu_list).adapter = installationMenuAdapter
    }

    private fun updateTroubleshootingVisibility(mode: AppConnectionMode?) {
        val availability = FeatureDisplayMapper.forFeature(
            InstallationFeature.TROUBLE_SHOOTING, installation ?: Installation(), mode
        ).availability
        if (availability == FeatureAvailability.AVAILABLE) {
            requireView().findViewById<RelativeLayout>(ViewIds.installation_troubleshooting).visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIds.installation_troubleshooting).setOnClickListener(ActionClickListener {
                onNavigate("TroubleshootingGenericFragment")
            })
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.installation_troubleshooting).visibility = View.GONE
        }
    }

    private fun bindInstallationDetails(mode: AppConnectionMode?) {
        installation?.let { inst ->
            val detailInfo = FeatureDisplayMapper.forFeature(InstallationFeature.DETAIL, inst, mode)
            // Info fields
            requireView().findViewById<WaliaEditText>(ViewIds.installation_detail_name_edition).setText(inst.name)
            // An icon id that the resolver cannot find falls back to the first installation icon
            // for the picker, while the header drawable is still resolved from inst.icon.
            var localIcon = DeviceIconResolver.findDeviceIcon(inst.icon) ?: DeviceIconResolver.getInstallationIcons()[0]
            iconSelected = localIcon
            requireView().findViewById<ImageView>(ViewIds.installation_detail_icon).setImageDrawable(
                ResourcesCompat.getDrawable(resources, DeviceIconResolver.getInstallationIconResourceId(inst.icon), null)
            )

            // The DETAIL feature's availability chooses between an editable header and a read-only
            // one that answers taps with an info dialog.
            if (detailInfo.availability == FeatureAvailability.AVAILABLE) {
                requireView().findViewById<WaliaEditText>(ViewIds.installation_detail_name_edition).isEnabled = true

                activity?.let { activityContext ->
                    // Set enabled state colors
                    requireView().findViewById<TextView>(ViewIds.installation_detail_name_edition).setTextColor(ContextCompat.getColor(activityContext, R.color.simon_black))
                    requireView().findViewById<ImageView>(ViewIds.installation_detail_icon).setColorFilter(
                        ContextCompat.getColor(activityContext, R.color.simon_black), PorterDuff.Mode.SRC_IN
                    )
                }
                // Opens the icon picker with the current choice; the picked icon returns through
                // onIconSelected because this fragment is set as the picker's listener.
                requireView().findViewById<View>(ViewIds.installation_device_container).setOnClickListener(ActionClickListener {
                    replaceFragment(
                        R.id.menu_fragment_container,
                        DeviceIconSelectFragment.newInstance(getString(R.string.picker_device_icon_title),
                            DeviceIconResolver.getInstallationIcons(), iconSelected, true
                        ).setListener(this),
                        "SingleRoomSelectionFragment"
                    )
                })
                // Focusing the name field hides a name error shown earlier by OK, Done or the
                // server validation.
                requireView().findViewById<View>(ViewIds.installation_detail_name_edition).onFocusChangeListener =
                    FocusChangeDelegate { _, hasFocus ->
                        if (hasFocus) {
                            requireView().findViewById<TextView>(ViewIds.installation_name_error).visibility = View.GONE
                        }
                    }

                // The error hides as soon as the field holds at least one character; clearing the
                // field does not show it again here.
                requireView().findViewById<EditText>(ViewIds.installation_detail_name_edition).bindAfterTextChanged {
                    if (requireView().findViewById<WaliaEditText>(R.id.installation_detail_name_edition).text.toString().isNotEmpty()) {
                        requireView().findViewById<TextView>(ViewIds.installation_name_error).visibility = View.GONE
                    }
                }
                // On Enter or Done the error shows for an empty name and hides otherwise;
                // returning false leaves the event unconsumed, so the default editor action still
                // runs.
                requireView().findViewById<TextView>(ViewIds.installation_detail_name_edition).setOnEditorActionListener(EditorActionAdapter { v, actionId, event ->
                    if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                        if (requireView().findViewById<WaliaEditText>(ViewIds.installation_detail_name_edition).text.toString().isEmpty()) {
                            requireView().findViewById<TextView>(ViewIds.installation_name_error).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(ViewIds.installation_name_error).visibility = View.GONE
                        }
                    }
                    false
                })
            } else {
                // Feature not available: keep info visible, disable the editing affordances.
                requireView().findViewById<WaliaEditText>(ViewIds.installation_detail_name_edition).isFocusable = false
                requireView().findViewById<WaliaEditText>(ViewIds.installation_detail_name_edition).isClickable = true
                activity?.let { activityContext ->
                    // Set disabled state colors
                    requireView().findViewById<TextView>(ViewIds.installation_detail_name_edition).setTextColor(ContextCompat.getColor(activityContext, R.color.simon_dark_grey))
                    requireView().findViewById<ImageView>(ViewIds.installation_detail_icon).setColorFilter(
                        ContextCompat.getColor(activityContext, R.color.simon_light_grey), PorterDuff.Mode.SRC_IN
                    )
                }
                requireView().findViewById<View>(ViewIds.installation_device_container).setOnClickListener(ActionClickListener {
                    AppDialogs.showInfoDialog(context, null, getString(R.string.installation_feature_not_available))
                })
                // INVISIBLE rather than GONE, so the row keeps its layout width without the arrow.
                requireView().findViewById<ImageView>(ViewIds.installation_detail_arrow).visibility = View.INVISIBLE
                requireView().findViewById<View>(ViewIds.installation_detail_name_container).setOnClickListener(ActionClickListener {
                    AppDialogs.showInfoDialog(context, null, getString(R.string.installation_feature_not_available))
                })
                requireView().findViewById<View>(ViewIds.installation_detail_name_edition).setOnClickListener(ActionClickListener {
                    AppDialogs.showInfoDialog(context, null, getString(R.string.installation_feature_not_available))
                })
            }
        }
    }

    /**
     * Five fixed rows, and only the first passes true as its last argument. The tags are handed to
     * TroubleshootingFragment together with the rows.
     */
    private fun buildTroubleshootingMenu(): ArrayList<MenuRow> {
        val troubleshootingRows = ArrayList<MenuRow>()
        troubleshootingRows.add(MenuRow(getString(R.string.troubleshooting_installation_power_title), R.drawable.ic_next,
            true, null, "CHECK_HUB_CONNECTION", FeatureDisplayInfo(), false, false, true))
        troubleshootingRows.add(MenuRow(getString(R.string.troubleshooting_installation_connection_title), R.drawable.ic_next,
            true, null, "CHECK_WIFI_CONNECTION", FeatureDisplayInfo(), false, false, false))
        troubleshootingRows.add(MenuRow(getString(R.string.troubleshooting_installation_wifi_title), R.drawable.ic_next,
            true, null, "SYNC_WIFI", FeatureDisplayInfo(), false, false, false))
        troubleshootingRows.add(MenuRow(getString(R.string.troubleshooting_installation_reboot_title), R.drawable.ic_next,
            true, null, "RESTART_HUB", FeatureDisplayInfo(), false, false, false))
        troubleshootingRows.add(MenuRow(getString(R.string.contact_technical_service), R.drawable.ic_next,
            true, null, "CONTACT_SAT", FeatureDisplayInfo(), false, false, false))
        // The restore row is added only when hasBacKUp is exactly true; false gives five rows.
        if (installation?.hasBacKUp == true) {
            troubleshootingRows.add(MenuRow(getString(R.string.troubleshooting_installation_restore_backup_title), R.drawable.ic_next,
                true, null, "RESTORE_HUB_BACK_UP", FeatureDisplayInfo(), false, false, false))
        }
        return troubleshootingRows
    }

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        // In OFFLINE mode a dialog is shown and the screen is not rebuilt; retrying from that
        // dialog calls clearErrors. Any other mode rebuilds the menu, troubleshooting entry and
        // header.
        if (appConnectionMode == AppConnectionMode.OFFLINE) {
            AppDialogs.showInfoDialog(
                context,
                getString(R.string.installation_inaccessible_title),
                getString(R.string.installation_inaccessible_detail),
                dialogActionListener = object : ErrorDialogListener {
                    override fun onRetry() {
                        clearErrors()
                    }

                    override fun onDismiss() {
                    }
                })
            return
        }
        applyConnectionMode(appConnectionMode)
    }

    companion object {
        /**
         * Takes no arguments; the installation id comes from the presenter in onCreate.
         */
        fun newInstance() = InstallationMenuFragment()

    }
}
