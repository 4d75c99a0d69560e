/*
 * Shows a troubleshooting menu for either an installation or a single device, built from the
 * arguments that create packs, and opens a step screen in the menu container for each row the user
 * taps. initViews reads those arguments and fills the title, text and adapter. It looks up the
 * device's first issue and the installation name through InstallationRepository, then pops itself
 * when the problem it was opened for no longer applies. Child step screens report back through the
 * listener interfaces this class implements, either enabling more rows or popping the back stack.
 * Changing a device's Wi-Fi first passes through a location permission check and, on Android 12
 * and later, a Bluetooth scan permission check.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.database.InstallationRepository
import app.installation.MaintenanceApi
import app.installation2.EmptySecurityContract
import app.selection.TroubleshootingGenericFragment
import app.session.TroubleshootingSession
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.DeviceConfigurationType
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.MenuRow
import com.selranex.walia.ui.base.view.BluetoothPermissionsDialog
import com.selranex.walia.ui.base.view.LifecycleCallbacks
import com.selranex.walia.ui.base.view.LocationPermissionFragment
import ui.adapters.MenuAdapter
import app.experience.DeviceTroubleshootingFragment

/**
 * Acts as the listener for the menu adapter and for every child screen it opens, so back requests
 * and step results from those children all land in this one instance.
 */
class TroubleshootingFragment : HiltTroubleshootingFragment(),
    InstallationsMenuFragment.MenuBackListener, DeviceTroubleshootingFragment.BackRequestListener,
    MenuAdapter.OnNavigateListener, TroubleshootingGenericFragment.TroubleshootingListener,
    NetworkMaintenanceFragment.TroubleshootingListener {

    companion object {
        /**
         * Only troubleshootingType, title, text and the row list are required; the three optional
         * ids and footer are stored as null when omitted and skipped later in initViews.
         */
        fun create(
            troubleshootingType: String,
            title: String,
            text: String,
            troubleshootingElementList: ArrayList<MenuRow>,
            deviceId: String? = null,
            footerText: String? = null,
            installationId: String? = null
        ): TroubleshootingFragment {
            // These keys must match the strings initViews reads back, since nothing else links the
            // two.
            val bundle = Bundle(5).apply {
                putString("TROUBLESHOOTING_TYPE", troubleshootingType)
                putString("TITLE", title)
                putString("TEXT", text)
                putSerializable("ELEMENTS", troubleshootingElementList)
                putString("DEVICE_ID", deviceId)
                putString("FOOTER", footerText)
                putString("INSTALLATION_ID", installationId)
            }
            return TroubleshootingFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Must be assigned before onViewCreated or initViews touch it, otherwise Kotlin throws
     * UninitializedPropertyAccessException; both the repository lookups and the attach/detach
     * calls use it.
     */
    lateinit var presenter: EmptySecurityContract<com.selranex.walia.ui.base.view.ErrorView, MaintenanceApi>
    /**
     * Receives this fragment as its navigation listener in initViews, so row taps arrive at
     * onNavigate with the row's tag.
     */
    lateinit var troubleshootingAdapter: MenuAdapter

    private var troubleshootingType: String = ""
    /**
     * Holds the same list the adapter shows, so enabling a row in onOptionSelected and then
     * notifying the adapter changes what is drawn.
     */
    private var menuRows = ArrayList<MenuRow>()
    private var deviceId : String? = null
    private var installationId : String? = null
    /**
     * The device's first issue as it was when initViews ran, or null when the device had none or
     * no device id was given.
     */
    private var deviceIssue : DeviceModel.DeviceIssues? = null
    private var installationName: String = ""
    private var footerText : String? = null
    /**
     * The footer is drawn only when this is true and a footer text was passed.
     */
    private var showFooterLink : Boolean = false
    private val supportEmails = arrayOf("support@mail.example")

    /**
     * Kept as a field so onActivityResult can forward results to the open location dialog.
     */
    private var locationPermissionDialog: LocationPermissionFragment? = null
    private var wifiPermissionDialog: BluetoothPermissionsDialog? = null


    override fun initViews() {
        requireView().findViewById<TextView>(ViewIds.title).text = arguments?.getString("TITLE")
        requireView().findViewById<TextView>(ViewIds.text).text = arguments?.getString("TEXT")
        
        // create always stores this list, so the cast relies on that; a bundle without ELEMENTS
        // would make the cast throw here.
        menuRows = arguments?.getSerializable("ELEMENTS") as ArrayList<MenuRow>
        
        // The listener is set before rows are loaded so that any tap is routed to onNavigate.
        troubleshootingAdapter.setListener(this)
        troubleshootingAdapter.updateRows(menuRows)
        context?.run {
            troubleshootingAdapter.setContext(this)
        }

        deviceId = arguments?.getString("DEVICE_ID")
        deviceId?.let {
            // The device is read under the presenter's installation id rather than the
            // INSTALLATION_ID argument.
            val device = InstallationRepository().getDeviceModel(presenter.getInstallationId(), it)
            val issues = device.deviceIssues
            // For example, issues [A, B] give deviceIssue A, and an empty list gives null.
            deviceIssue = if (issues.size > 0) issues[0] else null
        }

        installationId = arguments?.getString("INSTALLATION_ID")
        installationId?.let {
            val installation = InstallationRepository().getInstallation(it)
            // A missing installation name becomes an empty string, which is then used as the title
            // of several step screens.
            installationName = installation.name ?: ""
        }

        footerText = arguments?.getString("FOOTER")
        
        // Underlining is done by OR-ing UNDERLINE_TEXT_FLAG into the existing paint flags so that
        // other flags stay set.
        if (footerText != null && showFooterLink) {
            requireView().findViewById<TextView>(ViewIds.footerText).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.footerText).paintFlags =
                requireView().findViewById<TextView>(ViewIds.footerText).paintFlags or
                        Paint.UNDERLINE_TEXT_FLAG
            requireView().findViewById<TextView>(ViewIds.footerText).text = footerText
            // The click handler is added only when the footer text is exactly the contact
            // technical service string.
            setupFooterEmailLink(requireView().findViewById(ViewIds.footerText))
        }

        // The type argument is required; the double-bang operator throws if the bundle has none.
        troubleshootingType = arguments?.getString("TROUBLESHOOTING_TYPE")!!
        // For example, an installation whose status is "up" no longer needs troubleshooting, so
        // one back stack entry is popped.
        if (troubleshootingType.equals("TYPE_INSTALLATION")) {
            val installation = InstallationRepository().getInstallation(presenter.getInstallationId())
            if (installation.status == "up")
                popBackStackCount(1)
        } else if (troubleshootingType.equals("TYPE_DEVICE")) {
            deviceId?.let {
                val device = InstallationRepository().getDeviceModel(presenter.getInstallationId(), it)
                val issues = device.deviceIssues

                // Pops when the device now has no issues, or when its first issue is not equal to
                // the one recorded in deviceIssue.
                if (issues.isEmpty() || issues.isNotEmpty() && issues[0] != deviceIssue) {
                    popBackStackCount(1)
                }
            }
        }

        // Adapter and layout manager are attached last, after the rows and listener are already in
        // place.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = troubleshootingAdapter
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here and again in onResume, paired with detachView in onPause.
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a troubleshooting session event once per creation, only when a context is
        // available.
        context?.let { AnalyticsTracker.logSingleSessionEvent(it, TroubleshootingSession(it)) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the location dialog receives activity results; the Bluetooth dialog is not
        // forwarded any.
        locationPermissionDialog?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_troubleshooting, container,
        false
    )

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        // Detaching on pause keeps the presenter from reaching this view while it is in the
        // background.
        presenter.detachView()
    }

    private fun setupFooterEmailLink(footerText: View) {
        // Compares the stored footer string, not the view passed in, with the localized contact
        // text.
        if (this.footerText == getString(R.string.contact_technical_service)){
            footerText.setOnClickListener {
                val i = Intent(Intent.ACTION_SEND_MULTIPLE)
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                i.putExtra(Intent.EXTRA_EMAIL, supportEmails)
                // The rfc822 MIME type limits the chooser to apps that handle email messages, and
                // EXTRA_EMAIL prefills the support recipients.
                i.type = "message/rfc822"
                context?.startActivity(Intent.createChooser(i, "SEND"))
            }
        }
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun showProgressDialog() {
        // Builds a toolbar with the troubleshooting title and a back arrow that calls the host's
        // onBackPressed; nothing happens when attachedHost is null.
        val _activity = attachedHost
        _activity?.let {
            ToolbarBuilder(_activity)
                .setActivity(_activity)
                .setTitle(getString(R.string.troubleshooting_title))
                .setNavigationIcon(R.drawable.ic_back_arrow) { _activity.onBackPressed() }
                .inflateToolbar()
        }
    }

    /**
     * Step screens report results here, and the index they pass is treated as a row position in
     * menuRows.
     */
    override fun onTroubleshootingStep(option: Int) = onOptionSelected(option)

    override fun onOptionSelected(tag: Int) {
        // Indexes past the end of the list are ignored.
        if (tag <= menuRows.lastIndex) {
            menuRows[tag].enabled = true
            // For example, with rows [CHANGE_DEVICE_WIFI, REPLACE_DEVICE] and tag 0, both rows
            // become enabled.
            if (menuRows[tag].tagToNavigate == "CHANGE_DEVICE_WIFI") {
                if (menuRows[tag + 1].tagToNavigate == "REPLACE_DEVICE") {
                    menuRows[tag + 1].enabled = true
                }
            }
            // A full data set refresh redraws every row, so both changed rows update.
            troubleshootingAdapter.notifyDataSetChanged()
        }
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    /**
     * Each known tag swaps a step screen into the menu container, and this fragment is registered
     * as its listener. Tags not listed here do nothing.
     */
    override fun onNavigate(tag: String) {
        when(tag) {
            "CONTACT_SAT" -> {
                val fragment = TroubleshootingGenericFragment.create(
                    installationName,
                    R.drawable.ic_telephone,
                    getString(R.string.contact_technical_service),
                    getString(R.string.troubleshooting_installation_contact_sat_body),
                    buttonLeft = "SAT_ALREADY_CONTACTED",
                    buttonRight = "SAT_CONTACT",
                    optionNumber = 4
                )
                fragment.setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
            }
            "RESTART_HUB" -> {
                val fragment = TroubleshootingGenericFragment.create(
                    installationName,
                    R.drawable.ic_detect_hub,
                    getString(R.string.troubleshooting_installation_reboot_title),
                    getString(R.string.troubleshooting_installation_reboot_body),
                    buttonCenter = "INSTALLATION_CHECKED",
                    optionNumber = 3
                )
                fragment.setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
            }
            "CHANGE_DEVICE_WIFI" -> {
                // The Wi-Fi change screen opens only after the permission chain calls back.
                requestRequiredPermissions {
                    openDeviceWifiChangeFragment()
                }
            }
            "CHECK_DEVICE_POWER" -> {
                val fragment = TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_device_lost_check_power),
                    R.drawable.ic_hub_wire,
                    getString(R.string.troubleshooting_device_power_title),
                    getString(R.string.troubleshooting_device_power_body),
                    buttonCenter = "DEVICE_CHECKED",
                    deviceIds = deviceId?.let { arrayListOf(it) },
                    optionNumber = 0
                )
                fragment.setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
            }
            "SYNC_WIFI" -> {
                val fragment = TroubleshootingGenericFragment.create(
                    installationName,
                    R.drawable.ic_wifi_sync,
                    getString(R.string.troubleshooting_installation_wifi_title),
                    getString(R.string.troubleshooting_installation_wifi_body),
                    buttonLeft = "WIFI_NO_CHANGES",
                    buttonRight = "WIFI_SYNC",
                    optionNumber = 2
                )
                fragment.setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
            }
            "RE_INCLUDE_DEVICE" -> {
                val fragment = TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    null,
                    getString(R.string.troubleshooting_device_exclude_title),
                    getString(R.string.troubleshooting_device_exclude_body)
                )
                fragment.setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
            }
            "CHECK_HUB_CONNECTION" -> {
                val fragment = TroubleshootingGenericFragment.create(
                    installationName,
                    R.drawable.ic_hub_wire,
                    getString(R.string.troubleshooting_installation_power_title),
                    getString(R.string.troubleshooting_installation_power_body),
                    buttonCenter = "INSTALLATION_CHECKED",
                    optionNumber = 0
                )
                fragment.setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
            }
            "INCREASE_DEVICES_MESH" -> {
                val fragment = TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    null,
                    getString(R.string.troubleshooting_device_mesh_title),
                    getString(R.string.troubleshooting_device_mesh_body)
                )
                fragment.setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
            }
            "RESTORE_HUB_BACK_UP" -> {
                val fragment = TroubleshootingGenericFragment.create(
                    installationName,
                    R.drawable.ic_illustration_download_cloud,
                    getString(R.string.troubleshooting_installation_restore_backup_title),
                    getString(R.string.troubleshooting_installation_restore_backup_body),
                    buttonCenter = "RESTORE_HUB_BACK_UP",
                    optionNumber = 5
                )
                fragment.setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
            }
            "REPLACE_DEVICE" -> {
                // Without a device id this tag opens nothing.
                deviceId?.let {
                    val fragment = TroubleshootingGenericFragment.create(
                        getString(R.string.troubleshooting_device_lost_replace_device),
                        R.drawable.ic_hub_wire,
                        body = getString(R.string.troubleshooting_device_lost_replace_device_message),
                        buttonCenter = "DEVICE_REPLACE",
                        deviceIds = arrayListOf(it),
                        optionNumber = 2
                    )
                    fragment.setTroubleshootingListener(this)
                    replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
                }
            }

            "MAINTENANCE_DEVICE" -> {
                // Unlike the other branches, the listener is set on the new instance before it is
                // used as the fragment.
                val fragment = NetworkMaintenanceFragment.newInstance(
                    false, deviceId, 1
                ).setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "NetworkMaintenanceFragment")
            }

            "CHECK_WIFI_CONNECTION" -> {
                val fragment = TroubleshootingGenericFragment.create(
                    installationName,
                    R.drawable.ic_wifi,
                    getString(R.string.troubleshooting_installation_connection_title),
                    getString(R.string.troubleshooting_installation_connection_body),
                    buttonCenter = "INSTALLATION_CHECKED",
                    optionNumber = 1
                )
                fragment.setTroubleshootingListener(this)
                replaceFragment(R.id.menu_fragment_container, fragment, "TroubleshootingGenericFragment")
            }

        }
    }

    private fun openDeviceWifiChangeFragment() {
        // A missing device id is passed as an empty string inside the single-element list.
        replaceFragment(
            R.id.menu_fragment_container,
            DeviceChangeWifiFragment.newInstance(DeviceConfigurationType.BLE, arrayListOf(deviceId ?: "")),
            "DeviceChangeWifiFragment"
        )
    }

    private fun requestRequiredPermissions(action: () -> Unit) {
        // Runs the action at once only when fine location is not needed, location is on, and
        // either the system is older than Android 12 or Bluetooth scan permission is already
        // granted.
        if (!needsFineLocationPermission() && isLocationEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && needsBluetoothScanPermission()) {
                showWifiPermissionDialog { action() }
            } else {
                action()
            }
        } else {
            // Any missing location requirement shows the location dialog first; its callback
            // reruns this check, so the Bluetooth dialog can follow it.
            showLocationPermissionDialog { action() }
        }
    }

    private fun showLocationPermissionDialog(action: () -> Unit) {
        locationPermissionDialog = LocationPermissionFragment(object : LifecycleCallbacks {
            // Re-entering requestRequiredPermissions checks everything again instead of running
            // the action directly.
            override fun onStart() {
                requestRequiredPermissions { action() }
            }
            // Nothing runs after this callback apart from an info log, so the pending action is
            // dropped.
            override fun onStop() {
                if (Log.isLoggable(loggerTag, Log.INFO)) {
                    Log.i(loggerTag, "On declined permissions")
                }
            }
        })

        activity?.supportFragmentManager?.let {
            locationPermissionDialog?.show(it, "RequireLocationPermissionsDialog")
        }
    }

    private fun showWifiPermissionDialog(action: () -> Unit) {
        wifiPermissionDialog = BluetoothPermissionsDialog(object : LifecycleCallbacks {
            override fun onStart() {
                // Runs the action directly without checking permissions again.
                action()
            }

            override fun onStop() {
                if (Log.isLoggable(loggerTag, Log.INFO)) {
                    Log.i(loggerTag, "On declined permissions")
                }
            }
        })

        activity?.supportFragmentManager?.let {
            // Both dialogs are shown under the same fragment tag.
            wifiPermissionDialog?.show(it, "RequireLocationPermissionsDialog")
        }
    }
}
