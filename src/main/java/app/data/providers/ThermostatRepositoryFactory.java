/*
 * Each call creates a new ThermostatRepository from the PreferenceHelper and SnsProxyApi, passed
 * to the constructor in that order.
 */
package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

public final class ThermostatRepositoryFactory {
  public static ThermostatRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new ThermostatRepository(preferenceHelper, proxyHelper);
  }
}
