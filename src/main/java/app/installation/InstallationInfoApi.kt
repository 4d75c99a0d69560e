/*
 * Forwards installation edits, deletion and dashboard url lookups to the inherited sns api.
 * Arguments are passed through unchanged, and its Rx types are returned directly.
 */
package app.installation

import io.reactivex.Single
import io.reactivex.Completable
import app.installation3.SessionRepository
import com.selranex.walia.data.model.EditInstallation
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationInfoApi(
        preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
        InstallationEditApi {
    override fun updateInstallation(installationId: String, editInstallation: EditInstallation): Single<Installation> {
        return snsApi.changeUserInstallationInfo(installationId, editInstallation)
    }

    /**
     * Deletion takes a mac address, not an installation id.
     */
    override fun deleteInstallation(macAddress: String): Completable {
        // The deletion is sent as unlinkAllAsAdminUsers on the sns api.
        return snsApi.unlinkAllAsAdminUsers(macAddress)
    }

    override fun getInstallationDashboardUrlInfo(installationId: String): Single<ApiThingsBoardUrl> {
        return snsApi.getInstallationDashboardUrlInfo(installationId)
    }
}
