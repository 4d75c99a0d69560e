/*
 * Each call returns a new LoginRepository around the given PreferenceHelper, never reused.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class LoginRepositoryFactory {
  public static LoginRepository newInstance(PreferenceHelper preferenceHelper) {
    return new LoginRepository(preferenceHelper);
  }
}
