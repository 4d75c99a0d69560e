/*
 * Declares a read and a write keyed by a String id: getInclusionSecurityItems delivers
 * ApiInclusionSecurityItem entries, and setSecurityLevels sends SecurityLevelModel entries and
 * carries no data back.
 */
package app.installation;

import com.selranex.walia.data.model.SecurityLevelModel;
import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem;

import java.util.ArrayList;

import io.reactivex.Single;

import kotlin.Unit;

import app.installation3.SessionStore;

public interface SecurityLevelApi extends SessionStore {
    Single<ArrayList<ApiInclusionSecurityItem>> getInclusionSecurityItems(String id);

    Single<Unit> setSecurityLevels(String id, ArrayList<SecurityLevelModel> securityLevelModels);
}
