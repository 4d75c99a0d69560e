/*
 * Declares session-bound reads and one write of a device's advanced configuration entries over
 * RxJava. The getters emit whole ArrayLists of DeviceConfig or DeviceConfigValue, and the setter
 * returns a Completable.
 */
package app.data.providers;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue;

import java.util.ArrayList;
import java.util.List;

import app.installation3.SessionStore;

public interface DeviceConfigRepositoryContract extends SessionStore {
    Single<ArrayList<DeviceConfig>> getDeviceConfigs(String id);

    /**
     * Takes a device id and a list of config keys as strings, and emits their values together as
     * one list.
     */
    Single<ArrayList<DeviceConfigValue>> getDeviceConfigValues(
            String id,
            List<String> configs
    );

    /**
     * Needs only the device id, so no key list narrows the result.
     */
    Single<ArrayList<DeviceConfigValue>> getConfigValues(String deviceId);

    /**
     * Returns Completable with no type parameter, unlike the typed getters above.
     */
    Completable setDeviceConfigValue(
            String deviceId,
            String key,
            DeviceConfigValue value
    );
}
