/*
 * Each call returns a new DeviceSettingsRepository built around the given PreferenceHelper; no
 * instance is shared.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class DeviceSettingsRepositoryFactory {
  public static DeviceSettingsRepository newInstance(
      PreferenceHelper preferenceHelper) {
    return new DeviceSettingsRepository(preferenceHelper);
  }
}
