/*
 * Has no body: ConfigMarkerApi members come from SessionRepository or interface defaults.
 */
package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class RemoteApiStubE(preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
        ConfigMarkerApi
