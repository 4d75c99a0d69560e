/*
 * Declares one session-bound call that takes a device id and a list of DeviceConfig entries, and
 * emits a single ApiDevice through an RxJava Single.
 */
package app.data.providers;

import io.reactivex.Single;
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig;
import com.selranex.walia.data.network.vellania.ApiDevice;

import java.util.ArrayList;

import app.installation3.SessionStore;

public interface ThermostatSetPointRepositoryContract extends SessionStore {
    Single<ApiDevice> getDeviceWithConfigs(String deviceId, ArrayList<DeviceConfig> configs);
}
