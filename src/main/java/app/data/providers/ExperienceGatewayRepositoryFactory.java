package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

/**
 * Each call creates a new ExperienceGatewayRepository from the PreferenceHelper and SnsProxyApi,
 * given to the constructor in that order.
 */
public final class ExperienceGatewayRepositoryFactory {
  public static ExperienceGatewayRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new ExperienceGatewayRepository(preferenceHelper, proxyHelper);
  }
}
