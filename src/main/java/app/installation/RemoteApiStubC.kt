package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * Has no body, so every DeviceStatusApi member comes from SessionRepository
 * or the interface.
 */
class RemoteApiStubC(preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
        DeviceStatusApi
