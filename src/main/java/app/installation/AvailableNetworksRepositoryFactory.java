package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class AvailableNetworksRepositoryFactory implements b_2<ElementsRepository> {
    /**
     * Returns a new ElementsRepository per call, whatever the factory name suggests.
     */
    public static ElementsRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new ElementsRepository(helper, snsProxy);
    }
}
