package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class SecurityRepositoryFactory implements b_2<AvailableNetworksApi> {
    public static AvailableNetworksApi create(PreferenceHelper helper) {
        // Returns a new AvailableNetworksApi per call, whatever the factory name suggests.
        return new AvailableNetworksApi(helper);
    }
}
