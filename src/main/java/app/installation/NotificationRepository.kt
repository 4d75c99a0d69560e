/*
 * Sends notification settings for the session's current installation to SNS, even though it
 * implements InstallationCreateApi. The Installation it emits is whatever SNS returns; nothing is
 * built locally.
 */
package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.NotificationSettingsModel
import com.selranex.walia.data.preferences.PreferenceHelper
import java.util.ArrayList

class NotificationRepository(
    preferenceHelper: PreferenceHelper
) : SessionRepository(preferenceHelper), InstallationCreateApi {

    /**
     * Sends the current installation's notification settings to SNS and returns an Installation. Null
     * lists are passed through unchanged.
     */
    override fun createInstallation(
        firebaseTopics: ArrayList<String>?,
        allInstallationNotifications: ArrayList<String>?,
        anyInstallationNotifications: ArrayList<String>?
    ): Single<Installation> {
        // The target comes from the inherited currentInstallationId, not from a parameter, so the
        // settings apply to whichever installation the session holds. To target another
        // installation, switch the session first.
        return snsApi.setUserNotifications(
            currentInstallationId,
            NotificationSettingsModel(
                firebaseTopics,
                allInstallationNotifications,
                anyInstallationNotifications
            )
        )
    }
}
