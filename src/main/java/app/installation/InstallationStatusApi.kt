/*
 * Checks an installation's status by id through the inherited sns api. Its Single is returned with
 * no added mapping, retries or error handling.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationStatus
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationStatusApi(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), InstallationStatusApi2 {
    override fun checkInstallationStatus(id: String): Single<InstallationStatus> {
        return snsApi.checkInstallationStatus(id)
    }

}
