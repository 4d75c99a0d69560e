/*
 * Creates a DevicesRemoteSource from a PreferenceHelper and a SnsProxyApi, passing both to its
 * constructor on every call.
 */
package devices;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

public final class DeviceRepositoryFactory {
  public static DevicesRemoteSource create(PreferenceHelper preferenceHelper, SnsProxyApi snsProxyApi) {
    return new DevicesRemoteSource(preferenceHelper, snsProxyApi);
  }
}
