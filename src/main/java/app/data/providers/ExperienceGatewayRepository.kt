package app.data.providers

import app.installation3.SessionRepository
import com.selranex.walia.data.model.NewExperienceChangesModel
import com.selranex.walia.data.model.NewExperienceModel
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.preferences.PreferenceHelper
import rx.ApiSingle
import http.ApiResponse

class ExperienceGatewayRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxy: SnsProxyApi
) :
    SessionRepository(preferenceHelper),
    ExperienceGatewaySource {

    override fun getExperience(id: Int): ApiSingle<ApiResponse> {
        return if (isRemoteConnection()) snsProxy.removeExperience(getInstallationInfo().id, id) else gatewayApi.removeExperience(credentials, id)
    }

    /**
     * Remote sessions address the proxy by installation id; local ones pass the gateway
     * credentials.
     */
    override fun createExperience(newExperienceModel: NewExperienceModel): ApiSingle<ApiExperience> {
        return if (isRemoteConnection()) {
            snsProxy.createExperience(getInstallationInfo().id, newExperienceModel)
        } else {
            gatewayApi.createExperience(credentials, newExperienceModel)
        }
    }

    /**
     * The experience id comes from the changes; when it is null, -1 is sent in its place on both
     * routes.
     */
    override fun updateExperience(newExperienceChangesModel: NewExperienceChangesModel): ApiSingle<ApiExperience> {
        return if (isRemoteConnection()) {
            snsProxy.updateExperience(getInstallationInfo().id, newExperienceChangesModel.changes.id ?: -1, newExperienceChangesModel)
        } else {
            gatewayApi.updateExperience(credentials, newExperienceChangesModel.changes.id ?: -1, newExperienceChangesModel)
        }
    }
}
