/*
 * Returns a new LogoutRepository wrapping the given PreferenceHelper on each call.
 */
package account;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class UserSessionFactory {
  public static LogoutRepository create(PreferenceHelper preferenceHelper) {
    return new LogoutRepository(preferenceHelper);
  }
}
