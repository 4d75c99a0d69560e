/*
 * Has no body: MaintenanceApi members come from SessionRepository or interface defaults.
 */
package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class RemoteApiStubD(preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
        MaintenanceApi
