/*
 * Each call returns a new TokenRepository around the given PreferenceHelper, never reused.
 */
package app.data.providers;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class TokenRepositoryFactory {
  public static TokenRepository newInstance(PreferenceHelper preferenceHelper) {
    return new TokenRepository(preferenceHelper);
  }
}
