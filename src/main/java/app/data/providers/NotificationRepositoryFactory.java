/*
 * Each call returns a new NotificationRepository built around the given PreferenceHelper; nothing
 * is cached.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class NotificationRepositoryFactory {
  public static NotificationRepository newInstance(
      PreferenceHelper preferenceHelper) {
    return new NotificationRepository(preferenceHelper);
  }
}
