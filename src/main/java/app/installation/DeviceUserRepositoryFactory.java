package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class DeviceUserRepositoryFactory implements b_2<DeviceUserRepository> {
    public static DeviceUserRepository create(PreferenceHelper helper) {
        // Each call yields a new DeviceUserRepository bound to the given helper.
        return new DeviceUserRepository(helper);
    }
}
