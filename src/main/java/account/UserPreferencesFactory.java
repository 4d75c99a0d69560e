/*
 * Creates a new UserPasswordRepository from the given PreferenceHelper on each call.
 */
package account;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class UserPreferencesFactory {
  public static UserPasswordRepository create(PreferenceHelper preferenceHelper) {
    return new UserPasswordRepository(preferenceHelper);
  }
}
