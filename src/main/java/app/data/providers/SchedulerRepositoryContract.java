package app.data.providers;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.selranex.walia.data.model.scheduler.Scheduler;
import com.selranex.walia.data.model.scheduler.SchedulerInfo;

import app.installation3.SessionStore;

public interface SchedulerRepositoryContract extends SessionStore {
    Single<SchedulerInfo> getSchedulerInfo(String sceneId, Scheduler scheduler);

    /**
     * Update and delete return Completable, which has no type parameter, while the reads return typed
     * Single.
     */
    Completable updateScheduler(
            String sceneId,
            String schedulerId,
            Scheduler scheduler
    );

    Completable deleteScheduler(String sceneId, String schedulerId);

    Single<Scheduler> getScheduler(String sceneId, String schedulerId);
}
