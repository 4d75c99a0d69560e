/*
 * Declares get and set accessors for five properties, apiDeviceConfigs, multilevel,
 * switchApiDevice, thermostat and socket, each of its own type.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceConfigs;
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevel;
import com.selranex.walia.data.network.vellania.ApiDeviceSocket;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitch;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostat;

/**
 * Each getter returns a single object rather than a RealmList, so every property here refers to at
 * most one object.
 */
public interface r4_2 {
    public ApiDeviceConfigs realmGet$apiDeviceConfigs();
    public void realmSet$apiDeviceConfigs(ApiDeviceConfigs value);
    public ApiDeviceMultilevel realmGet$multilevel();
    public void realmSet$multilevel(ApiDeviceMultilevel value);
    public ApiDeviceSwitch realmGet$switchApiDevice();
    public void realmSet$switchApiDevice(ApiDeviceSwitch value);
    public ApiDeviceThermostat realmGet$thermostat();
    public void realmSet$thermostat(ApiDeviceThermostat value);
    public ApiDeviceSocket realmGet$socket();
    public void realmSet$socket(ApiDeviceSocket value);
}
