/*
 * Binds ProfileRepositoryContract onto the SessionRepository base, adding no members of its own.
 */
package app.data.providers

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class ProfileRepository(preferenceHelper: PreferenceHelper) :
    SessionRepository(preferenceHelper), ProfileRepositoryContract {
}
