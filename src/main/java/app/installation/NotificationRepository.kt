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
     * Sends notification settings to SNS with the access token and returns an Installation. Null
     * lists are passed through unchanged.
     */
    override fun createInstallation(
        firebaseTopics: ArrayList<String>?,
        allInstallationNotifications: ArrayList<String>?,
        anyInstallationNotifications: ArrayList<String>?
    ): Single<Installation> {
        return snsApi.setUserNotifications(
            accessToken,
            NotificationSettingsModel(
                firebaseTopics,
                allInstallationNotifications,
                anyInstallationNotifications
            )
        )
    }
}
