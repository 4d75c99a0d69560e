package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.model.EditInstallation
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationInfoApi(
        preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper),
        InstallationEditApi {
    override fun updateInstallation(installationId: String, editInstallation: EditInstallation): d9.i_2<Installation> {
        return getSnsApi().changeUserInstallationInfo(installationId, editInstallation)
    }

    /**
     * Takes a mac address rather than an installation id, and unlinks all admin users through the
     * sns api.
     */
    override fun deleteInstallation(macAddress: String): d9.b_2 {
        return getSnsApi().unlinkAllAsAdminUsers(macAddress)
    }

    /**
     * Dashboard url info is served only by the sns api, for the installationId passed in.
     */
    override fun getInstallationDashboardUrlInfo(installationId: String): d9.i_2<ApiThingsBoardUrl> {
        return getSnsApi().getInstallationDashboardUrlInfo(installationId)
    }
}
