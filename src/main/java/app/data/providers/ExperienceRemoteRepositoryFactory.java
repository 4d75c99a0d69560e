package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

/**
 * Each call creates a new ExperienceRemoteRepository from the PreferenceHelper and SnsProxyApi,
 * passed to the constructor in that order.
 */
public final class ExperienceRemoteRepositoryFactory {
  public static ExperienceRemoteRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new ExperienceRemoteRepository(preferenceHelper, proxyHelper);
  }
}
