/*
 * Has no body, so every ExclusionApi2 member comes from SessionRepository or interface defaults.
 */
package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class RemoteApiStubA(preferenceHelper: PreferenceHelper) :
        SessionRepository(preferenceHelper),
        ExclusionApi2
