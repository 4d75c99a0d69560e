/*
 * Provides a base for screens that need the device location. It checks, requests and explains the
 * location permission, and asks Google Play services to switch on location settings. Subclasses
 * supply the three abstract callbacks that report readiness, refusal and a trip to app settings.
 * hasLocationPermission reads the current grant, and requestLocationPermission asks for it, with
 * the answer handled in onRequestPermissionsResult. requestLocationSettings runs an asynchronous
 * settings check that ends in onLocationReady or in the system resolution dialog.
 */
package ui.installation

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.selranex.walia.R
import app.dialog.AppDialogs
import com.selranex.walia.ui.base.view.ErrorDialogListener

abstract class LocationPermissionFragment : HiltFragmentI(),
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * These two flags are left for subclasses to track outstanding requests; nothing in this class
     * reads or sets either of them.
     */
    protected var permissionPending = false
    protected var settingsPending = false

    /** Called when the location settings check succeeds. */
    protected abstract fun onLocationReady()

    /** Called when the user dismisses a location permission dialog. */
    protected abstract fun onLocationDenied()

    /** Called right before the app settings screen is opened. */
    protected abstract fun onLocationSettingsOpened()

    /**
     * The GoogleApiClient callbacks exist only to satisfy the interfaces; the settings check goes
     * through the settings client and does not wait for them.
     */
    override fun onConnectionSuspended(i: Int) {
        //Nothing to do
    }

    override fun initViews() {}

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        //Nothing to do
    }

    override fun onConnected(bundle: Bundle?) {
        //Nothing to do
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the permission request code is handled, and a successful grant triggers nothing
        // here, so any follow-up after a grant is up to the subclass.
        when (requestCode) {
            REQUEST_CODE_ACCESS_FINE_LOCATION -> {
                // An empty array means the request was interrupted; only index 0, the fine
                // permission requested first, is checked, so granting just coarse location still
                // shows the rationale.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED
                ) {
                    showPermissionRationale()
                }
            }
        }
    }

    private fun onLocationSettingsResult(task: Task<LocationSettingsResponse>) {
        try {
            // getResult throws ApiException when the check fails, so reaching onLocationReady
            // means the current settings already satisfy the request.
            task.getResult(ApiException::class.java)
            onLocationReady()
        } catch (exception: ApiException) {
            when (exception.statusCode) {
                // The user can fix the settings from a system dialog; its result goes to the host
                // activity's onActivityResult with REQUEST_CHECK_SETTINGS, not to this fragment.
                // Other status codes fall through with no callback at all.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try { // Show the dialog by calling startResolutionForResult()
                        val resolvableApiException = exception as ResolvableApiException
                        resolvableApiException.startResolutionForResult(
                            getAttachedHost(),
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }

                }
                // This covers a SUCCESS status carried by an exception; it leads to the same ready
                // callback as the normal path.
                LocationSettingsStatusCodes.SUCCESS -> {
                    onLocationReady()
                }
            }
        }

    }
    fun requestLocationSettings() {
        // Nothing happens when no host activity is attached, and no callback fires in that case.
        getAttachedHost()?.let { activity ->
            val mGoogleApiClient =
                GoogleApiClient.Builder(activity).addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build()
            // The client is connected but not stored anywhere, and the check below does not use
            // it.
            mGoogleApiClient.connect()
            val locationRequest = LocationRequest.create()
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
            // Marks location as required for the request, which affects how the resolution dialog
            // is worded.
            builder.setAlwaysShow(true)
            val result = LocationServices.getSettingsClient(activity)
                .checkLocationSettings(builder.build())
            // The listener runs on completion whether the task succeeded or failed;
            // onLocationSettingsResult sorts out which.
            result.addOnCompleteListener { task -> onLocationSettingsResult(task) }
        }
    }
    /**
     * Returns false when detached; getInt without a default throws
     * Settings.SettingNotFoundException if LOCATION_MODE is absent.
     */
    fun isLocationEnabled2(): Boolean {
        val currentContext = context
        return currentContext != null &&
                Settings.Secure.getInt(currentContext.contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * Accept opens the system location source settings, and cancel does nothing, so no subclass
     * callback fires from this dialog.
     */
    fun showEnableGpsDialog() {
        AppDialogs.showMessageDialog(
            context,
            getString(R.string.android_title_enable_gps),
            getString(R.string.android_text_enable_gps),
            getString(R.string.go_to_app_settings_button),
            getString(R.string.general_cancel),
            object : ErrorDialogListener {
                override fun onRetry() {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                override fun onDismiss() { }
            }
        )
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun showPermissionRationale() {
        // When the rationale flag is true, the user can be asked again in the app. Otherwise the
        // runtime prompt may not appear, so the user is sent to the app details screen. Nothing is
        // shown without an activity.
        activity?.let { activity ->
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AppDialogs.showMessageDialog(
                    context,
                    getString(R.string.android_title_location_permission),
                    getString(R.string.text_location_permission),
                    getString(R.string.general_accept),
                    getString(R.string.general_cancel),
                    object : ErrorDialogListener {
                        override fun onRetry() {
                            requestLocationPermission()
                        }
                        override fun onDismiss() { onLocationDenied() }
                    }
                )
            } else {
                AppDialogs.showMessageDialog(
                    context,
                    getString(R.string.android_title_location_permission),
                    getString(R.string.text_location_permission),
                    getString(R.string.go_to_app_settings_button),
                    getString(R.string.general_cancel),
                    object : ErrorDialogListener {
                        override fun onRetry() {
                            // The subclass is told first, before the settings screen takes over.
                            onLocationSettingsOpened()
                            openAppSettings()
                        }
                        override fun onDismiss() { onLocationDenied() }
                    }
                )
            }
        }
    }
    fun hasLocationPermission(): Boolean {
        // A detached fragment counts as having no permission.
        val activity: Activity = getAttachedHost() ?: return false

        // Either fine or coarse location counts as granted here, unlike
        // onRequestPermissionsResult, which only treats a fine grant as success.
        return (ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
    }


    fun requestLocationPermission() {
        // Both permissions go in one request; the answer returns to onRequestPermissionsResult
        // under REQUEST_CODE_ACCESS_FINE_LOCATION.
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            REQUEST_CODE_ACCESS_FINE_LOCATION
        )
    }
    fun openAppSettings() {
        getAttachedHost()?.let { activity ->
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI points the details screen at this app rather than at the general
                // settings list.
                data = Uri.fromParts("package", activity.packageName, null)
            }
            // Request code 0 matches neither companion constant, so nothing in this class reacts
            // to the return.
            startActivityForResult(intent, 0)
        }
    }

    companion object {
        /**
         * Distinct codes let the permission answer and the settings-resolution result be told
         * apart.
         */
        const val REQUEST_CODE_ACCESS_FINE_LOCATION = 1001
        const val REQUEST_CHECK_SETTINGS = 1000
    }
}
