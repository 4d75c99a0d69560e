package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class ProcessRepositoryFactory implements b_2<ProcessRepository> {
    /**
     * Returns a new ProcessRepository per call, passing helper and snsProxy in that order.
     */
    public static ProcessRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new ProcessRepository(helper, snsProxy);
    }
}
