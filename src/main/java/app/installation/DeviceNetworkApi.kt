package app.installation

import io.reactivex.Single
import io.reactivex.Completable
import app.ble.DeviceConfigurationData
import app.installation3.SessionRepository
import com.selranex.walia.data.model.APS
import com.selranex.walia.data.model.DeviceConfigurationBasicInfo
import com.selranex.walia.data.network.DeviceApi
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDevicesNetworkConfiguration
import com.selranex.walia.data.network.installationprocess.ApiAvailableNetworks
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * Mixes three routes: deviceApi calls take an explicit apiVersion, known-wifi calls always use the
 * sns api, and installation calls choose between the sns proxy and the gateway.
 */
class DeviceNetworkApi(
        preferenceHelper: PreferenceHelper,
        private val snsProxy: SnsProxyApi,  // Remote data source (sns api)
        private val deviceApi: DeviceApi
) : SessionRepository(preferenceHelper),
        NetworkConfigApi {

    /**
     * Known networks are stored through the sns api without an installation id, so they are not
     * tied to the current installation.
     */
    override fun addKnownNetwork(network: APS): Completable {
        return snsApi.setUserKnownWifi(network)
    }

    /**
     * Goes only through deviceApi with the caller's apiVersion, and sends no installation id or
     * basic credentials.
     */
    override fun cancelDeviceAdvertising(apiVersion: String): Completable {
        return deviceApi.cancelDeviceAdvertising(apiVersion)
    }

    /**
     * Despite the method name, this deletes the known wifi entry for ssid through the sns api.
     */
    override fun removeDevice(ssid: String): Completable {
        return snsApi.deleteKnownWifi(ssid)
    }

    override fun getDeviceAvailableNetworks(deviceId: String): Single<ArrayList<ApiNetwork>> {
        return if (isRemoteConnection()) {
            // useCache = true is sent on both paths, so the remote and gateway requests carry the
            // same flag.
            snsProxy.getDeviceVisibleNetworks(
                    getInstallationInfo().id,
                    deviceId,
                    true
            )
        } else {
            gatewayApi.getDeviceVisibleNetworks(
                    getBasicCredentials(),
                    deviceId,
                    true
            )
        }
    }

    override fun getDeviceBasicInfo(apiVersion: String): Single<DeviceConfigurationBasicInfo> {
        return deviceApi.getDeviceBasicInfo(apiVersion)
    }

    override fun getUserKnownNetworks(): Single<ArrayList<APS>> {
        return snsApi.getUserKnownNetworks()
    }

    /**
     * Uses the same proxy-or-gateway choice as getDevices2 in RoomRemoteApi.
     */
    override fun getDevices3(): Single<List<ApiDevice>> {
        return if (isRemoteConnection())
            snsProxy.getDevices(
                    getInstallationInfo().id
            )
        else
            gatewayApi.getDevices(
                    getBasicCredentials()
            )
    }

    /**
     * The device's networks come from deviceApi, not from the gateway's getAvailableSSIDs.
     */
    override fun getAvailableNetworks(apiVersion: String): Single<ApiAvailableNetworks> {
        return deviceApi.getDeviceAvailableNetworks(apiVersion)
    }

    /**
     * Performs a updateNetworkConfiguration operation to send an update of the given network
     * configuration.
     *
     *
     * This function will use the sns proxy if [isRemoteConnection] is true,
     * otherwise the gateway api will be used.
     *
     * @param networkConfiguration Network configuration to send
     * @return Completable that completes after the update operation
     */
    override fun setDeviceNetworkConfig(networkConfiguration: ApiDevicesNetworkConfiguration)
            : Completable {

        return if (isRemoteConnection())
            snsProxy.setDevicesNetworkConfiguration(
                    getInstallationInfo().id,
                    networkConfiguration
            )
        else
            gatewayApi.setDevicesNetworkConfiguration(
                    getBasicCredentials(),
                    networkConfiguration
            )
    }
    /**
     * Sends the inclusion network info to the device.
     *
     * Only a subset of the fields of [deviceConfigurationData] is copied into a new,
     * otherwise empty configuration before it is sent.
     *
     * @param apiVersion Api version of the device
     * @param deviceConfigurationData Configuration the sent fields are taken from
     * @return Completable that completes after the device operation
     */
    override fun setDeviceConfig(apiVersion: String, deviceConfigurationData: DeviceConfigurationData)
            : Completable {

        // Any field not copied here keeps the new object's default, so adding a field to what the
        // device receives needs another line.
        return deviceApi.setDeviceInclusionNetworkInfo(apiVersion, DeviceConfigurationData().apply {
            ssid = deviceConfigurationData.ssid
            password = deviceConfigurationData.password
            security = deviceConfigurationData.security
            channel = deviceConfigurationData.channel
            serverUrl = deviceConfigurationData.serverUrl
            serverPort = deviceConfigurationData.serverPort
        })
    }
}
