/*
 * Static helpers that set the auth, gateway and SNS API clients on a SessionRepository by writing
 * its fields directly.
 */
package app.installation3;

import com.selranex.walia.data.network.AuthApi;
import com.selranex.walia.data.network.GatewayApi;
import com.selranex.walia.data.network.SnsApi;


public final class ApiInjector {
    /**
     * Writes the field directly, so SessionRepository must keep authApi visible to this package. A
     * null argument is stored as given.
     */
    public static void injectAuthApi(SessionRepository sessionRepository, AuthApi authApi) {
        sessionRepository.authApi = authApi;
    }

    public static void injectGatewayApi(SessionRepository sessionRepository, GatewayApi gatewayApi) {
        sessionRepository.gatewayApi = gatewayApi;
    }

    public static void injectSnsApi(SessionRepository sessionRepository, SnsApi snsApi) {
        sessionRepository.snsApi = snsApi;
    }
}
