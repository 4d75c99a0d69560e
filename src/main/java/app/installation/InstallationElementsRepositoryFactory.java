/*
 * Creates a new InstallationElementsRepository from the app.data.providers package on each call,
 * passing it the PreferenceHelper and SnsProxyApi.
 */
package app.installation;

import app.data.providers.InstallationElementsRepository;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class InstallationElementsRepositoryFactory {
    public static InstallationElementsRepository create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new InstallationElementsRepository(helper, snsProxy);
    }
}
