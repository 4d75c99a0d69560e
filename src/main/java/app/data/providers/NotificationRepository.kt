package app.data.providers

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * Declares no members; all behaviour comes from SessionRepository and NotificationRepositoryContract.
 */
class NotificationRepository(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper),
        NotificationRepositoryContract
