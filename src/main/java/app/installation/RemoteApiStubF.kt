/*
 * Has no body: ResetApi members come from SessionRepository or interface defaults.
 */
package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class RemoteApiStubF(preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
        ResetApi
