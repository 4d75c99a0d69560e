/*
 * Experience editing contract built on ExperienceSummaryView, with an
 * ExperienceRepositoryContract. Its view bound is the DeviceView from app.experience, not the
 * interface of the same name in this package.
 */
package app.device.ui;

import androidx.fragment.app.Fragment;

import com.selranex.walia.data.model.DeviceExperienceIcon;
import com.selranex.walia.data.model.NewExperienceModelHelper;
import com.selranex.walia.data.network.vellania.ApiExperience;

import app.data.providers.ExperienceRepositoryContract;

import presenters.BasePresenter;
import app.connection.ErrorHandler;



public interface ExperienceEditView<V extends app.experience.DeviceView, I extends ExperienceRepositoryContract> extends ExperienceSummaryView<V, I> {
    void showPosition(int index);

    /**
     * Takes min before max, the reverse of RangeView.showRange.
     */
    void showRange(int min, int max);

    void showIcon(Fragment fragment, DeviceExperienceIcon deviceExperienceIcon);

    void showExperience(NewExperienceModelHelper newExperienceModelHelper);

    void updateExperience(NewExperienceModelHelper newExperienceModelHelper, boolean isSurface);

    /**
     * Converts an API experience into the helper type that showExperience and updateExperience
     * accept.
     */
    NewExperienceModelHelper toExperienceModel(ApiExperience apiExperience);

    void setExperienceName(String label, boolean preDefined);
}
