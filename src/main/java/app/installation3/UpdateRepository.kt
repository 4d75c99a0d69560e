package app.installation3

import bd.BaseView

import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationInfoUpdated
import com.selranex.walia.data.model.VersionMessage
import com.selranex.walia.data.preferences.PreferenceHelper

import d9.ApiCompletable
import d9.ApiSingle

import o5.JsonParser

/**
 * Data source for app version checks and installation updates.
 */
class UpdateRepository(preferenceHelper: PreferenceHelper)
    : SessionRepository(preferenceHelper), AppVersionRepository {

    /**
     * The API version comes from the installation passed in. The credentials come from the stored
     * current installation.
     */
    override fun getInstallationName(currentInstallation: Installation): ApiSingle<String> {
        return gatewayApi.getInstallationHardwareToken(getBasicCredentials(),
                currentInstallation.apiVersion ?: "v1")
    }

    /**
     * Returns the service's version verdict. Throttling by timestamp is left to callers, through
     * the getters and setters below.
     */
    override fun checkAppVersion(mobileOS: String, appVersion: String,
                                 oSVersion: String): ApiSingle<BaseView<VersionMessage>> {
        return snsApi.checkAppVersion(mobileOS, appVersion, oSVersion)
    }

    override fun checkInstallationCompatibility(installationId: String,
                                                mobileOS: String,
                                                appVersion: String,
                                                oSVersion: String): ApiSingle<BaseView<VersionMessage>> {
        return snsApi.checkInstallationCompatibility(installationId, mobileOS, appVersion, oSVersion)
    }

    /**
     * This only triggers startGatewayUpdate for the id on the service. No local data is removed
     * here.
     */
    override fun deleteInstallationData(installationId: String): ApiCompletable {
        return snsApi.startGatewayUpdate(installationId)
    }

    /**
     * The timestamps live in preferences, so they persist across repository instances.
     */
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
     * installationInfo has to be JSON text describing an object, because the parsed tree is read
     * with asJsonObject.
     */
    override fun updateInstallationInfo(apsInstallationInfo: InstallationInfoUpdated): ApiCompletable{
        return snsApi.updateAPSInstallationInfo(apsInstallationInfo.getCleanMac(),
                apsInstallationInfo.getSavedDateTime(),
                JsonParser().parse(apsInstallationInfo.installationInfo).asJsonObject)
    }

}
