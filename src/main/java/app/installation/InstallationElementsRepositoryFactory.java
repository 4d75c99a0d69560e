package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class InstallationElementsRepositoryFactory implements b_2<InstallationElementsRepository> {
    public static InstallationElementsRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        // Constructs a new InstallationElementsRepository on every call; helper and snsProxy are
        // passed on unchecked.
        return new InstallationElementsRepository(helper, snsProxy);
    }
}
