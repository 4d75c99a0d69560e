/*
 * Each call returns a new AutomationRepository wrapping the given PreferenceHelper; no instance is
 * reused.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class AutomationRepositoryFactory {
  public static AutomationRepository newInstance(PreferenceHelper preferenceHelper) {
    return new AutomationRepository(preferenceHelper);
  }
}
