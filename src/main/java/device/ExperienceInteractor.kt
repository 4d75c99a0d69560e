/*
 * Contract for experiences: run one with a value, or enable or disable it.
 */
package device

import com.selranex.walia.data.network.vellania.ApiExperience
import io.reactivex.Single

interface ExperienceInteractor : ApiInteractor {
    fun activateExperience(experienceId: String, value: Int): Single<Unit>

    fun enableExperience(experienceId: String, enabled: Boolean): Single<ApiExperience>
}
