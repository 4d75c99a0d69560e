/*
 * Each call returns a new AccountRepository built around the given PreferenceHelper; nothing is
 * cached.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class AccountRepositoryFactory {
  public static AccountRepository newInstance(PreferenceHelper preferenceHelper) {
    return new AccountRepository(preferenceHelper);
  }
}
