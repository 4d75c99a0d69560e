/*
 * Reads installation elements, reads health-check status and starts a health check. Each call goes
 * to the SNS proxy by installation id when the connection is remote, or to the gateway with basic
 * credentials otherwise. This code enforces no order between starting a check and reading its
 * status.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.installation.ApiHealthCheck
import com.selranex.walia.data.preferences.PreferenceHelper

class HealthCheckRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), HealthCheckApi {

    override fun getInstallationElements(): Single<InstallationElements> {
        return if (isRemoteConnection()) {
            snsProxyApi.getElements(getInstallationInfo().id)
        } else gatewayApi.getElements(getBasicCredentials())
    }

    override fun getHealthCheck(): Single<ApiHealthCheck> {
        return if (isRemoteConnection()) {
            snsProxyApi.getHealthCheckStatus(getInstallationInfo().id)
        } else gatewayApi.getHealthCheckStatus(getBasicCredentials())
    }

    /**
     * This emits only Unit, so whatever the run produces has to be read through a separate call.
     */
    override fun runHealthCheck(): Single<Unit> {
        return if (isRemoteConnection()) {
            snsProxyApi.startHealthCheck(getInstallationInfo().id)
        } else gatewayApi.startHealthCheck(getBasicCredentials())
    }

}
