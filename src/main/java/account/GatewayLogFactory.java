package account;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class GatewayLogFactory implements a9.b_2<UserScalesRepository> {
  /**
   * Builds a new UserScalesRepository per call from preferences alone.
   */
  public static UserScalesRepository create(PreferenceHelper preferenceHelper) {
    return new UserScalesRepository(preferenceHelper);
  }
}
