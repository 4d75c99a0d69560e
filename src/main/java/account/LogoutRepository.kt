package account

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper
import d9.b_2

class LogoutRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
    UserSessionSource {
    override fun clearUserData(): b_2 {
        // Sends the stored Firebase token with the logout call; no local data is cleared here.
        return snsApi.userLogout(preferenceHelper.firebaseToken)
    }
}
