package app.device.ui;

import com.selranex.walia.data.model.scheduler.Scheduler;

import providers.SchedulerRepository;

import connection.BasePresenter;
import app.connection.ErrorHandler;

import experience.SchedulerContainerView;

public interface SchedulerEditView<V extends SchedulerContainerView, I extends SchedulerRepository> extends ErrorHandler<V, I>, BasePresenter.Callback {
    void deleteScheduler(String deviceId, String schedulerId);

    /**
     * saveScheduler is the only write method without a schedulerId; updateScheduler and
     * deleteScheduler both take one.
     */
    void saveScheduler(String deviceId, Scheduler scheduler);

    void showScheduler(String deviceId, String schedulerId);

    public void updateScheduler(String deviceId, String schedulerId, Scheduler scheduler);
}
