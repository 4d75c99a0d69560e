package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class DeviceSupportRepositoryFactory implements b_2<DeviceSupportRepository> {
    public static DeviceSupportRepository create(PreferenceHelper helper) {
        // Returns a fresh DeviceSupportRepository per call, built around the given helper.
        return new DeviceSupportRepository(helper);
    }
}
