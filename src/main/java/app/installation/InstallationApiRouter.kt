/*
 * Implements DeviceApi2 by forwarding each call to one of four backends. The SNS proxy or the
 * gateway handles installation-scoped inclusion, replace, device and status calls. The SNS API
 * handles saved Wi-Fi networks and firmware version lookups. The device API handles calls made to
 * the device itself. Routed methods run the remote-connection check on every call, sending the
 * stored installation id to the proxy or basic credentials to the gateway. Two methods copy
 * selected fields into a fresh DeviceConfigurationData, so the token step and the network step
 * each send only their own fields.
 */
package app.installation

import io.reactivex.Single
import io.reactivex.Completable
import app.installation3.SessionRepository
import com.selranex.walia.data.model.APS
import com.selranex.walia.data.model.CheckInclusionToken
import com.selranex.walia.data.model.CheckReplaceToken
import com.selranex.walia.data.model.ExcludedTech
import com.selranex.walia.data.model.InclusionExclusionStatus
import com.selranex.walia.data.model.InclusionTech
import com.selranex.walia.data.model.InclusionToken
import com.selranex.walia.data.model.ReplaceStart
import com.selranex.walia.data.model.ReplaceStatus
import com.selranex.walia.data.network.DeviceApi
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDeviceLastProcessStatus
import com.selranex.walia.data.network.vellania.ApiDeviceLastVersion
import com.selranex.walia.data.network.vellania.ApiDeviceOtaParams
import com.selranex.walia.data.network.vellania.ApiDeviceVersion
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks
import com.selranex.walia.data.preferences.PreferenceHelper
import app.ble.DeviceConfigurationData
import java.util.ArrayList

/**
 * Sends installation requests through the SNS proxy when connected remotely and to the
 * local gateway otherwise; device-level calls go straight to the device API.
 */
class InstallationApiRouter(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi,
    private val deviceApi: DeviceApi
) : SessionRepository(preferenceHelper), DeviceApi2 {

    /**
     * Adds the network to the user's saved Wi-Fi list through the SNS API, whatever the connection
     * mode; removeDevice deletes entries from the same list.
     */
    override fun addKnownNetwork(network: APS): Completable {
        return snsApi.setUserKnownWifi(network)
    }

    /**
     * Looks up newer firmware for a device's current version through the SNS API, scoped to the
     * stored installation id. Unlike the routed methods, it never takes the gateway path.
     */
    override fun getDeviceVersions(
        deviceVersion: String,
        deviceReference: String,
        hardwareVersion: String
    ): Single<ArrayList<ApiDeviceLastVersion>> {
        val installationId = getInstallationInfo().id
        return snsApi.getLatestVersionForDeviceCurrentVersion(
            installationId,
            deviceVersion,
            hardwareVersion,
            deviceReference
        )
    }

    /**
     * Reads the replace status from the same backend kind that requestInclusionToken uses for
     * startReplace: the proxy for a remote session, the gateway for a local one.
     */
    override fun getReplaceStatus2(): Single<ReplaceStatus> {
        return if (isRemoteConnection()) {
            snsProxyApi.getReplaceStatus(
                getInstallationInfo().id
            )
        } else gatewayApi.getReplaceStatus(getBasicCredentials())
    }

    /**
     * Sends the OTA parameters straight to the device API with the caller's API version;
     * connection mode is not consulted.
     */
    override fun updateDeviceOta(
        apiVersion: String,
        otaParams: ApiDeviceOtaParams
    ): Completable {
        return deviceApi.setDeviceOtaParameters(apiVersion, otaParams)
    }

    /**
     * Wraps deviceId and the technology list in a ReplaceStart and sends it to the backend's
     * startReplace endpoint. For example, deviceId "d1" with ["a"] becomes ReplaceStart("d1",
     * ["a"]). The result is an InclusionToken, the type that checkReplaceToken2 accepts.
     */
    override fun requestInclusionToken(
        deviceId: String,
        inclusionTechs: ArrayList<String>
    ): Single<InclusionToken> {
        val replaceStart = ReplaceStart(deviceId, inclusionTechs)
        return if (isRemoteConnection()) {
            snsProxyApi.startReplace(getInstallationInfo().id, replaceStart)
        } else gatewayApi.startReplace(getBasicCredentials(), replaceStart)
    }

    /**
     * Sends the ExcludedTech to the cancelInclusion endpoint of whichever backend matches the
     * connection mode.
     */
    override fun excludeTech(
        excludedTech: ExcludedTech
    ): Single<Unit> {
        return if (isRemoteConnection()) {
            snsProxyApi.cancelInclusion(
                getInstallationInfo().id,
                excludedTech
            )
        } else gatewayApi.cancelInclusion(getBasicCredentials(), excludedTech)
    }

    /**
     * Reads the inclusion/exclusion status from the backend chosen for the current connection
     * mode.
     */
    override fun getInclusionExclusionStatus(): Single<InclusionExclusionStatus> {
        return if (isRemoteConnection()) {
            snsProxyApi.getInclusionStatus(getInstallationInfo().id)
        } else gatewayApi.getInclusionStatus(getBasicCredentials())
    }

    /**
     * Fetches one device by id. The remote path also scopes the request to the stored installation
     * id, while the local path relies on basic credentials alone.
     */
    override fun getDevice2(deviceId: String): Single<ApiDevice> {
        return if (isRemoteConnection()) {
            snsProxyApi.getDevice(getInstallationInfo().id, deviceId)
        } else gatewayApi.getDevice(getBasicCredentials(), deviceId)
    }

    /**
     * Deletes the saved Wi-Fi entry with this SSID through the SNS API, reversing addKnownNetwork.
     */
    override fun removeDevice(ssid: String): Completable {
        return snsApi.deleteKnownWifi(ssid)
    }

    /**
     * Checks a replace token on the routed backend and emits that backend's CheckReplaceToken
     * answer.
     */
    override fun checkReplaceToken2(replaceToken: InclusionToken): Single<CheckReplaceToken> {
        return if (isRemoteConnection()) {
            snsProxyApi.checkReplaceToken(
                getInstallationInfo().id,
                replaceToken
            )
        } else gatewayApi.checkReplaceToken(getBasicCredentials(), replaceToken)
    }

    /**
     * Asks the device itself which networks it can see, bypassing both SNS and the gateway.
     */
    override fun getDeviceAvailableNetworks(
        apiVersion: String
    ): Single<ApiAvailableNetworks> {
        return deviceApi.getDeviceAvailableNetworks(apiVersion)
    }

    override fun getDeviceVersion(apiVersion: String): Single<ApiDeviceVersion> {
        return deviceApi.getDeviceVersion(apiVersion)
    }

    /**
     * Reads the user's saved Wi-Fi list from SNS, the same list that addKnownNetwork and
     * removeDevice change.
     */
    override fun getUserKnownNetworks(): Single<ArrayList<APS>> {
        return snsApi.getUserKnownNetworks()
    }

    override fun getDeviceLastProcessStatus(apiVersion: String):
        Single<ApiDeviceLastProcessStatus> {
        return deviceApi.getLastProcessStatus(apiVersion)
    }

    /**
     * Unlike getDeviceVersions, this looks up latest versions by device reference alone, with no
     * current or hardware version.
     */
    override fun getDeviceLastVersions(deviceReference: String):
        Single<ArrayList<ApiDeviceLastVersion>> {

        val installationId = getInstallationInfo().id
        return snsApi.getLatestVersionForDeviceReference(installationId, deviceReference)
    }

    /**
     * Fetches the device list from the backend that matches the current connection mode.
     */
    override fun getDevices4(refresh: Boolean): Single<List<ApiDevice>> {
        return if (isRemoteConnection()) {
            snsProxyApi.getDevices(getInstallationInfo().id)
        } else gatewayApi.getDevices(getBasicCredentials())
    }

    override fun cancelExclusion(excludedTech: ExcludedTech): Single<Unit> {
        return if (isRemoteConnection()) {
            snsProxyApi.cancelReplace(getInstallationInfo().id)
        } else gatewayApi.cancelReplace(getBasicCredentials())
    }

    /**
     * Checks an inclusion token on the routed backend. It accepts the InclusionToken type that
     * requestInclusionTokenForTech returns.
     */
    override fun checkInclusionToken2(
        inclusionToken: InclusionToken
    ): Single<CheckInclusionToken> {
        return if (isRemoteConnection()) {
            snsProxyApi.checkInclusionToken(
                getInstallationInfo().id,
                inclusionToken
            )
        } else gatewayApi.checkInclusionToken(getBasicCredentials(), inclusionToken)
    }

    override fun setDeviceInclusionInfo(
        apiVersion: String,
        deviceConfigurationData: DeviceConfigurationData
    ): Completable {
        // Builds a fresh body and copies in only the inclusion token and installation id. Other
        // fields of the input, such as ssid or password, are not copied into this request.
        val postBody = DeviceConfigurationData()
        postBody.inclusionToken = deviceConfigurationData.inclusionToken
        postBody.installationId = deviceConfigurationData.installationId
        return deviceApi.setDeviceInclusionInfo(apiVersion, postBody)
    }

    override fun updateDeviceInclusionInfo(
        apiVersion: String,
        deviceConfigurationData: DeviceConfigurationData
    ): Completable {
        // Copies only the network and locale fields into a new body, leaving out the input's
        // inclusion token and installation id. This keeps this request apart from
        // setDeviceInclusionInfo.
        val postBody = DeviceConfigurationData().apply {
            timeZone = deviceConfigurationData.timeZone
            countryCode = deviceConfigurationData.countryCode
            ssid = deviceConfigurationData.ssid
            password = deviceConfigurationData.password
            security = deviceConfigurationData.security
            ipConfiguration = deviceConfigurationData.ipConfiguration
        }
        // This goes to setDeviceInclusionNetworkInfo, a different device endpoint from the one
        // setDeviceInclusionInfo calls.
        return deviceApi.setDeviceInclusionNetworkInfo(apiVersion, postBody)
    }

    /**
     * Starts inclusion for the given technology on the routed backend and emits the token that the
     * backend returns.
     */
    override fun requestInclusionTokenForTech(
        inclusionTech: InclusionTech
    ): Single<InclusionToken> {
        return if (isRemoteConnection()) {
            snsProxyApi.startInclusion(
                getInstallationInfo().id,
                inclusionTech
            )
        } else gatewayApi.startInclusion(getBasicCredentials(), inclusionTech)
    }

}
