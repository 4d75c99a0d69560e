/*
 * Each call creates a new SlatCalibrationRepository from the PreferenceHelper and SnsProxyApi,
 * handed to the constructor in that order.
 */
package app.data.providers;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

public final class SlatCalibrationRepositoryFactory {
  public static SlatCalibrationRepository newInstance(
      PreferenceHelper preferenceHelper, SnsProxyApi proxyHelper) {
    return new SlatCalibrationRepository(preferenceHelper, proxyHelper);
  }
}
