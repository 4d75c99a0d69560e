/*
 * A session-backed repository that adds no members to DefaultDeviceUpdater.
 */
package device

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

class DefaultDeviceRepository(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), DefaultDeviceUpdater
