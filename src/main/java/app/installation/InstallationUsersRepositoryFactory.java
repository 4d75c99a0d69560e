/*
 * Returns a new GatewayReachabilityApi built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class InstallationUsersRepositoryFactory {
    public static GatewayReachabilityApi create(PreferenceHelper helper) {
        return new GatewayReachabilityApi(helper);
    }
}
