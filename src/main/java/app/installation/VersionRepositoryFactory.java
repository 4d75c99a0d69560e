package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class VersionRepositoryFactory implements b_2<VersionRepository> {
    public static VersionRepository create(PreferenceHelper helper) {
        // Each call builds a new VersionRepository around the given helper.
        return new VersionRepository(helper);
    }
}
