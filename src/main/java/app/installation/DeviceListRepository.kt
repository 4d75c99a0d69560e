/*
 * Performs the forced device delete over one of two routes, using the session state inherited from
 * SessionRepository; the proxy client is the only collaborator it holds itself.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted
import com.selranex.walia.data.preferences.PreferenceHelper

class DeviceListRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), DeviceGroupSource {

    /**
     * Deletes the device even if the gateway cannot reach it, through the sns proxy when the
     * connection is remote.
     */
    override fun excludeDevice(deviceId: String): Single<ApiDeviceDeleted> {
        // The route and the id or credentials are read when this method runs, not when the
        // returned Single is subscribed.
        return if (isRemoteConnection()) {
            snsProxyApi.deleteDeviceForced(getInstallationInfo().id, deviceId)
        } else gatewayApi.deleteDeviceForced(getBasicCredentials(), deviceId)
    }
}
