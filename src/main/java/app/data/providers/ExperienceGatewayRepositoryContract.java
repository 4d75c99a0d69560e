package app.data.providers;

import com.selranex.walia.data.model.NewExperienceChangesModel;
import com.selranex.walia.data.model.NewExperienceModel;
import com.selranex.walia.data.network.vellania.ApiExperience;

import app.installation3.SessionStore;

public interface ExperienceGatewayRepositoryContract extends SessionStore {
    /**
     * getExperience returns ba.a0_2 here, while create and update return ApiExperience.
     */
    d9.i_2<ba.a0_2> getExperience(int id);

    d9.i_2<ApiExperience> createExperience(NewExperienceModel newExperience);

    d9.i_2<ApiExperience> updateExperience(NewExperienceChangesModel experienceChange);
}
