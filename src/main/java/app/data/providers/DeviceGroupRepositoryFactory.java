/*
 * Each call returns a new DeviceGroupRepository built around the given PreferenceHelper; nothing
 * is cached.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class DeviceGroupRepositoryFactory {
  public static DeviceGroupRepository newInstance(PreferenceHelper preferenceHelper) {
    return new DeviceGroupRepository(preferenceHelper);
  }
}
