package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted
import com.selranex.walia.data.preferences.PreferenceHelper

class DeviceDeletionRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), DeviceDeletionApi {

    /**
     * Sends a delete on either path. The returned ApiDeviceDeleted is the only result the caller
     * gets.
     */
    override fun getDeletedDevice(deviceId: String): ApiSingle<ApiDeviceDeleted> {
        return if (isRemoteConnection()) {
            snsProxyApi.deleteDevice(installationInfo.id, deviceId)
        } else gatewayApi.deleteDevice(basicCredentials, deviceId)
    }

    /**
     * Elements are fetched with the same remote or local routing as the delete.
     */
    override fun getInstallationElements(): ApiSingle<InstallationElements> {
        return if (isRemoteConnection()) {
            snsProxyApi.getElements(installationInfo.id)
        } else gatewayApi.getElements(basicCredentials)
    }
}
