package app.data.providers;

import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiExperience;

import java.util.ArrayList;

import app.installation3.SessionStore;

public interface DeviceExperienceRepositoryContract extends SessionStore {
    /**
     * ids must be an ArrayList, not just any List.
     */
    d9.i_2<ApiDevice> getDevices(String deviceType, ArrayList<String> ids);

    /**
     * getExperience yields ApiExperience here, not the ba.a0_2 used elsewhere.
     */
    d9.i_2<ApiExperience> getExperience(int id);
}
