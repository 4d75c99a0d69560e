package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationStatus
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationStatusApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), InstallationStatusRepository {
    override fun checkInstallationStatus(id: String): d9.i_2<InstallationStatus> {
        // Always uses the sns api whatever the connection mode, and passes the id through
        // unchanged.
        return getSnsApi().checkInstallationStatus(id)
    }

}
