package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class InstallationRepositoryFactory implements b_2<InstallationRepository> {
    /**
     * Creates a new InstallationRepository each time, handing helper and snsProxy through in
     * order.
     */
    public static InstallationRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new InstallationRepository(helper, snsProxy);
    }
}
