package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks
import com.selranex.walia.data.preferences.PreferenceHelper

class AvailableNetworksApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), AvailableNetworksApi2 {
    override fun getAvailableNetworks(): d9.i_2<ApiAvailableNetworks> {
        // Always uses the gateway, with the api version fixed to "v1" instead of being read from
        // installation info.
        return getGatewayApi().getAvailableSSIDs(getBasicCredentials(), "v1")
    }
}
