/*
 * The presenter reports its results through these calls: showScheduler hands over the loaded
 * Scheduler, onSchedulerInfoCreated the new SchedulerInfo, and onApiError the failing response so
 * the view can use its details. saveScheduler and showProgressDialog are requests the presenter
 * makes of the view, in addition to the error display from ErrorView.
 */
package app.experience;

import com.selranex.walia.data.model.scheduler.Scheduler;
import com.selranex.walia.data.model.scheduler.SchedulerInfo;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.ui.base.view.ErrorView;

/**
 * A device's weekly scheduler screen as its presenter sees it.
 */
public interface SchedulerView extends ErrorView {
    void showScheduler(Scheduler scheduler);

    void onSchedulerInfoCreated(SchedulerInfo schedulerInfo);

    /**
     * The scheduler could not be loaded.
     */
    void onApiError(ApiErrorResponse apiErrorResponse);

    /**
     * The scheduler was deleted.
     */
    void onErrorRetry();

    /**
     * The scheduler was updated.
     */
    void onRetryAfterError();

    void saveScheduler();

    void showProgressDialog();
}
