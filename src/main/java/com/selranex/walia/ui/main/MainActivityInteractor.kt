/*
 * Packs the stored Firebase token, platform, ISO timestamp, device model, the token again and the
 * current installation into one TokenInformationLogin. It returns snsApi.setDeviceToken for it as
 * a Completable. Preferences are read at each call, so every call sends the current values.
 */
package com.selranex.walia.ui.main

import android.os.Build
import com.selranex.walia.data.model.TokenInformationLogin
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Completable
import app.installation3.SessionRepository
import app.dialog.DateUtils

class MainActivityInteractor(preferenceHelper: PreferenceHelper) : SessionRepository(preferenceHelper), MainViewComponent {


    override fun getViewComponent(): Completable {

        val tokenInformationLogin = TokenInformationLogin(preferenceHelper.firebaseToken,
            "android",
          DateUtils.getIsoTimestamp(),
            Build.MODEL,
            preferenceHelper.firebaseToken,
            preferenceHelper.currentInstallation
        )


        return snsApi.setDeviceToken(tokenInformationLogin)
    }
}
