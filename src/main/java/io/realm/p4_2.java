/*
 * Accessors a Realm model exposes for a link to an ApiDeviceThermostatDefault object.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceThermostatDefault;

public interface p4_2 {
    public ApiDeviceThermostatDefault realmGet$defaultValue();
    public void realmSet$defaultValue(ApiDeviceThermostatDefault value);
}
