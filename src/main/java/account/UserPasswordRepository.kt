/*
 * Changes the password by wrapping the old and new values in ChangePassword and sending them to
 * authApi with the stored accessToken.
 */
package account

import app.installation3.SessionRepository
import com.selranex.walia.data.network.auth.ChangePassword
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Completable

class UserPasswordRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
    UserPasswordSource {
    override fun changePassword2(
        oldPassword: String,
        newPassword: String
    ): Completable {
        // Nothing is validated here, so empty or identical passwords reach the server unchanged.
        return authApi.changePassword(
            preferenceHelper.accessToken,
            ChangePassword(oldPassword, newPassword)
        )
    }
}
