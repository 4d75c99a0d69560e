/*
 * Chooses the drawable resource id for a plug picture from the device's country and the hardware
 * subtype. getCountryCode reads the region of the primary locale, and its result feeds
 * getHubPlugIcon or getWifiPlugIcon. Both resolvers share the same country groups but return the
 * press and wifi image sets respectively. Countries fall into a type E group, a type F group, a
 * group that always shows the standalone gateway, and India and Italy with fixed sockets. Any
 * other country, or a null one, gets the type F image.
 */
package app.dialog

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.selranex.walia.data.enums.HardwareSubtype
import java.util.Locale

object PlugIconResolver {

    /**
     * Returns null when there is no context or the locale list is empty. API 24 and later read the
     * first entry of the LocaleList, while older versions read the single configuration locale. A
     * locale without a region gives an empty string, which both resolvers send to their else
     * branch.
     */
    fun getCountryCode(context: Context?): String? {
        if (context == null) {
            return null
        }

        val configuration = context.resources.configuration
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = configuration.locales
            if (locales.isEmpty) return null
            locales[0] // Primary Locale
        } else {
            configuration.locale // Primary Locale
        }

        return locale.country
    }

    /**
     * In the type E and F groups, the desktop models show the standalone gateway, Ultraschuko
     * shows its socket image, and any other or null subtype shows the desktop hub image. The other
     * groups ignore the subtype. For example, ("ES", null) gives the type F desktop hub plug.
     */
    fun getHubPlugIcon(
        countryCode: String?,
        subtype: HardwareSubtype?
    ): Int {
        return when (countryCode) {
            "CZ", //Czech Republic
            "FR", //France
            "PL", //Poland
            "SK"  //Slovakia
                -> when (subtype) {
                HardwareSubtype.Desktop,
                HardwareSubtype.DesktopWifi
                -> com.selranex.walia.R.drawable.ic_gateway_standalone_press

                HardwareSubtype.Ultraschuko
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_e_press

                else
                -> com.selranex.walia.R.drawable.ic_ultraschuko_desktop_hub_plug_type_e_press
            }

            "BR", //Brazil
            "CN", //China
            "MA", //Morocco
            "MX"  //Mexico
                -> com.selranex.walia.R.drawable.ic_gateway_standalone_press

            "ES", //Spain
            "NO", //Norway
            "PT", //Portugal
            "RU", //Russia
            "SE"  //Sweden
                -> when (subtype) {
                HardwareSubtype.Desktop,
                HardwareSubtype.DesktopWifi
                -> com.selranex.walia.R.drawable.ic_gateway_standalone_press

                HardwareSubtype.Ultraschuko
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_f_press

                else
                -> com.selranex.walia.R.drawable.ic_ultraschuko_desktop_hub_plug_type_f_press
            }

            "IN"  //India
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_d_press

            "IT"  //Italy
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_l_press

            else
            -> com.selranex.walia.R.drawable.ic_ultraschuko_desktop_hub_plug_type_f_press
        }
    }

    /**
     * Uses the same groups as getHubPlugIcon, but subtype defaults to null and every non-desktop
     * subtype, null included, gets the socket image, so getWifiPlugIcon("FR") returns the type E
     * socket.
     */
    fun getWifiPlugIcon(
        countryCode: String?,
        subtype: HardwareSubtype? = null
    ): Int {
        return when (countryCode) {
            "CZ", //Czech Republic
            "FR", //France
            "PL", //Poland
            "SK"  //Slovakia
                -> when (subtype) {
                HardwareSubtype.Desktop,
                HardwareSubtype.DesktopWifi
                -> com.selranex.walia.R.drawable.ic_gateway_standalone_wifi

                HardwareSubtype.Ultraschuko
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_e_wifi

                else
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_e_wifi
            }

            "BR", //Brazil
            "CN" //China
                -> com.selranex.walia.R.drawable.ic_gateway_standalone_wifi

            "MA", //Morocco
            "MX"  //Mexico
                -> com.selranex.walia.R.drawable.ic_gateway_standalone_wifi

            "ES", //Spain
            "NO", //Norway
            "PT", //Portugal
            "RU", //Russia
            "SE"  //Sweden
                -> when (subtype) {
                HardwareSubtype.Desktop,
                HardwareSubtype.DesktopWifi
                -> com.selranex.walia.R.drawable.ic_gateway_standalone_wifi

                HardwareSubtype.Ultraschuko
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_f_wifi

                else
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_f_wifi
            }

            "IN"  //India
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_d_wifi

            "IT"  //Italy
                -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_l_wifi

            else
            -> com.selranex.walia.R.drawable.ic_ultraschuko_socket_plug_type_f_wifi
        }
    }
}
