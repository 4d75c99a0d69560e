package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class LoginRepositoryFactory implements a9.b_2<LoginRepository> {
  /**
   * Each call constructs a new repository, with no instance cached.
   */
  public static LoginRepository newInstance(PreferenceHelper preferenceHelper) {
    return new LoginRepository(preferenceHelper);
  }
}
