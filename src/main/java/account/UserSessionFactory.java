package account;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class UserSessionFactory implements a9.b_2<LogoutRepository> {
  /**
   * Returns a new LogoutRepository per call, built from preferences alone.
   */
  public static LogoutRepository create(PreferenceHelper preferenceHelper) {
    return new LogoutRepository(preferenceHelper);
  }
}
