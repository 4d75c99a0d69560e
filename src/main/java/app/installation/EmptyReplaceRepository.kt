/*
 * Provides a VersionApi backed only by SessionRepository and declares no members of its own.
 */
package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class EmptyReplaceRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper), VersionApi
