/*
 * Sends experience delete, create and update requests to one of two backends. If
 * isRemoteConnection from SessionRepository is true, each request goes through the SNS proxy under
 * the installation id; otherwise it goes to the gateway API with basic credentials. The check runs
 * on every call.
 */
package app.data.providers

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.NewExperienceChangesModel
import com.selranex.walia.data.model.NewExperienceModel
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.preferences.PreferenceHelper

class ExperienceRemoteRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxy: SnsProxyApi
) :
    SessionRepository(preferenceHelper),
    ExperienceRemoteRepositoryContract {

    /**
     * Asks the chosen backend to remove the experience with this id, emitting Unit when done.
     */
    override fun getExperience(id: Int): Single<Unit> {
        return if (isRemoteConnection()) snsProxy.removeExperience(getInstallationInfo().id, id) else gatewayApi.removeExperience(getBasicCredentials(), id)
    }

    override fun createExperience(newExperienceModel: NewExperienceModel): Single<ApiExperience> {
        return if (isRemoteConnection()) {
            snsProxy.createExperience(getInstallationInfo().id, newExperienceModel)
        } else {
            gatewayApi.createExperience(getBasicCredentials(), newExperienceModel)
        }
    }

    override fun updateExperience(newExperienceChangesModel: NewExperienceChangesModel): Single<ApiExperience> {
        return if (isRemoteConnection()) {
            // A null changes.id is sent as -1, so the request still goes out, aimed at experience
            // -1.
            snsProxy.updateExperience(getInstallationInfo().id, newExperienceChangesModel.changes.id ?: -1, newExperienceChangesModel)
        } else {
            gatewayApi.updateExperience(getBasicCredentials(), newExperienceChangesModel.changes.id ?: -1, newExperienceChangesModel)
        }
    }
}
