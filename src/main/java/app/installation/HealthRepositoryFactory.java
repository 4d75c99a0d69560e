package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class HealthRepositoryFactory {
    public static HealthCheckRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        // Each call constructs a new HealthCheckRepository; nothing is cached.
        return new HealthCheckRepository(helper, snsProxy);
    }
}
