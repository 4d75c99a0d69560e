package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

/**
 * Each call creates a new BulkChangesRepository from the PreferenceHelper and SnsProxyApi, passed
 * to the constructor in that order.
 */
public final class BulkChangesRepositoryFactory {
  public static BulkChangesRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new BulkChangesRepository(preferenceHelper, proxyHelper);
  }
}
