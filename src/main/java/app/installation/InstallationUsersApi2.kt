/*
 * Lists the users of an installation and removes a user from it. Both methods pass the ids
 * unchanged to the inherited sns api and return its Rx types directly.
 */
package app.installation

import io.reactivex.Single
import io.reactivex.Completable
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationUsersApi2(preferenceHelper: PreferenceHelper): SessionRepository(preferenceHelper), ManageUsersPresenter {
    override fun getUsersFromInstallation(installationId: String): Single<ArrayList<InstallationUser>> {
        return snsApi.getUsersFromInstallation(installationId)
    }

    /**
     * Removal needs both the installation id and the user id.
     */
    override fun removeUserFromInstallation(installationId: String, userId: String): Completable {
        return snsApi.removeUserFromInstallation(installationId, userId)
    }
}
