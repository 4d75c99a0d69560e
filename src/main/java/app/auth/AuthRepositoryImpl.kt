package app.auth

import android.os.Build
import app.dialog.DateUtils
import app.installation3.SessionRepository
import com.selranex.walia.data.model.TokenInformationLogin
import com.selranex.walia.data.network.WaliaApiValues
import com.selranex.walia.data.network.auth.AccessToken
import com.selranex.walia.data.network.auth.ApiTokenResponse
import com.selranex.walia.data.network.auth.RecoverPassword
import com.selranex.walia.data.network.auth.SignIn
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import com.selranex.walia.data.network.userinfo.ApiUserMeasureUnit
import com.selranex.walia.data.preferences.PreferenceHelper
import d9.b_2
import d9.i_2

/**
 * authApi, snsApi and preferenceHelper come from SessionRepository; the constructor argument only
 * feeds the superclass.
 */
class AuthRepositoryImpl(preferenceHelper: PreferenceHelper) :
    SessionRepository(preferenceHelper), AuthRepository {

    /**
     * Password grant: the user's credentials plus the app's client id and secret in one request.
     */
    override fun signIn2(username: String, password: String): i_2<ApiTokenResponse> {
        return authApi.signIn(
            SignIn(
                username = username,
                password = password,
                clientId = WaliaApiValues.clientId,
                clientSecret = WaliaApiValues.clientSecretId,
                grantType = "password"
            )
        )
    }

    /**
     * Authorized with the stored client-credentials token, not a user token, so it can run before
     * sign-in.
     */
    override fun requestPasswordRecovery(username: String): b_2 {
        return authApi.recoverPassword(
            preferenceHelper.credentialsToken,
            RecoverPassword(emailAddress = username)
        )
    }

    override fun registerDeviceToken(): b_2 {
        // The same push token fills both token and firebaseToken; installationId ties this device
        // to the current installation.
        val body = TokenInformationLogin(
            token = preferenceHelper.firebaseToken,
            os = "android",
            updatedOn = DateUtils.getIsoTimestamp(),
            deviceName = Build.MODEL,
            firebaseToken = preferenceHelper.firebaseToken,
            installationId = preferenceHelper.currentInstallation
        )

        return snsApi.setDeviceToken(body)
    }

    /**
     * Client-credentials grant: no user, only the app's own id and secret.
     */
    override fun getCredentialsToken(): i_2<ApiTokenResponse> {
        return authApi.getCredentialsToken(
            AccessToken(
                grantType = "client_credentials",
                clientId = WaliaApiValues.clientId,
                clientSecret = WaliaApiValues.clientSecretId
            )
        )
    }

    override fun getUserInfo(): i_2<ApiUserInfo> {
        return snsApi.getUserInfo()
    }

    override fun getUserScales(): i_2<ApiUserMeasureUnit> {
        return snsApi.getUserScales()
    }

}
