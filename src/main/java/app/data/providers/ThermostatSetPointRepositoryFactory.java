package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

/**
 * Each call creates a new ThermostatSetPointRepository from the PreferenceHelper and SnsProxyApi,
 * passed to the constructor in that order.
 */
public final class ThermostatSetPointRepositoryFactory {
  public static ThermostatSetPointRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new ThermostatSetPointRepository(preferenceHelper, proxyHelper);
  }
}
