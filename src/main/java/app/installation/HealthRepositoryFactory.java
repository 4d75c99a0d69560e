package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class HealthRepositoryFactory implements b_2<HealthRepository> {
    public static HealthRepository create(PreferenceHelper helper) {
        // Each call constructs a new HealthRepository around the given helper; nothing is cached.
        return new HealthRepository(helper);
    }
}
