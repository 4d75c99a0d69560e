/*
 * Turns each maintenance call into one request on either the proxy client or the gateway client,
 * and keeps no state beyond the proxy reference. Every method repeats the remote check on its own,
 * so each call follows whatever the connection is at the moment it is made. Results and errors of
 * the chosen client are returned unchanged.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.installation.ApiMaintenance
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * Z-Wave network maintenance: the sns proxy, keyed by installation id, when the connection is
 * remote, otherwise the gateway api with basic credentials.
 */
class MaintenanceRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), MaintenanceInfoApi {

    /**
     * Starts the maintenance of one device.
     */
    override fun startMaintenance(deviceId: String): Single<Unit> {
        // Remote requests name the installation by the saved id, local ones send basic
        // credentials; the device id goes to both unchanged.
        return if (isRemoteConnection()) {
            snsProxyApi.startOneDeviceMaintenance(getInstallationInfo().id, deviceId)
        } else gatewayApi.startOneDeviceMaintenance(getBasicCredentials(), deviceId)
    }

    /**
     * Same element list as ProcessRepository's getInstallationElements, fetched over the same two
     * routes.
     */
    override fun getInstallationElements(): Single<InstallationElements> {
        return if (isRemoteConnection()) {
            snsProxyApi.getElements(getInstallationInfo().id)
        } else gatewayApi.getElements(getBasicCredentials())
    }

    override fun stopMaintenance(): Single<Unit> {
        return if (isRemoteConnection()) {
            snsProxyApi.cancelMaintenance(getInstallationInfo().id)
        } else gatewayApi.cancelMaintenance(getBasicCredentials())
    }

    override fun getDevice(deviceId: String): Single<ApiDevice> {
        return if (isRemoteConnection()) {
            snsProxyApi.getDevice(getInstallationInfo().id, deviceId)
        } else gatewayApi.getDevice(getBasicCredentials(), deviceId)
    }

    /**
     * Starts the maintenance of the whole network.
     */
    override fun clearMaintenance(): Single<Unit> {
        return if (isRemoteConnection()) {
            snsProxyApi.startMaintenance(getInstallationInfo().id)
        } else gatewayApi.startMaintenance(getBasicCredentials())
    }

    /**
     * Only reads the status once; repeated checks while a maintenance runs are up to the caller.
     */
    override fun getMaintenanceInfo(): Single<ApiMaintenance> {
        return if (isRemoteConnection()) {
            snsProxyApi.getMaintenanceStatus(getInstallationInfo().id)
        } else gatewayApi.getMaintenanceStatus(getBasicCredentials())
    }
}
