/*
 * Returns a new DeviceNetworkApi on each call, built from a PreferenceHelper, an SnsProxyApi and a
 * DeviceApi given to its constructor in that order.
 */
package app.installation;

import com.selranex.walia.data.network.DeviceApi;
import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class InstallationCreateRepositoryFactory {
    public static DeviceNetworkApi create(PreferenceHelper helper, SnsProxyApi snsProxy, DeviceApi deviceApi) {
        return new DeviceNetworkApi(helper, snsProxy, deviceApi);
    }
}
