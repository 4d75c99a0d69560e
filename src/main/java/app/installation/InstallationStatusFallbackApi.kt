package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationStatus
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationStatusFallbackApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), InstallationStatusApi2 {
    override fun checkInstallationStatus(id: String): d9.i_2<InstallationStatus> {
        // Same sns api call as InstallationStatusApi, exposed through InstallationStatusApi2
        // instead.
        return getSnsApi().checkInstallationStatus(id)
    }

}
