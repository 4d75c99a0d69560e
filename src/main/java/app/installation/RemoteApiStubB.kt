/*
 * Has no body: GenericInteractor members come from SessionRepository or interface defaults.
 */
package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class RemoteApiStubB(preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
        GenericInteractor
