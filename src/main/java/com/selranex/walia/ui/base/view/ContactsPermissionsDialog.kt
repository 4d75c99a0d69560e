/*
 * Requests READ_CONTACTS through a single-permission launcher and reports the result through the
 * BasePermissionsFragment callbacks. A refusal leads to a custom dialog with the same title, text
 * and icon in both cases. Only the accept button differs: it requests again when the system would
 * show a rationale and otherwise opens app settings, whose launcher requests again only when the
 * screen returns RESULT_OK.
 */
package com.selranex.walia.ui.base.view

import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import android.app.Activity
import com.selranex.walia.R

class ContactsPermissionsDialog(requiredPermissionsListener: LifecycleCallbacks) :
    BasePermissionsFragment(requiredPermissionsListener) {

    /**
     * Registered during construction, as registerForActivityResult requires before the fragment is
     * created. A refusal goes to the rationale dialog rather than straight to onPermissionDenied,
     * which only the dialog's cancel button calls.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            onPermissionGranted()
        } else {
            showContactsPermissionRationale()
        }
    }

    /**
     * Any result code other than RESULT_OK is ignored, so returning from settings that way
     * triggers neither callback.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        //If the settings screen returns OK...
        if (result.resultCode == Activity.RESULT_OK) {
            //We check the permission again
            requireAppPermissions()
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_fragment_contacts_permissions

    /**
     * The user's answer to the system prompt arrives in the permissionLauncher callback above.
     */
    override fun requireAppPermissions() {
        permissionLauncher.launch(android.Manifest.permission.READ_CONTACTS)
    }

    fun showContactsPermissionRationale() {
        // Returns without any dialog when the fragment has no activity, so neither callback is
        // called in that case.
        val currentActivity = activity ?: return
        //After the first declined, the permission is marked as "denied forever"
        // so the system is not displayed and the fragment showed directly.
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            currentActivity,
            android.Manifest.permission.READ_CONTACTS
        )

        if (shouldShowRationale) {
            //Permission denied normally
            showPermissionDialog(
                context = context,
                title = getString(R.string.android_title_readcontacts_permission),
                message = getString(R.string.android_text_readcontacts_permission),
                icon = R.drawable.ic_permissions_contacts,
                buttonOkText = getString(R.string.general_accept),
                buttonCancelText = getString(R.string.general_cancel),
                dialogActionListener = object : ErrorDialogListener {
                    override fun onRetry() = requireAppPermissions()
                    override fun onDismiss() = onPermissionDenied()
                }
            )
        } else {
            //Permission denied forever
            Log.d("RequireContactsPermissionsDialog", "Showing permission settings custom dialog")
            showPermissionDialog(
                context = context,
                title = getString(R.string.android_title_readcontacts_permission),
                message = getString(R.string.android_text_readcontacts_permission),
                icon = R.drawable.ic_permissions_contacts,
                buttonOkText = getString(R.string.go_to_app_settings_button),
                buttonCancelText = getString(R.string.general_cancel),
                dialogActionListener = object : ErrorDialogListener {
                    override fun onRetry() =
                        openAppSettings(settingsLauncher)

                    override fun onDismiss() = onPermissionDenied()
                }
            )
        }
    }

    companion object

}
