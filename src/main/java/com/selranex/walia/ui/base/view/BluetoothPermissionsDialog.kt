/*
 * Requests BLUETOOTH_SCAN and BLUETOOTH_CONNECT together through a multiple-permissions launcher
 * and reports the outcome through the BasePermissionsFragment callbacks. If any permission is
 * refused, it shows a rationale dialog. Its accept button either requests again or, when the
 * system would show no rationale for either permission, opens app settings. The settings launcher
 * requests again only on RESULT_OK.
 */
package com.selranex.walia.ui.base.view

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.selranex.walia.R
import org.jetbrains.anko.info

class BluetoothPermissionsDialog(requiredPermissionsListener: LifecycleCallbacks) :
    BasePermissionsFragment(requiredPermissionsListener) {

    /**
     * Both launchers are registered in property initializers, during construction, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            var allPermissionsGranted = permissions.isNotEmpty()

            for (entry in permissions.entries) {
                info { "Permissions ${entry.key} -> granted: ${entry.value}" }
                allPermissionsGranted = allPermissionsGranted && entry.value
            }
            if (allPermissionsGranted) {
                onPermissionGranted()
            } else {
                showBluetoothPermissionRationale()
            }
        }

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requireAppPermissions()
        }
    }

    override fun getLayoutResId() = R.layout.dialog_fragment_bluetooth_permissions

    override fun requireAppPermissions() {
        permissionsLauncher.launch(
            arrayOf(
                android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT
            )
        )
    }

    fun showBluetoothPermissionRationale() {
        // With no attached activity, no dialog is shown and neither callback is called.
        val currentActivity = activity ?: return
        // True if the system would show a rationale for either permission; false for both selects
        // the settings path.
        val shouldShowRationale =  ActivityCompat.shouldShowRequestPermissionRationale(
            currentActivity,
            android.Manifest.permission.BLUETOOTH_SCAN
        ) || ActivityCompat.shouldShowRequestPermissionRationale(
            currentActivity,
            android.Manifest.permission.BLUETOOTH_CONNECT
        )
        showPermissionDialog(
            context = context,
            title = getString(R.string.permission_bluetooth_title),
            message = getString(R.string.permission_bluetooth_body),
            icon = R.drawable.ic_permissions_bluetooth,
            buttonOkText = if (shouldShowRationale) {
                getString(R.string.general_accept)
            } else {
                getString(R.string.go_to_app_settings_button)
            },
            buttonCancelText = getString(R.string.general_cancel),
            dialogActionListener = if (shouldShowRationale) {
                object : ErrorDialogListener {
                    override fun onRetry() = requireAppPermissions()
                    override fun onDismiss() = onPermissionDenied()
                }
            } else {
                object : ErrorDialogListener {
                    override fun onRetry() = openAppSettings(settingsLauncher)
                    override fun onDismiss() = onPermissionDenied()
                }
            }
        )
    }

    companion object

}
