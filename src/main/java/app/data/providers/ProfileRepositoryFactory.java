/*
 * Each call returns a new ProfileRepository built around the given PreferenceHelper; nothing is
 * cached.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class ProfileRepositoryFactory {
  public static ProfileRepository newInstance(PreferenceHelper preferenceHelper) {
    return new ProfileRepository(preferenceHelper);
  }
}
