package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class ReplaceRepositoryFactory implements b_2<ReplaceRepository> {
    public static ReplaceRepository create(PreferenceHelper helper) {
        // Each call returns a new ReplaceRepository bound to the helper; nothing is cached.
        return new ReplaceRepository(helper);
    }
}
