/*
 * Creates a new InstallationApiRouter on every call, passing the PreferenceHelper, SnsProxyApi and
 * DeviceApi to its constructor in that order.
 */
package app.installation;

import com.selranex.walia.data.network.DeviceApi;
import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class InstallationApiRouterFactory {
    public static InstallationApiRouter create(PreferenceHelper helper, SnsProxyApi snsProxy, DeviceApi deviceApi) {
        return new InstallationApiRouter(helper, snsProxy, deviceApi);
    }
}
