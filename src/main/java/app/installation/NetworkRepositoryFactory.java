/*
 * Returns a new InstallationStatusFallbackApi built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class NetworkRepositoryFactory {
    public static InstallationStatusFallbackApi create(PreferenceHelper helper) {
        return new InstallationStatusFallbackApi(helper);
    }
}
