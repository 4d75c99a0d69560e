package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

/**
 * Each call creates a new DeviceExperienceRepository from the PreferenceHelper and SnsProxyApi,
 * passed to the constructor in that order.
 */
public final class DeviceExperienceRepositoryFactory {
  public static DeviceExperienceRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new DeviceExperienceRepository(preferenceHelper, proxyHelper);
  }
}
