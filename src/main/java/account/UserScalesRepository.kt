/*
 * Reads and writes the user's measure-unit settings through the inherited snsApi and forwards each
 * call unchanged. The read yields a Single with the settings, and the write yields a Completable
 * with no result value.
 */
package account

import app.installation3.SessionRepository
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Completable
import io.reactivex.Single

class UserScalesRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
    UserScalesSource {
    override fun getUserScales(): Single<ApiUserMeasureUnit> {
        return snsApi.getUserScales()
    }

    override fun updateUserScales(userMeasureUnit: ApiUserMeasureUnit): Completable {
        return snsApi.updateUserScales(userMeasureUnit)
    }
}
