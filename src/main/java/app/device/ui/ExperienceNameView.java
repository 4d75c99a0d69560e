/*
 * Experience naming contract on ExperienceSummaryView, over an ExperienceView and an
 * ExperienceRepositoryContract. It adds index selection, a position, a name error channel, and the
 * same show, update and conversion methods found in ExperienceEditView.
 */
package app.device.ui;

import com.selranex.walia.data.model.NewExperienceModelHelper;
import com.selranex.walia.data.network.vellania.ApiExperience;

import app.data.providers.ExperienceRepositoryContract;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.ExperienceView;

public interface ExperienceNameView<V extends ExperienceView, I extends ExperienceRepositoryContract> extends ExperienceSummaryView<V, I> {
    void showSelectedIndex(int index);
    void showPosition(int index);
    void showNameError(String message);
    void showExperience(NewExperienceModelHelper newExperienceModelHelper);
    void updateExperience(NewExperienceModelHelper newExperienceModelHelper, boolean isSurface);
    NewExperienceModelHelper toExperienceModel(ApiExperience apiExperience);
}
