/*
 * Serves the terms screen's user-info calls through snsApi, which it inherits from
 * SessionRepository built on the given PreferenceHelper. Both calls return the API's Single as it
 * is, with no caching or mapping here.
 */
package user

import app.installation3.SessionRepository
import com.selranex.walia.data.model.UserInfo
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Single

/**
 * The user's consents, for the terms screen.
 */
class UserInfoRepositoryImpl(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), UserInfoRepository {

    /**
     * Accepts the terms and privacy policy, with the commercial consent as given.
     */
    override fun loadUserInfo(forceReload: Boolean): Single<UserInfo> =
        snsApi.updateUserInfo(hashMapOf<String, Any>("termsPrivacyAccepted" to true, "commercialAccepted" to forceReload))

    override fun getUserInfo(): Single<ApiUserInfo> = snsApi.getUserInfo()
}
