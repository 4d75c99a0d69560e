package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

/**
 * Each call creates a new ExperienceRepository from the PreferenceHelper and SnsProxyApi, in that
 * argument order.
 */
public final class ExperienceRepositoryFactory {
  public static ExperienceRepository newInstance(PreferenceHelper preferenceHelper,
      SnsProxyApi proxyHelper) {
    return new ExperienceRepository(preferenceHelper, proxyHelper);
  }
}
