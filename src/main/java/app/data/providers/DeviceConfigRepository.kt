/*
 * Reads a device's supported configurations and their values, and writes single values. Each
 * request goes to the cloud proxy with the installation id when the connection is remote, and to
 * the gateway with basic credentials otherwise.
 */
package app.data.providers

import io.reactivex.Completable
import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue
import com.selranex.walia.data.preferences.PreferenceHelper

class DeviceConfigRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi) : SessionRepository(preferenceHelper),
    DeviceConfigRepositoryContract {
    override fun getDeviceConfigs(id: String): Single<ArrayList<DeviceConfig>> {
        return if (isRemoteConnection()) snsProxyApi.getDeviceSupportedConfigurations(
            getInstallationInfo().id,
            id)
        else gatewayApi.getDeviceSupportedConfigurations(getBasicCredentials(), id)
    }

    /**
     * Builds the id parameter from the list's toString(): listOf("a1", "b2") gives "[a1, b2]",
     * which becomes "a1,b2". An empty list yields an empty string, and any spaces or brackets
     * inside an id are stripped too.
     */
    override fun getDeviceConfigValues(
        deviceId: String,
        configsIds: List<String>): Single<ArrayList<DeviceConfigValue>> {
        HashMap<String, String>().put("Cache-Control", "no-cache")
        // The ids are sent as a comma-separated list without spaces or brackets
        return if (isRemoteConnection()) snsProxyApi.getDeviceConfigurationsValues(
            getInstallationInfo().id,
            deviceId,
            configsIds.toString().replace(" ", "").replace("[", "").replace("]", ""))
        else gatewayApi.getDeviceConfigurationsValues(getBasicCredentials(),
            deviceId,
            configsIds.toString().replace(" ", "").replace("[", "").replace("]", ""))
    }

    /**
     * Unlike getDeviceConfigValues, this sends no config ids, so the endpoint decides which of the
     * device's values it returns.
     */
    override fun getConfigValues(id: String): Single<ArrayList<DeviceConfigValue>> {
        return if (isRemoteConnection()) snsProxyApi.getDeviceCachedConfigurationsValues(
            getInstallationInfo().id,
            id)
        else gatewayApi.getDeviceCachedConfigurationsValues(getBasicCredentials(), id)
    }

    /**
     * Completes with no value once the chosen backend accepts the change; failures arrive as the
     * Completable's error.
     */
    override fun setDeviceConfigValue(
        deviceId: String,
        configId: String,
        configValue: DeviceConfigValue): Completable {
        return if (isRemoteConnection()) snsProxyApi.changeDeviceConfigValue(getInstallationInfo().id,
            deviceId,
            configId,
            configValue)
        else gatewayApi.changeDeviceConfigValue(getBasicCredentials(),
            deviceId,
            configId,
            configValue)
    }
}
