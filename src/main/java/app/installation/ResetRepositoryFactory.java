/*
 * Returns a new InstallationStatusApi built from the given PreferenceHelper on each call.
 */
package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;


public final class ResetRepositoryFactory {
    public static InstallationStatusApi create(PreferenceHelper helper) {
        return new InstallationStatusApi(helper);
    }
}
