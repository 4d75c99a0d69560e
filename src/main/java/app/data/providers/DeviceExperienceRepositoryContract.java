/*
 * Declares session-bound lookups of devices and of one experience, each emitted once through an
 * RxJava Single.
 */
package app.data.providers;

import io.reactivex.Single;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiExperience;

import java.util.ArrayList;

import app.installation3.SessionStore;

public interface DeviceExperienceRepositoryContract extends SessionStore {
    /**
     * Takes a device type and a list of ids, yet emits a single ApiDevice rather than a list.
     */
    Single<ApiDevice> getDevices(String deviceType, ArrayList<String> ids);

    /**
     * getExperience yields ApiExperience here, not the kotlin.Unit used elsewhere.
     */
    Single<ApiExperience> getExperience(int id);
}
