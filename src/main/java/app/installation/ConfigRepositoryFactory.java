package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class ConfigRepositoryFactory implements b_2<EmptyInstallationRepository> {
    /**
     * Returns a new EmptyInstallationRepository per call, whatever the factory name suggests.
     */
    public static EmptyInstallationRepository create(PreferenceHelper helper) {
        return new EmptyInstallationRepository(helper);
    }
}
