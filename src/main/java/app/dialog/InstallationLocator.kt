/*
 * Reads the device's last known network-provider location when both fine and coarse location
 * permissions are granted, and can reverse-geocode it into an InstallationLocation. Neither
 * function requests a new fix or asks for permission; any missing piece yields null.
 */
package app.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.selranex.walia.data.model.InstallationLocation
import java.io.IOException
import androidx.core.content.ContextCompat

object InstallationLocator {
    /**
     * Returns null for a null context, a missing permission, no cached network location, an empty
     * geocoder answer or an IOException. Otherwise only the first address is used, even when
     * maxResults asks for more.
     */
    fun lookupAddress(context: Context?, maxResults: Int = 1): InstallationLocation? {
        context ?: return null
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = (if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } else null) ?: return null
        val geocoder = Geocoder(context)
        try {
            // This synchronous getFromLocation call may do network I/O, so it blocks the calling
            // thread.
            val addressList = geocoder.getFromLocation(
                location.latitude,
                location.longitude, maxResults
            )
            if (addressList == null || addressList.isEmpty()) {
                return null
            }
            // The coordinate string uses the address's own latitude and longitude joined by a
            // comma, not those of the device location.
            return addressList[0].let {
                InstallationLocation(
                    it.getAddressLine(0),
                    it.locality,
                    it.countryName,
                    it.countryCode,
                    it.postalCode,
                    "${it.latitude},${it.longitude}"
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Same permission check and provider as lookupAddress, without geocoding.
     */
    fun lastKnownLocation(context: Context?): Location? {
        return if (context == null) null else {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            } else null
        }
    }
}
