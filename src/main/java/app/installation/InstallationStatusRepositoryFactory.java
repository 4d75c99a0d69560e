package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class InstallationStatusRepositoryFactory implements b_2<InstallationStatusRepository> {
    /**
     * Returns a fresh InstallationStatusRepository per call; helper is passed on without a null
     * check.
     */
    public static InstallationStatusRepository create(PreferenceHelper helper) {
        return new InstallationStatusRepository(helper);
    }
}
