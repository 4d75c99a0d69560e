package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class DeviceListRepositoryFactory implements b_2<DeviceListRepository> {
    /**
     * Each call constructs a new DeviceListRepository around the given helper; no shared instance.
     */
    public static DeviceListRepository create(PreferenceHelper helper) {
        return new DeviceListRepository(helper);
    }
}
