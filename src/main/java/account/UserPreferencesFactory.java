package account;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class UserPreferencesFactory implements a9.b_2<UserPasswordRepository> {
  /**
   * Returns a new UserPasswordRepository per call, built from preferences alone.
   */
  public static UserPasswordRepository create(PreferenceHelper preferenceHelper) {
    return new UserPasswordRepository(preferenceHelper);
  }
}
