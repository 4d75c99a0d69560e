/*
 * Declares a Single that delivers an ApiAvailableNetworks, added to whatever SessionStore
 * declares.
 */
package app.installation;

import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface AvailableNetworksApi2 extends SessionStore {
    Single<ApiAvailableNetworks> getAvailableNetworks();
}
