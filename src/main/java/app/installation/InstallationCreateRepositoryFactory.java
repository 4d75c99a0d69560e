package app.installation;

import com.selranex.walia.data.network.DeviceApi;
import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class InstallationCreateRepositoryFactory implements b_2<DeviceNetworkApi> {
    public static DeviceNetworkApi create(PreferenceHelper helper, SnsProxyApi snsProxy, DeviceApi deviceApi) {
        // Returns a new DeviceNetworkApi; the three arguments are passed through unchanged and in
        // order.
        return new DeviceNetworkApi(helper, snsProxy, deviceApi);
    }
}
