package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.model.InclusionExclusionStatus
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * Implements the inclusion interface, yet every call starts, polls or cancels an exclusion.
 */
class ExclusionApi (
        preferenceHelper: PreferenceHelper,
        private val snsProxy: SnsProxyApi
) : SessionRepository(preferenceHelper),
        InclusionApi {
    override fun startInclusion(deviceTech: String): d9.i_2<ba.a0_2> {
        // "zware" is rewritten to "zwave" before sending, and any other value passes through
        // unchanged. The same mapping is repeated in all three methods.
        var technology = deviceTech
        if(deviceTech =="zware") technology ="zwave"
        return if (isRemoteConnection())
            snsProxy.startExclusion(
                    installationId = getInstallationInfo().id,
                    technology = technology
            )
        else
            getGatewayApi().startExclusion(
                    authorization = getBasicCredentials(),
                    technology = technology
            )
    }

    override fun getInclusionStatus(deviceTech: String): d9.i_2<InclusionExclusionStatus> {
        var technology = deviceTech
        if(deviceTech =="zware") technology ="zwave"
        return if (isRemoteConnection())
            snsProxy.getExclusionStatus(
                    installationId = getInstallationInfo().id,
                    technology = technology
            )
        else
            getGatewayApi().getExclusionStatus(
                    authorization = getBasicCredentials(),
                    technology = technology
            )
    }

    override fun stopInclusion(deviceTech: String): d9.i_2<ba.a0_2> {
        var technology = deviceTech
        if(deviceTech =="zware") technology ="zwave"
        return if (isRemoteConnection())
            snsProxy.cancelExclusion(
                    installationId = getInstallationInfo().id,
                    technology = technology
            )
        else
            getGatewayApi().cancelExclusion(
                    authorization = getBasicCredentials(),
                    technology = technology
            )
    }
}
