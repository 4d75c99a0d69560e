/*
 * Declares start, status and stop calls, each keyed by a String id; only getInclusionStatus
 * carries data, an InclusionExclusionStatus.
 */
package app.installation;

import com.selranex.walia.data.model.InclusionExclusionStatus;

import io.reactivex.Single;

import kotlin.Unit;

import app.installation3.SessionStore;

public interface InclusionApi extends SessionStore {
    Single<Unit> startInclusion(String id);

    Single<InclusionExclusionStatus> getInclusionStatus(String id);

    Single<Unit> stopInclusion(String id);
}
