/*
 * Holds the user session, mostly as thin getters and setters over PreferenceHelper fields, plus
 * one Installation read from Realm at construction and kept in memory. Gateway calls build Basic
 * credentials from that installation's username and Base64-decoded password, and send its
 * apiVersion, falling back to "v1" when it is null. The three API fields are lateinit and nothing
 * in this class assigns them, so they must be set before any network method runs.
 * setCurrentInstallation only swaps the in-memory object and the icon preference. The stored
 * installation id changes only through setCurrentInstallationId.
 */
package app.installation3

import android.util.Base64
import android.util.Log

import app.database.InstallationRepository
import app.elements.group.GroupingType

import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import com.selranex.walia.data.model.AppTime
import com.selranex.walia.data.model.IVToSave
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationConfigProcessDataModel
import com.selranex.walia.data.network.AuthApi
import com.selranex.walia.data.network.GatewayApi
import com.selranex.walia.data.network.SnsApi
import com.selranex.walia.data.network.WaliaApiValues
import com.selranex.walia.data.network.auth.ApiTokenResponse
import com.selranex.walia.data.network.auth.RefreshToken
import com.selranex.walia.data.network.installationprocess.ApiSetTime
import com.selranex.walia.data.preferences.PreferenceHelper

import io.reactivex.Single

import io.realm.Realm
import io.realm.RealmConfiguration

import okhttp3.Credentials

import org.jetbrains.anko.AnkoLogger

import java.util.ArrayList

/**
 * Users data source. This class provides access to user-related data
 * @property gatewayApi The REST API of the installation gateway.
 * @property authApi The REST API used to retrieve token info
 * @property preferenceHelper A persistent storage helper for app preferences
 */
open class SessionRepository(protected val preferenceHelper: PreferenceHelper)
    : SessionStore, AnkoLogger {

    /**
     * Read by setInstallationTime and getInstallationConfig; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var gatewayApi: GatewayApi
    /**
     * Read only by requestToken.
     */
    protected lateinit var authApi: AuthApi
    /**
     * Read by the user-installation lookups here and by the version and update calls in
     * UpdateRepository.
     */
    protected lateinit var snsApi: SnsApi
    /**
     * Supplies the credentials and API version for every gateway call; replaced only by
     * setCurrentInstallation.
     */
    private var installation: Installation


    /**
     * Loads the installation whose id is in preferences at that moment; later changes to that id
     * do not reload it.
     */
    init {
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        installation = installationStore.getInstallation(preferenceHelper.currentInstallation)

    }


    /**
     * Sends a refresh_token grant built from the stored refresh token and the client id and
     * secret; the response is not saved here.
     */
    override fun requestToken(call: String): Single<ApiTokenResponse> {
        val refreshAux = RefreshToken(
                preferenceHelper.refreshToken,
                "refresh_token",
                WaliaApiValues.clientId,
                WaliaApiValues.clientSecretId
        )
        return authApi.getRefreshToken(refreshAux)
    }

    override fun isLoggedIn(): Boolean {
        return preferenceHelper.currentUserLoggedIn
    }

    /**
     * A null username or password becomes an empty string. The password is stored Base64-encoded
     * and is decoded to UTF-8 before Credentials.basic builds the header. Input that is not valid
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    open fun getBasicCredentials(): String {
        return Credentials.basic(
                installation.username ?: "",
                decodeBase64(installation.password ?: "")
        )
    }

    override fun getCurrentInstallation(): Installation {
        return installation
    }

    /**
     * Returns the same object as getCurrentInstallation and exists for subclasses.
     */
    protected fun getInstallationInfo(): Installation {
        return installation
    }


    /**
     * Any mode other than WAN or VIRTUAL counts as local; the preference is read again for each
     * comparison.
     */
    open fun isRemoteConnection(): Boolean {
        return getConnectionMode() == AppConnectionMode.WAN
                || getConnectionMode() == AppConnectionMode.VIRTUAL
    }


    private fun decodeBase64(value: String): String {
        val decoded = Base64.decode(value, Base64.DEFAULT)
        return String(decoded, charset("UTF-8"))
    }

    /**
     * Wraps the date string and time zone in an AppTime and sends it with the current credentials
     * and API version.
     */
    override fun setInstallationTime(dateString: String, timeZone: String): Single<ApiSetTime> {
        val appTime = AppTime()
        appTime.dateString = dateString
        appTime.timeZone = timeZone
        return gatewayApi.setInstallationTime(getBasicCredentials(),
                installation.apiVersion ?: "v1" , appTime)
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        preferenceHelper.currentUserLoggedIn = loggedIn
    }

    override fun getCurrentInstallationId(): String {
        return preferenceHelper.currentInstallation
    }

    override fun getAccessToken(): String {
        return preferenceHelper.accessToken
    }

    override fun getConnectionMode(): AppConnectionMode {
        return preferenceHelper.connectionMode
    }

    override fun getCurrentGroupingTypeId(): GroupingType {
        return preferenceHelper.currentGroupingTypeId
    }

    override fun getCurrentInstallationIcon(): String {
        return preferenceHelper.currentInstallationIcon
    }

    override fun getPassword(): String {
        return preferenceHelper.password
    }

    override fun getPreferredLanguage(): String {
        return preferenceHelper.preferredLanguage
    }

    override fun getUserIdLogged(): String {
        return preferenceHelper.userIdLogged
    }

    override fun getUserInstallations(): Single<ArrayList<Installation>> {
        return snsApi.getUserInstallations()
    }

    override fun getUserScaleForMagnitude(magnitudeId: MagnitudeId): String {
        return preferenceHelper.getUserScaleForMagnitude(magnitudeId)
    }

    override fun getUsername(): String {
        return preferenceHelper.username
    }

    override fun getUsernameLogged(): String {
        return preferenceHelper.usernameLogged
    }

    /**
     * The icon preference is updated as well, but the stored installation id is left unchanged.
     */
    override fun setCurrentInstallation(installation: Installation) {
        this.installation = installation
        setCurrentInstallationIcon(installation.icon)
    }

    /**
     * Clears the preferences first and wipes Realm data last. The connection mode returns to WAN
     * and the user is logged out.
     */
    override fun clearSession() {
        setCredentialsToken("")
        setAccessToken("")
        setRefreshToken("")
        setCurrentInstallationId("")
        setCurrentInstallationLanIp("")
        setConnectionMode(AppConnectionMode.WAN)
        setLoggedIn(false)
        // The in-memory installation and the username and password preferences are not touched.
        // Realm errors from resetSession are caught there, so this call does not throw because of
        // them.
        resetSession()
    }

    /**
     * Removes stored installations through InstallationRepository.clearAll; clearSession does not
     * call this.
     */
    override fun clearCredentials() {
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        installationStore.clearAll()
    }

    override fun setConnectionMode(connectionMode: AppConnectionMode) {
        preferenceHelper.connectionMode = connectionMode
    }

    /**
     * Fetches one installation from the SNS API without changing the current one.
     */
    override fun getInstallation(installationId: String): Single<Installation> {
        return snsApi.getUserInstallation(installationId)
    }

    /**
     * Uses the current installation's credentials and API version, with "v1" as the default.
     */
    override fun getInstallationConfig(): Single<InstallationConfigProcessDataModel> {
        return gatewayApi.getInstallationInfoToUpload(getBasicCredentials(),
                installation.apiVersion ?: "v1")
    }

    override fun setCurrentInstallationId(currentInstallationId: String) {
        preferenceHelper.currentInstallation = currentInstallationId
    }

    /**
     * A null token is stored as an empty string; the other token setters below do the same.
     */
    override fun setAccessToken(accessToken: String?) {
        preferenceHelper.accessToken = accessToken ?: ""
    }

    override fun setCredentialsToken(credentialsToken: String?) {
        preferenceHelper.credentialsToken = credentialsToken ?: ""
    }

    override fun setCurrentGroupingTypeId(groupingType: GroupingType) {
        preferenceHelper.currentGroupingTypeId = groupingType
    }

    override fun setCurrentInstallationIcon(installationIcon: String) {
        preferenceHelper.currentInstallationIcon = installationIcon
    }

    override fun setCurrentInstallationLanIp(lanIp: String) {
        preferenceHelper.currentInstallationLanIp = lanIp
    }

    override fun setPassword(password: String) {
        preferenceHelper.password = password
    }

    override fun setPreferredLanguage(language: String) {
        preferenceHelper.preferredLanguage = language
    }

    override fun setRefreshToken(refreshToken: String?) {
        preferenceHelper.refreshToken = refreshToken ?: ""
    }

    override fun setUserIdLogged(id: String) {
        preferenceHelper.userIdLogged = id
    }

    override fun setUserScaleForMagnitude(magnitudeId: MagnitudeId, scaleId: ScaleId) {
        preferenceHelper.setUserScaleForMagnitude(magnitudeId, scaleId)
    }

    override fun setUsername(username: String) {
        preferenceHelper.username = username
    }

    override fun setUsernameLogged(username: String) {
        preferenceHelper.usernameLogged = username
    }

    /**
     * Every class is deleted inside one executeTransaction, which Realm rolls back on an
     * exception, so a failure leaves the data as it was. The exception is then caught, and output
     * is produced only when WARN logging is enabled for loggerTag.
     */
    override fun resetSession() {
        try {
            val realm = Realm.getDefaultInstance()
            val realmConfiguration: RealmConfiguration = realm.configuration
            realm.executeTransaction { deleteRealmClasses(realmConfiguration, it) }
        } catch (exception: Exception) {
            val tag = loggerTag
            if (Log.isLoggable(tag, Log.WARN)) {
                exception.printStackTrace()
                // The logged text is the result of printing the stack trace, which is Unit
                Log.w(tag, Unit.toString())
            }
        }
    }

    /**
     * Walks every model class in the configuration and skips IVToSave, so those records survive a
     * session reset.
     */
    private fun deleteRealmClasses(realmConfiguration: RealmConfiguration, realm: Realm) {
        for (realmClass in realmConfiguration.realmObjectClasses) {
            if (realmClass != IVToSave::class.java) {
                realm.delete(realmClass)
            }
        }
    }

}
