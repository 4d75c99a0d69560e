package account

import app.installation3.SessionRepository
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import com.selranex.walia.data.preferences.PreferenceHelper
import d9.b_2
import d9.i_2

/**
 * Both calls use snsApi directly, with no remote or local branching.
 */
class UserScalesRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
    UserScalesSource {
    override fun getUserScales(): i_2<ApiUserMeasureUnit> {
        return snsApi.getUserScales()
    }

    override fun updateUserScales(userMeasureUnit: ApiUserMeasureUnit): b_2 {
        return snsApi.updateUserScales(userMeasureUnit)
    }
}
