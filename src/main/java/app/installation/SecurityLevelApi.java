package app.installation;

import com.selranex.walia.data.model.SecurityLevelModel;
import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem;

import java.util.ArrayList;

import d9.i_2;

import ba.a0_2;

import app.installation3.SessionStore;

public interface SecurityLevelApi extends SessionStore {
    i_2<ArrayList<ApiInclusionSecurityItem>> getInclusionSecurityItems(String id);

    /**
     * Takes the levels as an ArrayList, so callers must build that concrete type, not just any
     * List.
     */
    i_2<a0_2> setSecurityLevels(String id, ArrayList<SecurityLevelModel> securityLevelModels);
}
