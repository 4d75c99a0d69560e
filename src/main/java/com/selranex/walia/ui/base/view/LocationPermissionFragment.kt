/*
 * Requests fine location, then checks that the device location settings allow high-accuracy use,
 * and reports through the base class's grant and denial methods. A granted permission leads to the
 * settings check: a satisfied check counts as granted, while a resolvable failure shows the system
 * resolution dialog under REQUEST_CODE_CHECK_LOCATION_SETTINGS, whose result onActivityResult
 * handles. A refused permission opens a dialog that either asks again or, when the system will no
 * longer show a rationale, sends the user to app settings. Coming back from settings either reruns
 * the settings check or asks for the permission again.
 */
package com.selranex.walia.ui.base.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.selranex.walia.R
import org.jetbrains.anko.info

class LocationPermissionFragment (
    requiredPermissionsListener: LifecycleCallbacks
) : BasePermissionsFragment(requiredPermissionsListener) {

    override fun getLayoutResId(): Int = R.layout.dialog_fragment_location_permissions

    /**
     * Only REQUEST_CODE_CHECK_LOCATION_SETTINGS is handled: RESULT_OK counts as granted and any
     * other result as denied; other codes are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        info {"On activity result for $requestCode with result ->>> $resultCode"}
        when(requestCode){
            REQUEST_CODE_CHECK_LOCATION_SETTINGS -> {
                when(resultCode){
                    Activity.RESULT_OK -> { onPermissionGranted() }
                    else -> onPermissionDenied()
                }
            }
        }
    }

    /**
     * Both launchers are registered as property initialisers while the fragment is constructed,
     * because the Activity Result API requires registration before the fragment is started.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionsResult(permissions)
        }

    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onSettingsResult(result)
        }

    override fun requireAppPermissions() {
        permissionsLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Only fine location is requested, so the map holds one entry and the flag ends up with its
     * grant value; an empty map leaves the flag false and shows the dialog.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        var allGranted = false
        permissions.entries.forEach {
            info { "Permissions ${it.key} -> granted: ${it.value}" }
            allGranted = it.value
        }
        if(allGranted){
            requiredGPSAutoActivation()
        } else {
            showAskForPermissionsDialog()
        }
    }

    /**
     * Does nothing when the fragment has no activity; the settings check is asynchronous, and its
     * listeners decide the outcome later.
     */
    private fun requiredGPSAutoActivation() {
        activity?.let { act ->
            val builder = LocationSettingsRequest.Builder().apply {
                setAlwaysShow(true)
                addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            }
            LocationServices.getSettingsClient(act)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener { onSettingsSatisfied(it) }
                .addOnFailureListener { onSettingsFailure(act, it) }
        }
    }

    private fun onSettingsSatisfied(locationSettingsResponse: LocationSettingsResponse){
        onPermissionGranted()
    }

    /**
     * Only a ResolvableApiException brings up a resolution dialog; other failures, and a failed
     * send, leave the flow without calling either the grant or the denial path.
     */
    private fun onSettingsFailure(activity: FragmentActivity,exception: Exception){
        when(exception){
            is ResolvableApiException -> {
                try {
                    exception.startResolutionForResult(activity, REQUEST_CODE_CHECK_LOCATION_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {}
            }
        }
    }

    /**
     * RESULT_OK from the settings screen reruns the location settings check; any other result asks
     * for the permission again.
     */
    private fun onSettingsResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> { requiredGPSAutoActivation() }
            else -> requireAppPermissions()
        }
    }

    /**
     * The rationale flag decides the retry action: when it is true the system can still prompt, so
     * retry asks again; when it is false retry opens app settings through settingsLauncher. Cancel
     * reports denial in both cases.
     */
    fun showAskForPermissionsDialog() {
        activity?.let{
            val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_FINE_LOCATION)
            val buttonOkText: String
            val buttonCancelText: String?
            val listener = if(shouldShow){
                buttonOkText = getString(R.string.general_accept)
                buttonCancelText = getString(R.string.general_cancel)
                object: ErrorDialogListener {
                    override fun onRetry() = requireAppPermissions()
                    override fun onDismiss() = onPermissionDenied()
                }
            } else {
                buttonOkText = getString(R.string.go_to_app_settings_button)
                buttonCancelText = getString(R.string.general_cancel)
                object: ErrorDialogListener {
                    override fun onRetry() = openAppSettings(settingsLauncher)
                    override fun onDismiss() = onPermissionDenied()
                }
            }
            showPermissionDialog(this.context,
                getString(R.string.android_title_location_permission),
                getString(R.string.text_location_permission),
                R.drawable.ic_permissions_location,
                buttonOkText, buttonCancelText, listener)
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches for the location settings resolution dialog.
         */
        private const val REQUEST_CODE_CHECK_LOCATION_SETTINGS = 1003
    }
}
