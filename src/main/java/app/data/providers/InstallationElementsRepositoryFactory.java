package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

/**
 * Each call creates a new InstallationElementsRepository from the PreferenceHelper and
 * SnsProxyApi, passed to the constructor in that order; nothing is reused.
 */
public final class InstallationElementsRepositoryFactory {
  public static InstallationElementsRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new InstallationElementsRepository(preferenceHelper, proxyHelper);
  }
}
