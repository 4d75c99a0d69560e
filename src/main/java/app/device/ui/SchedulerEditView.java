/*
 * Scheduler edit contract over a SchedulerView and a SchedulerRepositoryContract, with retry
 * callbacks. Every operation is addressed by device id, and all except saving also by scheduler
 * id.
 */
package app.device.ui;

import com.selranex.walia.data.model.scheduler.Scheduler;

import app.data.providers.SchedulerRepositoryContract;
import presenters.BasePresenter;
import app.connection.ErrorHandler;

import app.experience.SchedulerView;

public interface SchedulerEditView<V extends SchedulerView, I extends SchedulerRepositoryContract> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
    void deleteScheduler(String deviceId, String schedulerId);

    void saveScheduler(String deviceId, Scheduler scheduler);

    void showScheduler(String deviceId, String schedulerId);

    public void updateScheduler(String deviceId, String schedulerId, Scheduler scheduler);
}
