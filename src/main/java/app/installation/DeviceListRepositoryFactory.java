/*
 * Creates a new DeviceListRepository from a PreferenceHelper and an SnsProxyApi on every call,
 * with no caching.
 */
package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class DeviceListRepositoryFactory {
    public static DeviceListRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new DeviceListRepository(helper, snsProxy);
    }
}
