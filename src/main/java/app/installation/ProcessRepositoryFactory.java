/*
 * Creates a new ProcessRepository from a PreferenceHelper and an SnsProxyApi each time it is
 * called.
 */
package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class ProcessRepositoryFactory {
    public static ProcessRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new ProcessRepository(helper, snsProxy);
    }
}
