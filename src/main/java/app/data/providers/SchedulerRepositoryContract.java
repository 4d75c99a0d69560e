package app.data.providers;

import com.selranex.walia.data.model.scheduler.Scheduler;
import com.selranex.walia.data.model.scheduler.SchedulerInfo;

import app.installation3.SessionStore;

public interface SchedulerRepositoryContract extends SessionStore {
    d9.i_2<SchedulerInfo> getSchedulerInfo(String sceneId, Scheduler scheduler);

    /**
     * Update and delete return d9.b_2, which has no type parameter, while the reads return typed
     * d9.i_2.
     */
    d9.b_2 updateScheduler(
            String sceneId,
            String schedulerId,
            Scheduler scheduler
    );

    d9.b_2 deleteScheduler(String sceneId, String schedulerId);

    d9.i_2<Scheduler> getScheduler(String sceneId, String schedulerId);
}
