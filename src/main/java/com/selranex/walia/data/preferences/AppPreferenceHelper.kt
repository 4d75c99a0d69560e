/*
 * Stores and reads app settings through two SharedPreferences instances. The password and the
 * access, credentials, refresh and Firebase tokens go to encryptedSharedPreferences, and every
 * other value goes to sharedPreferences. On construction, the init block moves any of those five
 * values still found in sharedPreferences into the second store, so the getters only ever read
 * them from there. Getters supply a fixed default when a key is missing, and the access and
 * credentials getters prefix the stored value with "Bearer ". Unit scales are kept per magnitude
 * group, with several MagnitudeId values sharing one key.
 */
package com.selranex.walia.data.preferences

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import app.elements.group.GroupBuilder
import app.elements.group.GroupingType
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId
import java.util.Locale
import org.jetbrains.anko.AnkoLogger

/**
 * Each getter and setter pair is fixed to one of the two stores, so a value written to one store
 * is never seen by a getter that reads the other.
 */
class AppPreferenceHelper(
    private val sharedPreferences: SharedPreferences,
    private val encryptedSharedPreferences: SharedPreferences,
) : PreferenceHelper, AnkoLogger {

    /**
     * These strings are the keys written to disk, so renaming one leaves earlier saved values
     * under the old name. POWER, TEMPERATURE, PERCENTAGE, LONGITUDE and TIME are public and also
     * serve as the scale keys chosen by getMagnitudePreferenceKey.
     */
    companion object {
        private const val USERNAME = "USERNAME"
        private const val PASSWORD = "PASSWORD"
        private const val PREF_LANGUAGE = "PREF_LANGUAGE"
        private const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
        const val POWER = "POWER"
        const val TEMPERATURE = "TEMPERATURE"
        const val PERCENTAGE = "PERCENTAGE"
        const val LONGITUDE = "LONGITUDE"
        const val TIME = "TIME"
        private const val CURRENT_INSTALLATION = "CURRENT_INSTALLATION"
        private const val CURRENT_INSTALLATION_ICON = "CURRENT_INSTALLATION_ICON"
        private const val CURRENT_INSTALLATION_LAN_IP = "CURRENT_INSTALLATION_LAN_IP"
        private const val CURRENT_GROUPING = "CURRENT_GROUPING"
        private const val ENVIRONMENT = "ENVIRONMENT"
        private const val ACCESS_TOKEN = "access_token"
        private const val CREDENTIALS_TOKEN = "credentials_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val APP_CONNECTION_MODE = "APP_CONNECTION_MODE"
        private const val APP_VERSION_CHECK_TIME_STAMP = "APP_VERSION_CHECK_TIME_STAMP"
        private const val INSTALLATION_COMPATIBILITY_CHECK_TIMESTAMP =
            "INSTALLATION_COMPATIBILITY_CHECK_TIMESTAMP"
        private const val APP_VERSION_CODE = "APP_VERSION_CODE"
        private const val PREF_KEY_USERNAME_LOGGED = "PREF_KEY_USERNAME_LOGGED"
        private const val PREF_KEY_USER_LOGGED = "PREF_KEY_USER_LOGGED"
        /**
         * The stored key text is PREF_KEY_ID_LOGGED, not the constant's name; changing the value
         * to match would make the saved user id unreadable.
         */
        private const val PREF_KEY_USER_ID_LOGGED = "PREF_KEY_ID_LOGGED"
    }

    /**
     * Runs once per instance, before any getter can be called; calling the setters here works
     * because they use only the constructor properties.
     */
    init {
        val accessToken: String = sharedPreferences.getString(ACCESS_TOKEN, "") ?: ""
        val credentialsToken: String = sharedPreferences.getString(CREDENTIALS_TOKEN, "") ?: ""
        val refreshToken: String = sharedPreferences.getString(REFRESH_TOKEN, "") ?: ""
        val firebaseToken: String = sharedPreferences.getString(FIREBASE_TOKEN, "") ?: ""
        val password: String = sharedPreferences.getString(PASSWORD, "") ?: ""
        // Move the password and tokens still kept in the plain preferences to the encrypted ones
        if (password.isNotEmpty()) {
            setPassword(password)
            sharedPreferences.edit().remove(PASSWORD).apply()
        }
        if (accessToken.isNotEmpty()) {
            setAccessToken(accessToken)
            sharedPreferences.edit().remove(ACCESS_TOKEN).apply()
        }
        if (credentialsToken.isNotEmpty()) {
            setCredentialsToken(credentialsToken)
            sharedPreferences.edit().remove(CREDENTIALS_TOKEN).apply()
        }
        if (refreshToken.isNotEmpty()) {
            setRefreshToken(refreshToken)
            sharedPreferences.edit().remove(REFRESH_TOKEN).apply()
        }
        if (firebaseToken.isNotEmpty()) {
            setFirebaseToken(firebaseToken)
            sharedPreferences.edit().remove(FIREBASE_TOKEN).apply()
        }
    }

    /**
     * Maps each magnitude to the key that holds its scale. TEMPERATURE and TEMPERATURE_OFFSET both
     * map to TEMPERATURE, so setting a scale for one changes it for the other. Every unlisted
     * magnitude shares the single key "Unknown".
     */
    private fun getMagnitudePreferenceKey(magnitudeId: MagnitudeId): String {
        return when (magnitudeId) {
            MagnitudeId.TEMPERATURE, MagnitudeId.TEMPERATURE_OFFSET -> TEMPERATURE
            MagnitudeId.PERCENTAGE, MagnitudeId.RELATIVE_HUMIDITY -> PERCENTAGE
            MagnitudeId.LONGITUDE -> LONGITUDE
            MagnitudeId.TIME -> TIME
            MagnitudeId.POWER -> POWER
            else -> "Unknown"
        }
    }

    /**
     * Groups magnitudes the same way as getMagnitudePreferenceKey, so the two mappings must be
     * changed together. For example, RELATIVE_HUMIDITY with nothing saved yields
     * ScaleId.PERCENTAGE_STANDARD.label. Unlisted magnitudes get "Unknown".
     */
    private fun getUserDefaultScaleForMagnitude(magnitudeId: MagnitudeId): String {
        return when (magnitudeId) {
            MagnitudeId.TEMPERATURE, MagnitudeId.TEMPERATURE_OFFSET -> ScaleId.CELSIUS.label
            MagnitudeId.PERCENTAGE, MagnitudeId.RELATIVE_HUMIDITY -> ScaleId.PERCENTAGE_STANDARD.label
            MagnitudeId.LONGITUDE -> ScaleId.LONGITUDE_METRIC.label
            MagnitudeId.TIME -> ScaleId.TIME_STANDARD.label
            MagnitudeId.POWER -> ScaleId.POWER_METRIC.label
            else -> "Unknown"
        }
    }

    /**
     * With no token stored the result is "Bearer " with a trailing space, never an empty string,
     * so callers cannot detect a missing token by testing for emptiness.
     */
    override fun getAccessToken(): String {
        val accessToken = encryptedSharedPreferences.getString(ACCESS_TOKEN, "")
        return "Bearer ${accessToken.orEmpty()}"
    }

    override fun getAppVersionCode(): Int {
        return sharedPreferences.getInt(APP_VERSION_CODE, 0)
    }

    /**
     * A missing key reads as "WAN". Any stored string that matches no label also falls back to
     * WAN, so stale or unknown values never cause a failure.
     */
    override fun getConnectionMode(): AppConnectionMode {
        val connectionMode = sharedPreferences.getString(APP_CONNECTION_MODE, "WAN")

        // Logs only when the platform allows INFO output for the tag supplied by AnkoLogger's
        // loggerTag.
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "CURRENT CONNECTION MODE: $connectionMode")
        }
        return when (connectionMode) {
            AppConnectionMode.LAN.label -> AppConnectionMode.LAN
            AppConnectionMode.WAN.label -> AppConnectionMode.WAN
            AppConnectionMode.APNS.label -> AppConnectionMode.APNS
            AppConnectionMode.APS.label -> AppConnectionMode.APS
            AppConnectionMode.VIRTUAL.label -> AppConnectionMode.VIRTUAL
            AppConnectionMode.OFFLINE.label -> AppConnectionMode.OFFLINE
            else -> AppConnectionMode.WAN
        }
    }

    override fun getCredentialsToken(): String {
        val credentialsToken = encryptedSharedPreferences.getString(CREDENTIALS_TOKEN, "")
        return "Bearer ${credentialsToken.orEmpty()}"
    }

    /**
     * An unset value reads as the label "R". GroupBuilder.typeFromLabel turns the label into a
     * GroupingType, and how it treats an unknown label is decided there, not here.
     */
    override fun getCurrentGroupingTypeId(): GroupingType {
        val currentGrouping = sharedPreferences.getString(CURRENT_GROUPING, "R")
            ?: "R"
        return GroupBuilder.typeFromLabel(currentGrouping)
    }

    override fun getCurrentInstallation(): String {
        return sharedPreferences.getString(CURRENT_INSTALLATION, "") ?: ""
    }

    override fun getCurrentInstallationIcon(): String {
        return sharedPreferences.getString(CURRENT_INSTALLATION_ICON, "") ?: ""
    }

    /**
     * With no key saved, the built-in default address is returned. The elvis fallback is an empty
     * string instead, so the two missing-value paths give different results.
     */
    override fun getCurrentInstallationLanIp(): String {
        return sharedPreferences.getString(CURRENT_INSTALLATION_LAN_IP, "192.168.10.1") ?: ""
    }

    override fun getCurrentUserLoggedIn(): Boolean {
        return sharedPreferences.getBoolean(PREF_KEY_USER_LOGGED, false)
    }

    override fun getEnvironment(): String {
        return sharedPreferences.getString(ENVIRONMENT, "") ?: ""
    }

    override fun getFirebaseToken(): String {
        return encryptedSharedPreferences.getString(FIREBASE_TOKEN, "") ?: ""
    }

    /**
     * Returns 0 when no app version check has been recorded.
     */
    override fun getLastCheckAppVersionTimeStamp(): Long {
        return sharedPreferences.getLong(APP_VERSION_CHECK_TIME_STAMP, 0)
    }

    override fun getLastCheckInstallationCompatibilityTimeStamp(): Long {
        return sharedPreferences.getLong(INSTALLATION_COMPATIBILITY_CHECK_TIMESTAMP, 0)
    }

    override fun getPassword(): String {
        return encryptedSharedPreferences.getString(PASSWORD, "") ?: ""
    }

    /**
     * The fallback is read from the device locale at call time, so until a language is saved the
     * result follows changes to the system language.
     */
    override fun getPreferredLanguage(): String {
        return sharedPreferences.getString(PREF_LANGUAGE, Locale.getDefault().language)
            ?: Locale.getDefault().language
    }

    override fun getRefreshToken(): String {
        return encryptedSharedPreferences.getString(REFRESH_TOKEN, "") ?: ""
    }

    override fun getUserIdLogged(): String {
        return sharedPreferences.getString(PREF_KEY_USER_ID_LOGGED, "") ?: ""
    }

    /**
     * Example: with nothing saved for TEMPERATURE_OFFSET, the TEMPERATURE key is read and
     * ScaleId.CELSIUS.label is returned as the default.
     */
    override fun getUserScaleForMagnitude(magnitudeId: MagnitudeId): String {
        return sharedPreferences.getString(
            getMagnitudePreferenceKey(magnitudeId),
            getUserDefaultScaleForMagnitude(magnitudeId)
        ) ?: ""
    }

    override fun getUsername(): String {
        return sharedPreferences.getString(USERNAME, "") ?: ""
    }

    override fun getUsernameLogged(): String {
        return sharedPreferences.getString(PREF_KEY_USERNAME_LOGGED, "") ?: ""
    }

    /**
     * The secret-value setters write only to the second store, matching their getters and the
     * migration in init; edit without arguments applies asynchronously.
     */
    override fun setAccessToken(accessToken: String) {
        encryptedSharedPreferences.edit {
            putString(ACCESS_TOKEN, accessToken)
        }
    }

    override fun setAppVersionCode(appVersionCode: Int) {
        sharedPreferences.edit {
            putInt(APP_VERSION_CODE, appVersionCode)
        }
    }

    /**
     * The label written here is exactly what getConnectionMode compares against, so every
     * AppConnectionMode label must stay distinct for a round trip to return the same mode.
     */
    override fun setConnectionMode(connectionMode: AppConnectionMode) {
        sharedPreferences.edit {
            putString(APP_CONNECTION_MODE, connectionMode.label)
        }
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "CONNECTION MODE SET TO: ${connectionMode.label}")
        }
    }

    override fun setCredentialsToken(credentialsToken: String) {
        encryptedSharedPreferences.edit {
            putString(CREDENTIALS_TOKEN, credentialsToken)
        }
    }

    override fun setCurrentGroupingTypeId(groupingType: GroupingType) {
        sharedPreferences.edit {
            putString(CURRENT_GROUPING, groupingType.label)
        }
    }

    /**
     * Passing null to putString removes the key, after which getCurrentInstallation returns an
     * empty string.
     */
    override fun setCurrentInstallation(currentInstallation: String?) {
        sharedPreferences.edit {
            putString(CURRENT_INSTALLATION, currentInstallation)
        }
    }

    override fun setCurrentInstallationIcon(installationIcon: String) {
        sharedPreferences.edit {
            putString(CURRENT_INSTALLATION_ICON, installationIcon)
        }
    }

    override fun setCurrentInstallationLanIp(lanIp: String) {
        sharedPreferences.edit {
            putString(CURRENT_INSTALLATION_LAN_IP, lanIp)
        }
    }

    /**
     * A null argument stores false, the same as an explicit logout.
     */
    override fun setCurrentUserLoggedIn(loggedIn: Boolean?) {
        sharedPreferences.edit {
            putBoolean(PREF_KEY_USER_LOGGED, loggedIn ?: false)
        }
    }

    override fun setEnvironment(environment: String) {
        sharedPreferences.edit {
            putString(ENVIRONMENT, environment)
        }
    }

    override fun setFirebaseToken(firebaseToken: String) {
        encryptedSharedPreferences.edit {
            putString(FIREBASE_TOKEN, firebaseToken)
        }
    }

    override fun setLastCheckAppVersionTimeStamp(timestamp: Long) {
        sharedPreferences.edit {
            putLong(APP_VERSION_CHECK_TIME_STAMP, timestamp)
        }
    }

    override fun setLastCheckInstallationCompatibilityTimeStamp(timestamp: Long) {
        sharedPreferences.edit {
            putLong(INSTALLATION_COMPATIBILITY_CHECK_TIMESTAMP, timestamp)
        }
    }

    override fun setPassword(password: String) {
        encryptedSharedPreferences.edit {
            putString(PASSWORD, password)
        }
    }

    override fun setPreferredLanguage(languageCode: String) {
        sharedPreferences.edit {
            putString(PREF_LANGUAGE, languageCode)
        }
    }

    override fun setRefreshToken(refreshToken: String) {
        encryptedSharedPreferences.edit {
            putString(REFRESH_TOKEN, refreshToken)
        }
    }

    override fun setUserIdLogged(userId: String) {
        sharedPreferences.edit {
            putString(PREF_KEY_USER_ID_LOGGED, userId)
        }
    }

    /**
     * Writes the shared group key, so a scale chosen for PERCENTAGE also applies to
     * RELATIVE_HUMIDITY, and all unmapped magnitudes overwrite the same "Unknown" key.
     */
    override fun setUserScaleForMagnitude(magnitudeId: MagnitudeId, scaleId: ScaleId) {
        sharedPreferences.edit {
            putString(getMagnitudePreferenceKey(magnitudeId), scaleId.label)
        }
    }

    override fun setUsername(username: String) {
        sharedPreferences.edit {
            putString(USERNAME, username)
        }
    }

    override fun setUsernameLogged(username: String) {
        sharedPreferences.edit {
            putString(PREF_KEY_USERNAME_LOGGED, username)
        }
    }

}
