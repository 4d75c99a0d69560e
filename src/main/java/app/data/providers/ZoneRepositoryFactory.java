/*
 * Each call returns a new ZoneRepository around the given PreferenceHelper, never reused.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class ZoneRepositoryFactory {
  public static ZoneRepository newInstance(PreferenceHelper preferenceHelper) {
    return new ZoneRepository(preferenceHelper);
  }
}
