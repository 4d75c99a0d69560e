package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

/**
 * Each call creates a new DeviceConfigRepository from the PreferenceHelper and SnsProxyApi, handed
 * to the constructor in that order.
 */
public final class DeviceConfigRepositoryFactory {
  public static DeviceConfigRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new DeviceConfigRepository(preferenceHelper, proxyHelper);
  }
}
