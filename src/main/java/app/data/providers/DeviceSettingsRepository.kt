package app.data.providers

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * Declares no members; all behaviour comes from SessionRepository and DeviceSettingsRepositoryContract.
 */
class DeviceSettingsRepository(preferenceHelper: PreferenceHelper) :
    SessionRepository(preferenceHelper),
    DeviceSettingsRepositoryContract
