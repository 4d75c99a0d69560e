package app.device.ui;

import com.selranex.walia.data.model.NewExperienceModelHelper;
import com.selranex.walia.data.network.vellania.ApiExperience;

import providers.ExperienceFormInteractor;

import connection.BasePresenter;
import app.connection.ErrorHandler;

import experience.ExperienceFormContainerView;

/**
 * Same experience model methods as ExperienceEditView and ExperienceNameView; toExperienceModel
 * turns an ApiExperience into NewExperienceModelHelper.
 */
public interface ExperienceFormView<V extends ExperienceFormContainerView, I extends ExperienceFormInteractor> extends ErrorHandler<V, I>, BasePresenter.Callback {
    void showExperience(NewExperienceModelHelper newExperienceModelHelper);
    void updateExperience(NewExperienceModelHelper newExperienceModelHelper, boolean isSurface);
    void showPosition(int index);
    NewExperienceModelHelper toExperienceModel(ApiExperience apiExperience);
}
