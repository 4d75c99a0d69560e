/*
 * Reads and updates the user's profile through snsApi and fetches the country list through
 * authApi, which is the only call here that passes the stored accessToken itself. Each method
 * forwards its call and returns the deferred Rx stream.
 */
package account

import app.installation3.SessionRepository
import com.selranex.walia.data.model.UserInfo
import com.selranex.walia.data.network.userinfo.ApiCountry
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap

class UserInfoRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
    UserInfoSource {
    override fun getUserInfo(): Single<ApiUserInfo> {
        return snsApi.getUserInfo()
    }

    override fun getCountries2(): Single<ArrayList<ApiCountry>> {
        return authApi.getCountries(preferenceHelper.accessToken)
    }

    /**
     * The map goes out as given, and its keys and values are not checked here.
     */
    override fun updateUserInfo(userUpdate: HashMap<String, Any>): Single<UserInfo> {
        return snsApi.updateUserInfo(userUpdate)
    }
}
