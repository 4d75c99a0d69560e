package app.installation;

import com.selranex.walia.data.model.InclusionExclusionStatus;

import d9.i_2;

import ba.a0_2;

import app.installation3.SessionStore;

public interface InclusionApi extends SessionStore {
    /**
     * All three calls are keyed only by a String id and take nothing else.
     */
    i_2<a0_2> startInclusion(String id);

    i_2<InclusionExclusionStatus> getInclusionStatus(String id);

    i_2<a0_2> stopInclusion(String id);
}
