/*
 * Forwards each step of setting up, resetting, restoring and linking an installation to one of
 * three HTTP clients, and keeps no state of its own beyond the proxy reference. Gateway calls read
 * the saved installation info for the api version and send basic credentials on every request, so
 * whatever info is saved when a call is made decides what it sends. The methods only build
 * requests; the order of the set-up steps, such as joining a network, marking the gateway
 * configured or polling a reset, is left to the caller.
 */
package app.installation

import io.reactivex.Completable
import io.reactivex.Single
import app.installation3.SessionRepository
import com.google.gson.JsonObject
import com.selranex.walia.data.model.EditInstallation
import com.selranex.walia.data.model.Installation
import com.selranex.walia.data.model.InstallationConfigProcessDataModel
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.InstallationUser
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.model.RoomToSend
import com.selranex.walia.data.model.VersionMessage
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetInfo
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetStatus
import com.selranex.walia.data.network.installationprocess.ApiMessage
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiRestoreGateway
import com.selranex.walia.data.network.vellania.ApiRestoreGatewayResponse
import com.selranex.walia.data.preferences.PreferenceHelper
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

/**
 * Installation configuration process. Gateway set-up calls go to the gateway api with basic
 * credentials (the phone is on the gateway's network); account calls go to the sns api; calls on an
 * installation's elements use the sns proxy when the connection is remote.
 */
class ProcessRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi
) : SessionRepository(preferenceHelper), InstallationProcessApi {

    /**
     * Falls back to "v1" when the saved installation info has no api version; rooms, elements,
     * devices, reboot and restore calls send no version at all.
     */
    private fun apiVersion(): String = getInstallationInfo().apiVersion ?: "v1"

    /**
     * The gateway's mac, ids, hardware and network data.
     */
    override fun getConfigProcess(): Single<InstallationConfigProcessDataModel> {
        return gatewayApi.getBasicInfo(getBasicCredentials(), apiVersion())
    }

    /**
     * Asks the gateway to upload its installation info to the cloud.
     */
    override fun getFactoryResetState(): Single<Unit> {
        // Completes with Unit once the gateway accepts the request; the uploaded info itself is
        // not returned here.
        return gatewayApi.forceGatewayToUploadInfo(getBasicCredentials(), apiVersion())
    }

    override fun renameInstallation(installationId: String, name: String): Completable {
        // ignoreElement drops the value the sns api returns, so callers only learn success or
        // failure.
        return snsApi.changeUserInstallationInfo(installationId, EditInstallation(name = name)).ignoreElement()
    }

    /**
     * Resets the gateway's network and users, keeping networking up.
     */
    override fun clearInstallationData(): Completable {
        // Same request as startFactoryReset; only the last flag differs, false here and true
        // there.
        return gatewayApi.resetNetworkAndUsers(getBasicCredentials(), apiVersion(), false)
    }

    /**
     * Unlinks every user from the installation with that clean mac.
     */
    override fun removeInstallationUser(cleanMac: String): Completable {
        // Identified by clean mac, unlike the other sns calls here, which take an installation id.
        return snsApi.unlinkAllAsAdminUsers(cleanMac)
    }

    /**
     * Resets the gateway's network and users and stops its networking.
     */
    override fun startFactoryReset(): Completable {
        return gatewayApi.resetNetworkAndUsers(getBasicCredentials(), apiVersion(), true)
    }

    /**
     * Starts the gateway's Wi-Fi as an access point (true) or as a client (false).
     */
    override fun setMaintenanceMode(active: Boolean): Completable {
        // Only these two mode strings can leave this method; setInstallationName and
        // setInstallationLocation configure the matching network for each mode.
        return gatewayApi.startWifiInMode(getBasicCredentials(), apiVersion(), if (active) "aps" else "client")
    }

    /**
     * The gateway's hardware token.
     */
    override fun getInstallationId(): Single<String> {
        return gatewayApi.getInstallationHardwareToken(getBasicCredentials(), apiVersion())
    }

    /**
     * Whether the gateway is already configured.
     */
    override fun getInstallationConfig2(): Single<InstallationConfigProcessDataModel> {
        return gatewayApi.getIsUltraSchukoConfigured(getBasicCredentials(), apiVersion())
    }

    override fun cancelInstallation(): Completable {
        // Unlinks the current user from the installation held in the session, unlike
        // unlinkMeFromInstallation, which takes any id.
        return snsApi.unlinkMeFromInstallation(getInstallationInfo().id)
    }

    /**
     * The gateway's networking before it was put in APNS mode.
     */
    override fun getPendingConfig(): Single<InstallationConfigProcessDataModel> {
        return gatewayApi.getGatewayNetworkingBeforeApns(getBasicCredentials(), apiVersion())
    }

    override fun createRooms(rooms: ArrayList<RoomToSend>): Single<ArrayList<Room>> {
        // Unlike the gateway set-up calls, room creation follows the remote check and sends no api
        // version.
        return if (isRemoteConnection())
            snsProxyApi.addRooms(getInstallationInfo().id, rooms)
        else gatewayApi.addRooms(getBasicCredentials(), rooms)
    }

    /**
     * Gives the gateway the home Wi-Fi it joins as a client.
     */
    override fun setInstallationLocation(ssid: String, password: String): Single<Unit> {
        // The map carries exactly the keys ssid and password, with the values as given.
        return gatewayApi.configureWifiInMode(getBasicCredentials(), apiVersion(), "client",
                hashMapOf("ssid" to ssid, "password" to password))
    }

    override fun getFactoryResetStatus(): Single<ApiFactoryResetStatus> {
        // Each call is one poll of the reset state; repeating it until the reset ends is up to the
        // caller.
        return gatewayApi.pollResetState(getBasicCredentials(), apiVersion())
    }

    override fun getInstallationElements(): Single<InstallationElements> {
        return if (isRemoteConnection())
            snsProxyApi.getElements(getInstallationInfo().id)
        else gatewayApi.getElements(getBasicCredentials())
    }

    /**
     * Asks the gateway for a new installation token.
     */
    override fun loadInstallationConfig(): Single<InstallationConfigProcessDataModel> {
        return gatewayApi.createInstallationToken(getBasicCredentials(), apiVersion())
    }

    override fun checkInstallationCompatibility(installationId: String, mobileOS: String,
                                                appVersion: String, osVersion: String): Single<Response<VersionMessage>> {
        // Returns the Retrofit Response itself, so an HTTP error status reaches the caller as a
        // value with its code instead of as an error.
        return snsApi.checkInstallationCompatibility(installationId, mobileOS, appVersion, osVersion)
    }

    /**
     * Brings the gateway's networking back to what it was before APNS.
     */
    override fun abortInstallation(): Completable {
        // Pairs with getPendingConfig, which reads the networking this call restores.
        return gatewayApi.forceGatewayRefreshNetworkingBeforeApns(getBasicCredentials(), apiVersion())
    }

    override fun getInstallationSummary(): Single<JsonObject> {
        // The summary comes back as raw JSON, not as a typed model.
        return gatewayApi.getInstallation(getBasicCredentials(), apiVersion())
    }

    /**
     * Starts the gateway's factory reset; the answer lists what it resets.
     */
    override fun getFactoryResetInfo(): Single<ApiFactoryResetInfo> {
        // Its ApiFactoryResetInfo is the same type that uploadResetInfoToSns takes.
        return gatewayApi.requestFactoryReset(getBasicCredentials(), apiVersion(), false)
    }

    /**
     * Reboots the gateway once its reset is done.
     */
    override fun stopFactoryReset(): Completable {
        // Reboot sends only the credentials, without the api version the other reset calls carry.
        return gatewayApi.rebootInstallation(getBasicCredentials())
    }

    override fun getDeviceDetails(deviceId: String, params: HashMap<String, Any>): Single<ApiDevice> {
        // Fetches the device over the proxy or the gateway, by the same remote check as room
        // creation.
        return if (isRemoteConnection())
            snsProxyApi.getDevice(getInstallationInfo().id, deviceId)
        else gatewayApi.getDevice(getBasicCredentials(), deviceId)
    }

    override fun getUsersFromInstallation(installationId: String): Single<ArrayList<InstallationUser>> {
        return snsApi.getUsersFromInstallation(installationId)
    }

    override fun pingToSns(): Single<Any> {
        return snsApi.pingToSns()
    }

    override fun postAdminPrivileges(cleanMac: String, installationToken: String): Single<Installation> {
        return snsApi.postAdminPrivileges(cleanMac, installationToken)
    }

    override fun pushInstallationToSns(clientId: String, installation: Any): Single<Any> {
        return snsApi.pushInstallationToSns(clientId, installation)
    }

    override fun requestPrivileges(installationId: String): Single<ApiMessage> {
        return snsApi.requestPrivileges(installationId)
    }

    /**
     * Each of these sns calls acts on the installation id it is given, not on the session's
     * installation.
     */
    override fun requestVirtualInstallationReset(installationId: String): Completable {
        return snsApi.requestVirtualInstallationReset(installationId)
    }

    /**
     * Completes once the cloud answers the current virtual installation's reset poll.
     */
    override fun resetVirtualInstallationData(): Completable {
        // Polls the same reset endpoint as getResetInfo, but for the session's installation and
        // with the reset info discarded.
        return snsApi.pollVirtualInstallationReset(getInstallationInfo().id).ignoreElement()
    }

    override fun unlinkAllUsersFromVirtualInstallation(installationId: String): Completable {
        return snsApi.unlinkAllUsersFromVirtualInstallation(installationId)
    }

    override fun unlinkMeFromInstallation(installationId: String): Completable {
        return snsApi.unlinkMeFromInstallation(installationId)
    }

    override fun uploadResetInfoToSns(installationId: String, resetInfo: ApiFactoryResetInfo): Completable {
        return snsApi.uploadResetInfoToSns(installationId, resetInfo)
    }

    /**
     * Marks the gateway as configured.
     */
    override fun requestReset(): Single<Unit> {
        return gatewayApi.setInstallationAsConfigured(getBasicCredentials(), apiVersion())
    }

    override fun restoreGateway(apiRestoreGateway: ApiRestoreGateway): Single<ApiRestoreGatewayResponse> {
        // The restore body is sent as given, with credentials but no api version.
        return gatewayApi.startGatewayRestore(getBasicCredentials(), apiRestoreGateway)
    }

    /**
     * Gives the gateway the Wi-Fi it serves as an access point.
     */
    override fun setInstallationName(ssid: String, password: String): Single<Unit> {
        // Same request as setInstallationLocation with mode "aps" instead of "client", so the pair
        // shows which network each mode configures.
        return gatewayApi.configureWifiInMode(getBasicCredentials(), apiVersion(), "aps",
                hashMapOf("ssid" to ssid, "password" to password))
    }

    override fun getResetInfo(installationId: String): Single<ApiFactoryResetInfo> {
        return snsApi.pollVirtualInstallationReset(installationId)
    }
}
