package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

public final class ThermostatRepositoryFactory implements a9.b_2<ThermostatRepository> {
  public static ThermostatRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new ThermostatRepository(preferenceHelper, proxyHelper);
  }
}
