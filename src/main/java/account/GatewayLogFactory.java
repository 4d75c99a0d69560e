/*
 * Builds a new UserScalesRepository around the given PreferenceHelper on each call to create.
 */
package account;

import com.selranex.walia.data.preferences.PreferenceHelper;

public final class GatewayLogFactory {
  public static UserScalesRepository create(PreferenceHelper preferenceHelper) {
    return new UserScalesRepository(preferenceHelper);
  }
}
