/*
 * Returns a new UserInfoRepository wrapping the given PreferenceHelper each time create is called.
 */
package account;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class UserInfoRepositoryFactory {
  public static UserInfoRepository create(PreferenceHelper preferenceHelper) {
    return new UserInfoRepository(preferenceHelper);
  }
}
