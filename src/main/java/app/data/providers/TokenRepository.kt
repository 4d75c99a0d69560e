/*
 * Binds TokenRepositoryContract onto the SessionRepository base, adding no members of its own.
 */
package app.data.providers

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class TokenRepository(preferenceHelper: PreferenceHelper) :
    SessionRepository(preferenceHelper), TokenRepositoryContract {
}
