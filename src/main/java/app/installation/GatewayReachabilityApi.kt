package app.installation

import io.reactivex.Completable
import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class GatewayReachabilityApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), DeviceUnlinkApi {
    // Checks whether the gateway is reachable, falling back to api version "v1"
    override fun unlinkAll(): Completable {
        // Always targets the gateway and never the sns proxy, whatever isRemoteConnection returns.
        return gatewayApi.getIsGatewayReachable(
                getBasicCredentials(), getInstallationInfo().apiVersion
                ?: "v1")
    }
}
