package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class NetworkRepositoryFactory implements b_2<InstallationStatusFallbackApi> {
    public static InstallationStatusFallbackApi create(PreferenceHelper helper) {
        // Returns a new InstallationStatusFallbackApi per call, whatever the factory name
        // suggests.
        return new InstallationStatusFallbackApi(helper);
    }
}
