/*
 * Each call returns a new SupportRepository built around the given PreferenceHelper; nothing is
 * cached.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class SupportRepositoryFactory {
  public static SupportRepository newInstance(PreferenceHelper preferenceHelper) {
    return new SupportRepository(preferenceHelper);
  }
}
