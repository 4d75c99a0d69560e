package app.device.ui;

import java.util.ArrayList;

import providers.DeviceExperienceRepository;

import connection.BasePresenter;
import app.connection.ErrorHandler;

import experience.SchedulerOptionsContainerView;

public interface SchedulerOptionsView<V extends SchedulerOptionsContainerView, I extends DeviceExperienceRepository> extends ErrorHandler<V, I>, BasePresenter.Callback {
    /**
     * selectedDay is a boxed Integer, so it can be null and implementations must handle that.
     */
    public void showSchedulerOptions(String key, ArrayList<String> defaultDays, Integer selectedDay);
}
