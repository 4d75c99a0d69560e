/*
 * Accessors a Realm model exposes for a device id string and a linked ApiExperienceChanges object.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiExperienceChanges;

public interface p1_2 {
    public String realmGet$deviceId();
    public ApiExperienceChanges realmGet$changes();
    public void realmSet$deviceId(String value);
    public void realmSet$changes(ApiExperienceChanges value);
}
