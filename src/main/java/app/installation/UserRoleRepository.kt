/*
 * Manages an installation's users through the SNS API only: changing a user's role, listing users,
 * and removing the current user's own link. Every call takes the installation id as an argument
 * instead of reading it from the session, so callers can act on any installation.
 */
package app.installation

import io.reactivex.Single
import io.reactivex.Completable
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.data.network.userinfo.ApiInstallationRole
import com.selranex.walia.data.preferences.PreferenceHelper
import java.util.ArrayList

/**
 * Installation Users repository that handles access to installation related user endpoints.
 */
class UserRoleRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper), InstallationUsersApi, InstallationUnlinkApi {

    override fun linkUserToInstallation(
        installationId: String,
        userId: String,
        role: String
    ): Completable {
        // Only role is set on the body. The user being changed is identified by the separate
        // userId argument, not by fields in the body.
        val body = ApiInstallationRole(role = role)
        return snsApi.changeUserRole(installationId, userId, body)
    }

    override fun getUsersFromInstallation(
        installationId: String
    ): Single<ArrayList<InstallationUser>> {
        return snsApi.getUsersFromInstallation(installationId)
    }

    override fun unlinkMeFromInstallation(installationId: String): Completable {
        return snsApi.unlinkMeFromInstallation(installationId)
    }
}
