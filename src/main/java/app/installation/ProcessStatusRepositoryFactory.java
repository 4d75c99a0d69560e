/*
 * Returns a new InstallationInfoApi built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class ProcessStatusRepositoryFactory {
    public static InstallationInfoApi create(PreferenceHelper helper) {
        return new InstallationInfoApi(helper);
    }
}
