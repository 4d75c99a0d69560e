/*
 * Creates a new InstallationRepository from the app.data.providers package on every call, passing
 * it the PreferenceHelper and SnsProxyApi.
 */
package app.installation;

import app.data.providers.InstallationRepository;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class InstallationRepositoryFactory {
    public static InstallationRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new InstallationRepository(helper, snsProxy);
    }
}
