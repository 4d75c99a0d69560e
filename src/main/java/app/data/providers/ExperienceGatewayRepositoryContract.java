/*
 * Declares session-bound calls that fetch, create and update one experience, each through an
 * RxJava Single.
 */
package app.data.providers;

import io.reactivex.Single;
import com.selranex.walia.data.model.NewExperienceChangesModel;
import com.selranex.walia.data.model.NewExperienceModel;
import com.selranex.walia.data.network.vellania.ApiExperience;

import app.installation3.SessionStore;

public interface ExperienceGatewayRepositoryContract extends SessionStore {
    /**
     * getExperience returns kotlin.Unit here, while create and update return ApiExperience.
     */
    Single<kotlin.Unit> getExperience(int id);

    /**
     * Sends the whole NewExperienceModel and emits the resulting ApiExperience once.
     */
    Single<ApiExperience> createExperience(NewExperienceModel newExperience);

    /**
     * Sends only the changes model, and emits the ApiExperience that comes back.
     */
    Single<ApiExperience> updateExperience(NewExperienceChangesModel experienceChange);
}
