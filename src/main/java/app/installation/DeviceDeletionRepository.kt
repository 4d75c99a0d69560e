/*
 * Deletes a device and fetches the installation's elements. Each call checks the connection mode
 * at the moment it runs: remote calls go to the SNS proxy keyed by the stored installation id, and
 * local calls go to the gateway API with basic credentials.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted
import com.selranex.walia.data.preferences.PreferenceHelper

class DeviceDeletionRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), DeviceDeletionApi {

    override fun getDeletedDevice(deviceId: String): Single<ApiDeviceDeleted> {
        return if (isRemoteConnection()) {
            // On the remote path the device is scoped to the installation id. On the local path
            // only the credentials identify the installation.
            snsProxyApi.deleteDevice(getInstallationInfo().id, deviceId)
        } else gatewayApi.deleteDevice(getBasicCredentials(), deviceId)
    }

    override fun getInstallationElements(): Single<InstallationElements> {
        return if (isRemoteConnection()) {
            snsProxyApi.getElements(getInstallationInfo().id)
        } else gatewayApi.getElements(getBasicCredentials())
    }
}
