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
                    getInstallationInfo().id,
                    technology
            )
        else
            getGatewayApi().startExclusion(
                    getBasicCredentials(),
                    technology
            )
    }

    override fun getInclusionStatus(deviceTech: String): d9.i_2<InclusionExclusionStatus> {
        var technology = deviceTech
        if(deviceTech =="zware") technology ="zwave"
        return if (isRemoteConnection())
            snsProxy.getExclusionStatus(
                    getInstallationInfo().id,
                    technology
            )
        else
            getGatewayApi().getExclusionStatus(
                    getBasicCredentials(),
                    technology
            )
    }

    override fun stopInclusion(deviceTech: String): d9.i_2<ba.a0_2> {
        var technology = deviceTech
        if(deviceTech =="zware") technology ="zwave"
        return if (isRemoteConnection())
            snsProxy.cancelExclusion(
                    getInstallationInfo().id,
                    technology
            )
        else
            getGatewayApi().cancelExclusion(
                    getBasicCredentials(),
                    technology
            )
    }
}
