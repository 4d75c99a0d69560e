/*
 * Logs the user out by passing the stored firebaseToken to snsApi.userLogout and returns a
 * Completable that runs only when subscribed.
 */
package account

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Completable

class LogoutRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
    UserSessionSource {
    override fun clearUserData(): Completable {
        return snsApi.userLogout(preferenceHelper.firebaseToken)
    }
}
