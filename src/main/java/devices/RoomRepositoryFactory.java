/*
 * Creates a RoomsRemoteSource from a PreferenceHelper and a SnsProxyApi, passing both to its
 * constructor on every call.
 */
package devices;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

public final class RoomRepositoryFactory {
  public static RoomsRemoteSource create(PreferenceHelper preferenceHelper, SnsProxyApi snsProxyApi) {
    return new RoomsRemoteSource(preferenceHelper, snsProxyApi);
  }
}
