/*
 * Implements the remote sign-up and token calls on top of SessionRepository. signUp2 packs the
 * form fields into a SignUp request. getCredentialsToken builds an OAuth client-credentials
 * request from fixed app values. Each method hands its request to an API object and returns the
 * resulting Single unchanged.
 */
package app.auth2

import app.installation3.SessionRepository
import com.selranex.walia.data.network.WaliaApiValues
import com.selranex.walia.data.network.auth.AccessToken
import com.selranex.walia.data.network.auth.ApiSignUpResponse
import com.selranex.walia.data.network.auth.ApiTokenResponse
import com.selranex.walia.data.network.auth.SignUp
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Single

class AuthRepositoryImpl constructor(preferenceHelper: PreferenceHelper) :
    SessionRepository(preferenceHelper),
    AuthRemoteService {

    override fun signUp2(
        name: String,
        lastName: String,
        subscribed: Boolean?,
        nickname: String?,
        referralCode: String?,
        email: String,
        password: String,
        language: String,
        consents: Boolean,
        commercial: Boolean
    ): Single<ApiSignUpResponse> {
        // A null or empty referral code becomes null, so both cases send no code, while a
        // non-empty code is sent as given.
        val signUp = SignUp(
            name = name,
            lastName = lastName,
            subscribed = subscribed,
            nickname = nickname,
            code = referralCode.takeIf { !it.isNullOrEmpty() },
            email = email,
            password = password,
            lang = language,
            consent = consents,
            commercial = commercial
        )
        return snsApi.signUp(signUp)
    }

    override fun getCredentialsToken(): Single<ApiTokenResponse> {
        // The client_credentials grant authenticates the app itself rather than a user, using the
        // client id and secret from WaliaApiValues.
        val apiCredentials = AccessToken(
            grantType = "client_credentials",
            clientId = WaliaApiValues.clientId,
            clientSecret = WaliaApiValues.clientSecretId)
        return authApi.getCredentialsToken(apiCredentials)
    }

}
