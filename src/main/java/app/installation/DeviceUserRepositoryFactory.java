/*
 * Builds a new DeviceUserRepository from the given PreferenceHelper on every call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class DeviceUserRepositoryFactory {
    public static DeviceUserRepository create(PreferenceHelper helper) {
        return new DeviceUserRepository(helper);
    }
}
