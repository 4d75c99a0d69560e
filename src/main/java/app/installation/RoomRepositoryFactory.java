package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class RoomRepositoryFactory implements b_2<RoomRemoteApi> {
    public static RoomRemoteApi create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        // Produces a new RoomRemoteApi per call, whatever the factory name suggests.
        return new RoomRemoteApi(helper, snsProxy);
    }
}
