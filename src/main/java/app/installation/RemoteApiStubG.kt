/*
 * Has no body: ProcessApi members come from SessionRepository or interface defaults.
 */
package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class RemoteApiStubG(preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
        ProcessApi
