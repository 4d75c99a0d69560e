/*
 * Returns a new AvailableNetworksApi built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class SecurityRepositoryFactory {
    public static AvailableNetworksApi create(PreferenceHelper helper) {
        return new AvailableNetworksApi(helper);
    }
}
