/*
 * Serves pages of gateway logs through the injected proxy API, keyed by the current installation
 * id, and user info through the inherited snsApi. Both results are RxJava Single values that do
 * nothing until subscribed.
 */
package account

import app.installation3.SessionRepository
import com.selranex.walia.data.model.ApiGatewayLog
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Single

class GatewayLogRepository(
    preferenceHelper: PreferenceHelper,
    private val api: SnsProxyApi
) : SessionRepository(preferenceHelper), GatewayLogSource{

    override fun getGatewayLogs(page: Int): Single<ArrayList<ApiGatewayLog>> {
        return api.getGatewayLogs(
            getInstallationInfo().id,
            page
        )
    }

    override fun getUserInfo(): Single<ApiUserInfo> {
        return snsApi.getUserInfo()
    }
}
