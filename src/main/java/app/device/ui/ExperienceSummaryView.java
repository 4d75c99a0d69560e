package app.device.ui;

import com.selranex.walia.data.model.NewExperienceModelHelper;
import com.selranex.walia.data.network.vellania.ApiExperience;

import app.connection.ErrorHandler;
import app.data.providers.ExperienceRepositoryContract;
import presenters.BasePresenter;

/**
 * What ExperienceEditView and ExperienceNameView share: an experience read, created, updated and removed.
 */
public interface ExperienceSummaryView<V, I extends ExperienceRepositoryContract> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    /**
     * ExperienceSummaryFragment calls this with the experience's id once removal is confirmed; it
     * calls showExperience to create and updateExperience to save an edit.
     */
    void showPosition(int id);

    void showExperience(NewExperienceModelHelper newExperienceModelHelper);

    void updateExperience(NewExperienceModelHelper newExperienceModelHelper, boolean isSurface);

    NewExperienceModelHelper toExperienceModel(ApiExperience apiExperience);
}
