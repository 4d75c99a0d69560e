/*
 * Returns a new VirtualInstallationApi built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class VirtualInstallationRepositoryFactory {
    public static VirtualInstallationApi create(PreferenceHelper helper) {
        return new VirtualInstallationApi(helper);
    }
}
