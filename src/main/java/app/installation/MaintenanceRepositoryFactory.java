/*
 * Creates a new MaintenanceRepository from a PreferenceHelper and an SnsProxyApi each time it is
 * called.
 */
package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class MaintenanceRepositoryFactory {
    public static MaintenanceRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new MaintenanceRepository(helper, snsProxy);
    }
}
