/*
 * Adds no members: ReplaceApi is met entirely by what SessionRepository provides.
 */
package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class ReplaceRepository(preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
        ReplaceApi
