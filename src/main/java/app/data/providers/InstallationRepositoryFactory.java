package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

/**
 * Each call creates a new InstallationRepository from the PreferenceHelper and SnsProxyApi, passed
 * to the constructor in that order.
 */
public final class InstallationRepositoryFactory {
  public static InstallationRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new InstallationRepository(preferenceHelper, proxyHelper);
  }
}
