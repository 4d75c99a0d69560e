/*
 * Returns a new InstallationStatusRepository built from the given PreferenceHelper every time.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class InstallationStatusRepositoryFactory {
    public static InstallationStatusRepository create(PreferenceHelper helper) {
        return new InstallationStatusRepository(helper);
    }
}
