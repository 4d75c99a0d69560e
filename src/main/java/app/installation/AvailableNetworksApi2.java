package app.installation;

import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks;

import d9.i_2;

import app.installation3.SessionStore;

public interface AvailableNetworksApi2 extends SessionStore {
    /**
     * No-argument overload of a name that NetworkConfigApi declares with an id.
     */
    i_2<ApiAvailableNetworks> getAvailableNetworks();
}
