/*
 * Accessor contract for a String id and a setPoint field that links to an
 * ApiDeviceThermostatModesSetPoint object.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModesSetPoint;

public interface l4_2 {
    public String realmGet$id();
    public ApiDeviceThermostatModesSetPoint realmGet$setPoint();
    public void realmSet$id(String value);
    public void realmSet$setPoint(ApiDeviceThermostatModesSetPoint value);
}
