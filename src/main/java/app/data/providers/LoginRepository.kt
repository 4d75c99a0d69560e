/*
 * Binds LoginRepositoryContract onto the SessionRepository base, adding no members of its own.
 */
package app.data.providers

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class LoginRepository(preferenceHelper: PreferenceHelper) :
    SessionRepository(preferenceHelper), LoginRepositoryContract {
}
