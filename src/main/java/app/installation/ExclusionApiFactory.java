/*
 * Constructs a new ExclusionApi from a PreferenceHelper and an SnsProxyApi each time create is
 * called.
 */
package app.installation;

import com.selranex.walia.data.network.SnsProxyApi;
import com.selranex.walia.data.preferences.PreferenceHelper;


public final class ExclusionApiFactory {
    public static ExclusionApi create(PreferenceHelper helper, SnsProxyApi snsProxy) {
        return new ExclusionApi(helper, snsProxy);
    }
}
