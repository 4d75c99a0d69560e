/*
 * Adds app-version checks, compatibility checks and installation update calls on top of
 * SessionRepository. It reuses that class's preferences, Basic credentials and lateinit gatewayApi
 * and snsApi, so those must be assigned before these methods are called. Each network method
 * returns the API's Single or Completable directly, with no caching. The last-check timestamps are
 * plain Long preference values that are read and written without any processing.
 */
package app.installation3

import retrofit2.Response

import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationInfoUpdated
import com.selranex.walia.data.model.VersionMessage
import com.selranex.walia.data.preferences.PreferenceHelper

import io.reactivex.Completable
import io.reactivex.Single

import com.google.gson.JsonParser

/**
 * Data source for app version checks and installation updates.
 */
class UpdateRepository(preferenceHelper: PreferenceHelper)
    : SessionRepository(preferenceHelper), AppVersionRepository {

    /**
     * Sends the apiVersion of the installation passed in, defaulting to "v1", but builds the
     * credentials from the in-memory current installation, not from that argument.
     */
    override fun getInstallationName(currentInstallation: Installation): Single<String> {
        return gatewayApi.getInstallationHardwareToken(getBasicCredentials(),
                currentInstallation.apiVersion ?: "v1")
    }

    override fun checkAppVersion(mobileOS: String, appVersion: String,
                                 oSVersion: String): Single<Response<VersionMessage>> {
        return snsApi.checkAppVersion(mobileOS, appVersion, oSVersion)
    }

    override fun checkInstallationCompatibility(installationId: String,
                                                mobileOS: String,
                                                appVersion: String,
                                                oSVersion: String): Single<Response<VersionMessage>> {
        return snsApi.checkInstallationCompatibility(installationId, mobileOS, appVersion, oSVersion)
    }

    /**
     * Starts a gateway update for the given id through the SNS API.
     */
    override fun deleteInstallationData(installationId: String): Completable {
        return snsApi.startGatewayUpdate(installationId)
    }

    override fun getLastCheckAppVersionTimeStamp(): Long {
        return preferenceHelper.lastCheckAppVersionTimeStamp
    }

    override fun getLastCheckInstallationCompatibilityTimeStamp(): Long {
        return preferenceHelper.lastCheckInstallationCompatibilityTimeStamp
    }

    override fun setLastCheckAppVersionTimeStamp(lastCheckAppVersionTimeStamp: Long) {
        preferenceHelper.lastCheckAppVersionTimeStamp = lastCheckAppVersionTimeStamp
    }

    override fun setLastCheckInstallationCompatibilityTimeStamp(timeStamp: Long) {
        preferenceHelper.lastCheckInstallationCompatibilityTimeStamp = timeStamp
    }

    /**
     * Parses installationInfo as JSON before sending it. Malformed text throws during parsing, and
     * valid JSON that is not an object throws at asJsonObject. Only cleanMac and savedDateTime are
     * sent alongside it.
     */
    override fun updateInstallationInfo(apsInstallationInfo: InstallationInfoUpdated): Completable{
        return snsApi.updateAPSInstallationInfo(apsInstallationInfo.cleanMac,
                apsInstallationInfo.savedDateTime,
                JsonParser().parse(apsInstallationInfo.installationInfo).asJsonObject)
    }

}
