/*
 * Implements the InclusionApi contract with exclusion requests: it starts, polls and cancels
 * device exclusion for a technology. Each method first maps the name "zware" to "zwave". It then
 * sends the request through the sns proxy with the installation id when isRemoteConnection() is
 * true. Otherwise it uses the gateway api with basic credentials.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InclusionExclusionStatus
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper

class ExclusionApi (
        preferenceHelper: PreferenceHelper,
        private val snsProxy: SnsProxyApi
) : SessionRepository(preferenceHelper),
        InclusionApi {
    override fun startInclusion(deviceTech: String): Single<Unit> {
        var technology = deviceTech
        // Only the exact string "zware" is rewritten. Any other value, including other casings,
        // passes through unchanged.
        if(deviceTech =="zware") technology ="zwave"
        // The connection mode is checked on every call, so successive calls on one instance can
        // take different backends.
        return if (isRemoteConnection())
            snsProxy.startExclusion(
                    getInstallationInfo().id,
                    technology
            )
        else
            gatewayApi.startExclusion(
                    getBasicCredentials(),
                    technology
            )
    }

    override fun getInclusionStatus(deviceTech: String): Single<InclusionExclusionStatus> {
        var technology = deviceTech
        if(deviceTech =="zware") technology ="zwave"
        return if (isRemoteConnection())
            snsProxy.getExclusionStatus(
                    getInstallationInfo().id,
                    technology
            )
        else
            gatewayApi.getExclusionStatus(
                    getBasicCredentials(),
                    technology
            )
    }

    override fun stopInclusion(deviceTech: String): Single<Unit> {
        var technology = deviceTech
        if(deviceTech =="zware") technology ="zwave"
        return if (isRemoteConnection())
            snsProxy.cancelExclusion(
                    getInstallationInfo().id,
                    technology
            )
        else
            gatewayApi.cancelExclusion(
                    getBasicCredentials(),
                    technology
            )
    }
}
