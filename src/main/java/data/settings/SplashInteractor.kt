/*
 * Implements AppSettings by reading and writing PreferenceHelper fields through the helper
 * SessionRepository holds.
 */
package data.settings

import app.installation3.SessionRepository
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * The splash screen's settings, kept in the preferences next to the session.
 */
class SplashInteractor(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), AppSettings {

    /**
     * Clearing is delegated entirely to SessionRepository's resetSession.
     */
    override fun clearSettings() = resetSession()

    override fun getAppVersionCode(): Int = preferenceHelper.appVersionCode

    override fun setAppVersionCode(i: Int) {
        preferenceHelper.appVersionCode = i
    }

    /**
     * Overwrites the stored token on every call.
     */
    override fun setFirebaseToken(str: String) {
        preferenceHelper.firebaseToken = str
    }
}
