package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class InstallationUsersRepositoryFactory implements b_2<GatewayReachabilityApi> {
    public static GatewayReachabilityApi create(PreferenceHelper helper) {
        // Produces a GatewayReachabilityApi, whatever the factory name suggests; a new one per
        // call.
        return new GatewayReachabilityApi(helper);
    }
}
