package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class VirtualInstallationRepositoryFactory implements b_2<VirtualInstallationApi> {
    public static VirtualInstallationApi create(PreferenceHelper helper) {
        // Each call builds a new VirtualInstallationApi around the given helper; nothing is
        // cached.
        return new VirtualInstallationApi(helper);
    }
}
