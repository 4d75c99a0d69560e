package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class AutomationRepositoryFactory implements a9.b_2<AutomationRepository> {
  /**
   * Every call builds a new repository, and none is kept.
   */
  public static AutomationRepository newInstance(PreferenceHelper preferenceHelper) {
    return new AutomationRepository(preferenceHelper);
  }
}
