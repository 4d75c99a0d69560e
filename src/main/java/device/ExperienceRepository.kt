/*
 * Triggers and toggles experiences. activateExperience sends the value inside an ExperienceState
 * and returns Single<Unit>. enableExperience sends a nested enable payload and returns the updated
 * ApiExperience. Both route remotely by installation id or locally through the gatewayApi with
 * basic credentials.
 */
package device

import app.installation3.SessionRepository
import com.selranex.walia.data.model.ExperienceChangeEnable
import com.selranex.walia.data.model.ExperienceEnable
import com.selranex.walia.data.model.ExperienceState
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Single

class ExperienceRepository(preferenceHelper: PreferenceHelper, private val api: SnsProxyApi) : SessionRepository(preferenceHelper), ExperienceInteractor {
    override fun activateExperience(experienceId: String, value: Int): Single<Unit> {
        // The raw Int is wrapped because both endpoints take an ExperienceState body, not a bare
        // number.
        val experienceState = ExperienceState(value)
        return when {
            isRemoteConnection() -> {
                api.activateExperience(getInstallationInfo().id, experienceId, experienceState)
            }
            else -> {
                gatewayApi.activateExperience(getBasicCredentials(), experienceId, experienceState)
            }
        }
    }

    override fun enableExperience(experienceId: String, enabled: Boolean): Single<ApiExperience> {
        val enableExperience = ExperienceEnable()
        enableExperience.changes = ExperienceChangeEnable()
        enableExperience.changes.enabled = enabled
        // The same enableExperience body is used for both routes.
        return when {
            isRemoteConnection() -> {
                api.enableExperience(getInstallationInfo().id, experienceId, enableExperience)
            }
            else -> {
                gatewayApi.enableExperience(getBasicCredentials(), experienceId, enableExperience)
            }
        }
    }
}
