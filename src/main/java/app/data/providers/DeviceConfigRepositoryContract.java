package app.data.providers;

import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue;

import java.util.ArrayList;
import java.util.List;

import app.installation3.SessionStore;

public interface DeviceConfigRepositoryContract extends SessionStore {
    d9.i_2<ArrayList<DeviceConfig>> getDeviceConfigs(String id);

    /**
     * Fetches the values of the listed configs only, whereas getConfigValues takes just the device
     * id.
     */
    d9.i_2<ArrayList<DeviceConfigValue>> getDeviceConfigValues(
            String id,
            List<String> configs
    );

    d9.i_2<ArrayList<DeviceConfigValue>> getConfigValues(String deviceId);

    /**
     * Returns d9.b_2 with no type parameter, unlike the typed getters above.
     */
    d9.b_2 setDeviceConfigValue(
            String deviceId,
            String key,
            DeviceConfigValue value
    );
}
