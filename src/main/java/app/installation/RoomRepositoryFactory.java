/*
 * Creates a new RoomRemoteApi from a PreferenceHelper and an SnsProxyApi on every call.
 */
package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class RoomRepositoryFactory {
    public static RoomRemoteApi create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new RoomRemoteApi(helper, snsProxy);
    }
}
