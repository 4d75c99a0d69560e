package app.installation;

import com.selranex.walia.data.network.DeviceApi;
import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class InstallationApiRouterFactory implements b_2<InstallationApiRouter> {
    /**
     * Creates a new InstallationApiRouter on every call, passing helper, snsProxy and deviceApi
     * through unchecked and in order.
     */
    public static InstallationApiRouter create(PreferenceHelper helper, SnsProxyApi snsProxy, DeviceApi deviceApi) {
        return new InstallationApiRouter(helper, snsProxy, deviceApi);
    }
}
