/*
 * Builds an ElementsRepository from a PreferenceHelper and an SnsProxyApi, returning a new
 * instance on every call.
 */
package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class AvailableNetworksRepositoryFactory {
    public static ElementsRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new ElementsRepository(helper, snsProxy);
    }
}
