/*
 * Creates a GatewayLogRepository from a PreferenceHelper and a SnsProxyApi, passing both straight
 * to its constructor on each call.
 */
package account;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;

public final class UserInfoFactory {
  public static GatewayLogRepository create(PreferenceHelper preferenceHelper, SnsProxyApi snsProxyApi) {
    return new GatewayLogRepository(preferenceHelper, snsProxyApi);
  }
}
