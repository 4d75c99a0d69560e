/*
 * Shows the intro screen for adding or replacing a device and gates both start actions behind
 * location and Bluetooth permission dialogs. newInstance stores the replace flag, new-installation
 * flag and device id as arguments, and initViews copies them into fields that later set the texts,
 * toolbar title and next screen. Each click goes through checkBluetoothPermissions, which runs the
 * action at once or shows a dialog whose onStart callback carries on. onCreate hides the bottom
 * navigation, and each back path shows it again and pops one back-stack entry.
 */
package ui.installation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selranex.walia.R
import app.dialog.InstallationDisplayMapper
import app.dialog.BaseView
import app.database.InstallationRepository
import app.experience.DeviceTroubleshootingFragment
import app.installation.ResetApi
import app.installation2.EmptyTypeContract
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.enums.InclusionTechType
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.BasePermissionsFragment
import com.selranex.walia.ui.base.view.BluetoothPermissionsDialog
import com.selranex.walia.ui.base.view.LifecycleCallbacks
import com.selranex.walia.ui.base.view.LocationPermissionFragment
import com.selranex.walia.ui.main.MainActivity
import kotlinx.android.synthetic.main.fragment_inclusion_info.*

class InclusionInfoFragment : HiltBaseFragmentZero(), DeviceTroubleshootingFragment.BackRequestListener, InstallationsMenuFragment.MenuBackListener {

    // Kept while the location dialog is shown, so onActivityResult can forward results to it.
    private var bluetoothPermissionDialog: LocationPermissionFragment? = null
    // Set while the Bluetooth permissions dialog is shown; its onStop callback clears it.
    private var permissionDialog: BluetoothPermissionsDialog? = null
    // Filled from "IS_REPLACE" in initViews; selects the replace texts, toolbar title and replace
    // branch of showInclusionProcessFragment.
    private var isReplace: Boolean = false
    // Must be assigned before initViews runs, because initViews and showInclusionProcessFragment
    // both read the installation id from it.
    lateinit var presenter: EmptyTypeContract<com.selranex.walia.ui.base.view.ErrorView, ResetApi>
    private var isNewInstallation: Boolean = false
    // Stays empty when no id was passed; only read on the replace path.
    private var deviceId: String = ""

    // Runs the action once the required permissions are available, asking for them first if needed
    private fun checkBluetoothPermissions(onGranted: () -> Unit) {
        // Two branches run the action. It runs directly when fine location is granted, location is
        // on, and the API-level/scan check fails. Otherwise it waits on one of the two dialogs.
        if (!needsFineLocationPermission() && isLocationEnabled()) {
            // Android 12 and later need the extra Bluetooth permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S  && needsBluetoothScanPermission()) {
                // The action is deferred until the dialog reports onStart.
                showPermissionRequestDialog { onGranted() }
            }else{
                onGranted()
            }
        } else {
            // The location dialog's onStart calls checkBluetoothPermissions again, so after
            // location is handled the Android 12 check can still show the second dialog before the
            // action runs.
            showBluetoothPermissionRequest {onGranted()}
        }
    }

    // If no activity is attached, no dialog is shown and onGranted never runs.
    private fun showPermissionRequestDialog(onGranted: () -> Unit) {
        permissionDialog = BluetoothPermissionsDialog(object : LifecycleCallbacks {
            override fun onStart() {
                onGranted()
            }

            override fun onStop() {
                permissionDialog = null
            }
        })
        activity?.supportFragmentManager?.let { permissionDialog?.show(it, "RequireBluetoothPermissionsDialog") }
    }

    companion object {

        /**
         * deviceId may be null; initViews turns a missing id into an empty string.
         */
        fun newInstance(replace: Boolean, newInstallation: Boolean, deviceId: String?): InclusionInfoFragment {
            return InclusionInfoFragment().apply {
                arguments = Bundle(2).apply {
                    putBoolean("IS_REPLACE", replace)
                    putBoolean("IS_NEW_INSTALLATION", newInstallation)
                    putString("DEVICE_ID", deviceId)
                }
            }
        }
    }

    // Shows the location dialog under the same tag as the Bluetooth dialog; its onStart restarts
    // the whole permission check instead of running the action directly.
    private fun showBluetoothPermissionRequest(onGranted: () -> Unit) {
        bluetoothPermissionDialog = LocationPermissionFragment(object : LifecycleCallbacks {

            override fun onStart() {
                checkBluetoothPermissions { onGranted() }
            }

            override fun onStop() {
                permissionDialog = null
            }
        })
        activity?.supportFragmentManager?.let { bluetoothPermissionDialog?.show(it, "RequireBluetoothPermissionsDialog") }
    }

    // Leaving from the menu restores the bottom navigation and pops this screen.
    override fun onBackPressedFromMenu() {
        showMainNavigation()
    }

    // Toolbar back icon handler; hands the press to the activity's own back handling.
    private fun onBackClicked(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    // Same exit path as a back press from the menu.
    override fun onBackRequested2() {
        showMainNavigation()
    }

    private fun showInclusionProductList() {
        replaceFragment(R.id.menu_fragment_container,
                InclusionProductListFragment.newInstance(isNewInstallation),
                "InclusionProductListFragment")
    }

    // Undoes the hideBottomNavigation call made in onCreate, then pops exactly one entry; the cast
    // requires the host to be MainActivity.
    private fun showMainNavigation() {
        (attachedHost as MainActivity).showBottomNavigation(CalibrationStoppedEvent())
        popBackStackCount(1)
    }

    // Builds the toolbar, using the replace title when isReplace is true and the add-device title
    // otherwise, with a back icon.
    override fun showProgressDialog() {
        val title = if (isReplace) {
            getString(R.string.replace_process_title)
        } else {
            getString(R.string.add_device_button)
        }

        attachedHost?.also { host ->
            ToolbarBuilder(host)
                    .setActivity(host)
                    .setTitle(title)
                    .setNavigationIcon(R.drawable.ic_back_arrow) { onBackClicked(host, it) }
                    .inflateToolbar()
        }
    }

    override fun initViews() {
        // Needs the argument bundle from newInstance; with no bundle the safe call yields null and
        // the cast throws.
        isNewInstallation = arguments?.getBoolean("IS_NEW_INSTALLATION") as Boolean
        isReplace = arguments?.getBoolean("IS_REPLACE") as Boolean
        deviceId = arguments?.getString("DEVICE_ID") ?: ""
        // The same installation id drives the repository lookup and the unique-device count below.
        val finders = presenter.getInstallationId()

        val installation = InstallationRepository().getInstallation(finders)

        // Replace mode swaps in the replace texts and hides both the settings hint and the product
        // list link.
        if (isReplace) {
            deviceInclusionStartTitle.text = getString(R.string.replace_start_title)
            deviceInclusionStartBody.text = getString(R.string.replace_start_body)
            fewDevicesCheckSettings.visibility = View.GONE
            inclusion_product_list_link.visibility = View.GONE
            inclusion_info_start_button.text = getString(R.string.replace_start_button)
        } else {

            // Only virtual installations show the device-count line; a missing maxThings shows as
            // 0, so 3 unique devices and no limit give a message built from "3" and "0", with both
            // numbers highlighted.
            if (installation.mode == "virtual") {
                val installationCount: Int = InstallationDisplayMapper.countUniqueDevices(finders)
                val maxThings: Int = installation.maxThings ?: 0
                val message = getString(R.string.device_inclusion_installation_things_status, installationCount.toString(), maxThings.toString())
                deviceInclusionInstallationThingsStatus.setText(BaseView.createRemarkedSpannables(context, message, arrayListOf(installationCount.toString(), maxThings.toString())), TextView.BufferType.SPANNABLE)
                fewDevicesCheckSettings.visibility = View.GONE
            }
        }
        // The underline covers the whole label, from 0 to its length.
        val text = SpannableString(getString(R.string.inclusion_product_list_button))
        text.setSpan(UnderlineSpan(), 0, text.length, 0)

        inclusion_product_list_link.text = text

        // Both buttons run their navigation only after the permission check passes.
        inclusion_product_list_link.setOnClickListener(ClickListener2 {
            checkBluetoothPermissions { showInclusionProductList() }})

        inclusion_info_start_button.setOnClickListener(ClickListener2 {
            checkBluetoothPermissions {
                showInclusionProcessFragment()
            }
        })
    }

    // Adding uses the ALL tech type; replacing looks up the stored device and maps WIFI to
    // BLE_APNS, ZWAVE to ZWAVE and any other technology to ALL.
    private fun showInclusionProcessFragment() {
        val fragment = if (!isReplace) {
            InclusionProcessFragment.newInstance(InclusionTechType.ALL, isNewInstallation, null)
        } else {
            val device = InstallationRepository().getDeviceModel(presenter.getInstallationId(), deviceId)
            val techType = when (device.deviceTech) {
                DeviceTechnology.WIFI -> InclusionTechType.BLE_APNS
                DeviceTechnology.ZWAVE -> InclusionTechType.ZWAVE
                else -> InclusionTechType.ALL
            }
            InclusionProcessFragment.newReplaceInstance(techType, isNewInstallation, null, isReplace, deviceId)
        }

        replaceFragment(R.id.menu_fragment_container, fragment, "InclusionProcessFragment")
    }

    // Forwards activity results to the location dialog when one is held.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bluetoothPermissionDialog?.onActivityResult(requestCode, resultCode, data)
    }

    // Inflated without attaching, so the fragment container adds the view itself.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_inclusion_info, container, false)
    }

    // Hides the bottom navigation as soon as the fragment is created; showMainNavigation reverses
    // this on the way out.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (attachedHost as MainActivity).hideBottomNavigation(CalibrationStartedEvent())
    }
}
