package app.installation

import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationUsersApi2(preferenceHelper: PreferenceHelper): SessionRepository(preferenceHelper), ManageUsersPresenter {
    override fun getUsersFromInstallation(installationId: String): d9.i_2<ArrayList<InstallationUser>> {
        // Both calls take installationId explicitly instead of reading the session installation,
        // and always use the sns api.
        return getSnsApi().getUsersFromInstallation(installationId)
    }

    override fun removeUserFromInstallation(installationId: String, userId: String): d9.b_2 {
        return getSnsApi().removeUserFromInstallation(installationId, userId)
    }
}
