/*
 * Has the same body as InstallationStatusApi: the status check for the given id goes straight to
 * the inherited sns api.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationStatus
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationStatusFallbackApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), InstallationStatusApi2 {
    override fun checkInstallationStatus(id: String): Single<InstallationStatus> {
        return snsApi.checkInstallationStatus(id)
    }

}
