/*
 * Shows Wi-Fi details for either one device or a whole network, and offers menu rows that lead to
 * a change screen or a recovery screen. The factory methods put either a "DEVICE_ID" string or a
 * "NETWORK" object into the arguments. initViews reads them, fills the text views, records which
 * device ids go to each screen, builds menuRows, and then setupRecyclerView hands the rows to
 * optionsAdapter. A row tap reaches onNavigate, which opens DeviceChangeWifiFragment with
 * INSTALLATION at once for changes, or with BLE only after ensurePermissionThen passes for
 * recoveries.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import ui.adapters.MenuAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.enums.DeviceConfigurationType
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.FeatureDisplayInfo
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.data.model.MenuRow
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.ui.base.view.BluetoothPermissionsDialog
import com.selranex.walia.ui.base.view.LifecycleCallbacks
import com.selranex.walia.ui.base.view.LocationPermissionFragment
import app.installation.ProcessApi
import app.installation2.ReadyContract
import app.database.InstallationRepository
import app.dialog.DeviceMapper
import app.ui.dialog.ToolbarBuilder

/**
 * Row taps arrive through onNavigate, and back from the menu arrives through
 * onBackPressedFromMenu.
 */
class WifiDetailFragment : HiltWifiDetailFragment(), MenuAdapter.OnNavigateListener, InstallationsMenuFragment.MenuBackListener {

    /**
     * The first use is presenter.attachView in initViews, so the presenter must be assigned before
     * then or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ReadyContract<com.selranex.walia.ui.base.view.ErrorView, ProcessApi>

    lateinit var optionsAdapter: MenuAdapter

    /**
     * Both builders clear this list before filling it, so it holds at most two rows: a change row,
     * then a recover row.
     */
    private var menuRows: ArrayList<MenuRow> = ArrayList()
    /**
     * These are passed to DeviceChangeWifiFragment: changeDeviceIds with INSTALLATION and
     * recoverDeviceIds with BLE. They are replaced as whole lists, never appended to.
     */
    private var changeDeviceIds: ArrayList<String> = ArrayList()
    private var recoverDeviceIds: ArrayList<String> = ArrayList()

    /**
     * Kept in a field so onActivityResult can forward results to the most recent location dialog.
     */
    private var locationDialog: LocationPermissionFragment? = null
    private var rationaleDialog: BluetoothPermissionsDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_installation_network_internal_wifi_detail, container, false)
    }

    // Ejecuta la acción tras comprobar los permisos de localización y, en API 31+, de Bluetooth
    private fun ensurePermissionThen(action: () -> Unit) {
        // Location is checked first. The location dialog's onStart calls back into this method, so
        // the Bluetooth check still runs once location passes.
        if (needsFineLocationPermission() || !isLocationEnabled()) {
            showLocationPermissionDialog(action)
            return
        }
        // Below API 31 (S) the Bluetooth scan check is skipped and the action runs as soon as
        // location passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !needsBluetoothScanPermission()) {
            action()
            return
        }
        showPermissionDialog(action)
    }

    /**
     * This must run after a row builder. If neither argument was given, menuRows is empty and the
     * list shows no rows.
     */
    private fun setupRecyclerView() {
        optionsAdapter.updateRows(menuRows)
        optionsAdapter.setListener(this)
        optionsAdapter.setCardColor(R.color.simon_white)

        requireView().findViewById<RecyclerView>(ViewIds.wifiOptionsList).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ViewIds.wifiOptionsList).adapter = optionsAdapter
    }

    /**
     * This always yields exactly one row. For example, status LOST gives the recover row, and any
     * other status gives the change row.
     */
    private fun buildNetworkRows(status: DeviceInfoModel.DeviceStatus) {
        menuRows.clear()

        if (status != DeviceInfoModel.DeviceStatus.LOST) {
            val title = getString(R.string.installation_change_device_wifi)
            val dummyInfo = FeatureDisplayInfo()
            menuRows.add(
                MenuRow(
                    title = title,
                    icon = R.drawable.ic_next,
                    tagToNavigate = "CHANGE_DEVICES_NETWORK_TAG",
                    featureDisplayInfo = dummyInfo
                )
            )
        } else {
            val title = getString(R.string.installation_recovery_device_wifi)
            val dummyInfo = FeatureDisplayInfo()
            menuRows.add(
                MenuRow(
                    title = title,
                    icon = R.drawable.ic_next,
                    tagToNavigate = "RECOVER_DEVICES_NETWORK_TAG",
                    featureDisplayInfo = dummyInfo
                )
            )
        }
    }

    /**
     * Devices come from the repository for the current installation and are kept only if their id
     * is in network.elementsIds. Ids in elementsIds that the repository lacks are silently
     * dropped. Example: elementsIds [A,B,C] and stored devices A (online), B ("lost") and D give
     * changeDeviceIds [A], recoverDeviceIds [B] and two rows.
     */
    private fun buildDeviceRows(network: HeaderDeviceModel) {
        val store = InstallationRepository()
        val allDevices = store.getDevices(presenter.getInstallationId())

        // Filtra los que pertenecen a la red
        val filtered = ArrayList<ApiDevice>()
        for (device in allDevices) {
            if (network.elementsIds.contains(device.id)) {
                filtered.add(device)
            }
        }

        val alive = ArrayList<ApiDevice>()
        for (d in filtered) {
            // This is an exact string comparison on deviceInfo.status, so each filtered device
            // lands in exactly one of alive or lost.
            if (d.deviceInfo.status != "lost") {
                alive.add(d)
            }
        }

        val lost = ArrayList<ApiDevice>()
        for (d in filtered) {
            if (d.deviceInfo.status == "lost") {
                lost.add(d)
            }
        }

        // Ids
        changeDeviceIds = alive.map { it.id }.toCollection(ArrayList())
        recoverDeviceIds = lost.map { it.id }.toCollection(ArrayList())

        menuRows.clear()
        // A row appears only when its list is non-empty, so a network with no matching devices
        // shows no rows.
        if (alive.any()) {
            menuRows.add(
                MenuRow(
                    title = getString(R.string.installation_change_devices_wifi),
                    icon = R.drawable.ic_next,
                    tagToNavigate = "CHANGE_DEVICES_NETWORK_TAG",
                    featureDisplayInfo = FeatureDisplayInfo()
                )
            )
        }
        if (lost.any()) {
            menuRows.add(
                MenuRow(
                    title = getString(R.string.installation_recovery_devices_wifi),
                    icon = R.drawable.ic_next,
                    tagToNavigate = "RECOVER_DEVICES_NETWORK_TAG",
                    featureDisplayInfo = FeatureDisplayInfo()
                )
            )
        }
    }

    /**
     * The onStart callback re-enters ensurePermissionThen instead of running onGranted directly,
     * so the action waits until every check passes. onStop only logs. Without an activity, no
     * dialog is shown and onGranted never runs.
     */
    private fun showLocationPermissionDialog(onGranted: () -> Unit) {
        locationDialog = LocationPermissionFragment(
            object : LifecycleCallbacks {
                override fun onStart() {
                    ensurePermissionThen(onGranted)
                }

                override fun onStop() {
                    if (Log.isLoggable(loggerTag, Log.INFO)) {
                        Log.i(loggerTag, "On declined permissions")
                    }
                }
            }
        )

        val fm = getActivity()?.supportFragmentManager
        if (fm != null) {
            if (locationDialog != null) {
                locationDialog!!.show(fm, "RequireLocationPermissionsDialog")
            }
        }
    }

    /**
     * Unlike the location dialog, onStart here runs onGranted straight away without checking
     * again.
     */
    private fun showPermissionDialog(onGranted: () -> Unit) {
        rationaleDialog = BluetoothPermissionsDialog(
            object : LifecycleCallbacks {
                override fun onStart() {
                    onGranted()
                }

                override fun onStop() {
                    if (Log.isLoggable(loggerTag, Log.INFO)) {
                        Log.i(loggerTag, "On declined permissions")
                    }
                }
            }
        )

        val fm = getActivity()?.supportFragmentManager
        if (fm != null) {
            if (rationaleDialog != null) {
                rationaleDialog!!.show(fm, "RequireLocationPermissionsDialog")
            }
        }
    }

    /**
     * Going back from the menu removes exactly one back-stack entry.
     */
    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    /**
     * The tags match those set on the rows, and any other tag is ignored. Changing devices needs
     * no permission, but recovery uses BLE and so waits behind ensurePermissionThen.
     */
    override fun onNavigate(tag: String) {
        if ("CHANGE_DEVICES_NETWORK_TAG" == tag) {
            replaceFragment(
                R.id.menu_fragment_container,
                DeviceChangeWifiFragment.newInstance(DeviceConfigurationType.INSTALLATION, changeDeviceIds),
                tag
            )
        } else if ("RECOVER_DEVICES_NETWORK_TAG" == tag) {
            ensurePermissionThen {
                replaceFragment(
                    R.id.menu_fragment_container,
                    DeviceChangeWifiFragment.newInstance(DeviceConfigurationType.BLE, recoverDeviceIds),
                    tag
                )
            }
        }
    }

    /**
     * When attachedHost is null, nothing is built. Otherwise a toolbar with the network title is
     * built, and its back arrow calls host.onBackPressed.
     */
    override fun showProgressDialog() {
        val host = attachedHost
        if (host != null) {
            val title = getString(R.string.installation_network)
            ToolbarBuilder(host)
                .setActivity(host)
                .setTitle(title)
                .setNavigationIcon(R.drawable.ic_back_arrow) { host.onBackPressed() }
                .inflateToolbar()
        }
    }

    override fun initViews() {
        // Runs before any presenter.getInstallationId() call below.
        presenter.attachView(this)

        // Only createForDeviceId sets this key, so for a fragment made by createForNetwork the
        // value is null and the whole device block is skipped.
        val deviceId: String? = if (arguments != null) {
            requireArguments().getSerializable("DEVICE_ID") as String?
        } else null

        if (deviceId != null) {
            val store = InstallationRepository()
            // This depends on attachView above having run, because it needs the installation id.
            val deviceModel = store.getDeviceModel(presenter.getInstallationId(), deviceId)

            val statusText = DeviceMapper.getWifiStatusText(requireContext(), deviceModel.deviceInfoModel.status)
            requireView().findViewById<TextView>(ViewIds.wifiStatusText).text = statusText
            requireView().findViewById<LinearLayout>(ViewIds.wifiStatusLayout).visibility = View.VISIBLE

            requireView().findViewById<TextView>(ViewIds.wifiMacText).text = deviceModel.deviceInfoModel.wifi.cleanMac
            requireView().findViewById<LinearLayout>(ViewIds.wifiMacLayout).visibility = View.VISIBLE

            requireView().findViewById<TextView>(ViewIds.wifiIpText).text = deviceModel.deviceInfoModel.wifi.ip
            requireView().findViewById<LinearLayout>(ViewIds.wifiIpLayout).visibility = View.VISIBLE

            // Only the text is set here, and the layout's visibility is not changed.
            requireView().findViewById<TextView>(ViewIds.wifiSsidText).text = deviceModel.deviceInfoModel.wifi.ssid

            // The single device goes into the recover list when LOST and into the change list
            // otherwise, so the other list keeps its previous contents.
            when (deviceModel.deviceInfoModel.deviceStatus) {
                DeviceInfoModel.DeviceStatus.LOST -> recoverDeviceIds = arrayListOf(deviceModel.id)
                else -> changeDeviceIds = arrayListOf(deviceModel.id)
            }

            buildNetworkRows(deviceModel.deviceInfoModel.deviceStatus)
        }

        // createForNetwork accepts null, and in that case this block is skipped.
        val network: HeaderDeviceModel? = if (arguments != null) {
            requireArguments().getSerializable("NETWORK") as HeaderDeviceModel?
        } else null

        if (network != null) {
            // This writes to the same view that holds the device SSID, so when a network is given
            // its name replaces that text.
            val titleView = requireView().findViewById<TextView>(ViewIds.wifiSsidText)
            titleView.text = network.name
            buildDeviceRows(network)
        }

        // This runs whichever arguments were present, so the adapter always gets the current
        // menuRows, even when it is empty.
        setupRecyclerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go only to the location dialog, and the safe call does nothing if no location
        // dialog has been shown.
        locationDialog?.onActivityResult(requestCode, resultCode, data)
    }

    companion object Factory {
        /**
         * The Bundle capacity is 2, but only the "NETWORK" key is stored.
         */
        fun createForNetwork(network: HeaderDeviceModel?): WifiDetailFragment {
            val fragment = WifiDetailFragment()
            fragment.arguments = Bundle(2).apply {
                putSerializable("NETWORK", network)
            }
            return fragment
        }

        /**
         * The id is stored with putString and read back in initViews through getSerializable,
         * which works because String is Serializable.
         */
        fun createForDeviceId(deviceId: String): WifiDetailFragment {
            val fragment = WifiDetailFragment()
            fragment.arguments = Bundle(2).apply {
                putString("DEVICE_ID", deviceId)
            }
            return fragment
        }
    }
}
