package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.installation.ApiHealthCheck
import com.selranex.walia.data.preferences.PreferenceHelper

class HealthCheckRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), HealthCheckApi {

    /**
     * Same routing as the other repositories: the proxy by installation id when remote, the
     * gateway with basic credentials otherwise.
     */
    override fun getInstallationElements(): ApiSingle<InstallationElements> {
        return if (isRemoteConnection()) {
            snsProxyApi.getElements(installationInfo.id)
        } else gatewayApi.getElements(basicCredentials)
    }

    /**
     * Reads the current health-check status. runHealthCheck below only starts a check and returns
     * no result.
     */
    override fun getHealthCheck(): ApiSingle<ApiHealthCheck> {
        return if (isRemoteConnection()) {
            snsProxyApi.getHealthCheckStatus(installationInfo.id)
        } else gatewayApi.getHealthCheckStatus(basicCredentials)
    }

    /**
     * Starting a check yields Unit, so the outcome must be read through getHealthCheck.
     */
    override fun runHealthCheck(): ApiSingle<Unit> {
        return if (isRemoteConnection()) {
            snsProxyApi.startHealthCheck(installationInfo.id)
        } else gatewayApi.startHealthCheck(basicCredentials)
    }

}
