/*
 * Links a user, identified by email, to an installation with a role and an optional permission
 * list, going through the SNS API only and ignoring connection mode.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.data.network.userinfo.ApiInstallationRole
import com.selranex.walia.data.preferences.PreferenceHelper
import java.util.ArrayList

/**
 * Installation Users repository that handles access to installation related user endpoints.
 */
class InstallationUserRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper), InstallationUserApi {

    override fun createInstallationUser(
        installationId: String,
        email: String,
        role: String,
        newUserPermissions: ArrayList<String>?
    ): Single<InstallationUser> {
        // The permission list may be null and is passed to the ApiInstallationRole constructor
        // unchanged, null included.
        return snsApi.linkUserToInstallation(
            installationId,
            ApiInstallationRole(email, role, newUserPermissions)
        )
    }
}
