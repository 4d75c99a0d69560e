/*
 * Contract over an AssociationView and a DeviceExperienceRepositoryContract, with retry callbacks,
 * that shows scheduler options for a key.
 */
package app.device.ui;

import java.util.ArrayList;

import app.data.providers.DeviceExperienceRepositoryContract;
import presenters.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.AssociationView;

public interface SchedulerOptionsView<V extends AssociationView, I extends DeviceExperienceRepositoryContract> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    /**
     * selectedDay is a boxed Integer, so it can be null.
     */
    public void showSchedulerOptions(String key, ArrayList<String> defaultDays, Integer selectedDay);
}
