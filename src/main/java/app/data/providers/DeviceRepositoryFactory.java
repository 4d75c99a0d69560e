/*
 * Each call returns a new DeviceRepository around the given PreferenceHelper, never reused.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class DeviceRepositoryFactory {
  public static DeviceRepository newInstance(PreferenceHelper preferenceHelper) {
    return new DeviceRepository(preferenceHelper);
  }
}
