/*
 * Experience form contract over an ExperienceView2 and an ExperienceRepositoryContract, with retry
 * callbacks. It declares the same show, update, position and conversion methods as
 * ExperienceEditView but does not extend it.
 */
package app.device.ui;

import com.selranex.walia.data.model.NewExperienceModelHelper;
import com.selranex.walia.data.network.vellania.ApiExperience;

import app.data.providers.ExperienceRepositoryContract;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.ExperienceView2;

public interface ExperienceFormView<V extends ExperienceView2, I extends ExperienceRepositoryContract> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    void showExperience(NewExperienceModelHelper newExperienceModelHelper);
    void updateExperience(NewExperienceModelHelper newExperienceModelHelper, boolean isSurface);
    void showPosition(int index);
    NewExperienceModelHelper toExperienceModel(ApiExperience apiExperience);
}
