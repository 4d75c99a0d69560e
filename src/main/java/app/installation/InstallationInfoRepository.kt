/*
 * Updates an installation's details through the SNS API, whatever the connection mode. The third
 * argument passed to SNS is always the literal true.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.EditInstallation
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationInfoRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper), InstallationUpdateApi {

    override fun updateInstallation(
        installationId: String,
        editInstallation: EditInstallation
    ): Single<Installation> {
        return snsApi.changeUserInstallationInfo(installationId, editInstallation, true)
    }
}
