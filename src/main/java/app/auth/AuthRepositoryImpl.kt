/*
 * Issues the app's authentication and device-registration requests by building request bodies and
 * handing them to authApi and snsApi, returning their Rx streams unchanged and never subscribing
 * to them. The client id and secret come from WaliaApiValues, while the credentials token, push
 * token and installation are read from preferenceHelper. Nothing here writes a token back: the
 * credentials token that submitUsername reads is not saved by getCredentialsToken in this class.
 */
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
import io.reactivex.Completable
import io.reactivex.Single

class AuthRepositoryImpl(preferenceHelper: PreferenceHelper) :
    SessionRepository(preferenceHelper), AuthRepository {

    /**
     * OAuth password grant that sends the user's own username and password together with the app's
     * client id and secret.
     */
    override fun login(username: String, password: String): Single<ApiTokenResponse> {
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
     * The username is sent as emailAddress and authorized with the stored credentials token rather
     * than any user session.
     */
    override fun submitUsername(username: String): Completable {
        return authApi.recoverPassword(
            preferenceHelper.credentialsToken,
            RecoverPassword(emailAddress = username)
        )
    }

    /**
     * activationDate is the UTC time of this call, so each sync reports a fresh timestamp.
     */
    override fun syncUserData(): Completable {
        // The same push token fills both deviceToken and deviceUUID; installationId ties this device
        // to the current installation.
        val body = TokenInformationLogin(
            deviceToken = preferenceHelper.firebaseToken,
            mobileOS = "android",
            activationDate = DateUtils.getIsoTimestamp(),
            deviceModel = Build.MODEL,
            deviceUUID = preferenceHelper.firebaseToken,
            installationId = preferenceHelper.currentInstallation
        )

        return snsApi.setDeviceToken(body)
    }

    /**
     * OAuth client_credentials grant that authenticates only the app itself and carries no user
     * fields.
     */
    override fun getCredentialsToken(): Single<ApiTokenResponse> {
        return authApi.getCredentialsToken(
            AccessToken(
                grantType = "client_credentials",
                clientId = WaliaApiValues.clientId,
                clientSecret = WaliaApiValues.clientSecretId
            )
        )
    }

    override fun getUserInfo(): Single<ApiUserInfo> {
        return snsApi.getUserInfo()
    }

    override fun getUserScales(): Single<ApiUserMeasureUnit> {
        return snsApi.getUserScales()
    }

    /**
     * Empties the stored installations and devices of the previous user; remembered-credential IVs stay.
     */
    override fun clearUserData() = resetSession()
}
