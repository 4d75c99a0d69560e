/*
 * Returns a new EmptyInstallationRepository built from the given PreferenceHelper on each call; no
 * instance is reused.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class ConfigRepositoryFactory {
    public static EmptyInstallationRepository create(PreferenceHelper helper) {
        return new EmptyInstallationRepository(helper);
    }
}
