/*
 * Fetches the available SSIDs from the gateway. It authenticates with the inherited basic
 * credentials and always requests api version "v1".
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks
import com.selranex.walia.data.preferences.PreferenceHelper

class AvailableNetworksApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), AvailableNetworksApi2 {
    override fun getAvailableNetworks(): Single<ApiAvailableNetworks> {
        return gatewayApi.getAvailableSSIDs(getBasicCredentials(), "v1")
    }
}
