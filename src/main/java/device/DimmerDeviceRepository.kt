package device

import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper
import app.dialog.DeviceMapper
import reactive.ApiSingle

class DimmerDeviceRepository(preferenceHelper: PreferenceHelper, private val api: SnsProxyApi) : SessionRepository(preferenceHelper), DimmerDeviceUpdater {
    override fun setDimmerLevel(deviceId: String, level: Int?): ApiSingle<ApiDevice> {
        // This uses the dedicated dimmer-level endpoint with a one-key body, not the general
        // device-values update.
        return when {
            isRemoteConnection() -> {
                api.updateDimmerLevel(installationInfo.id, deviceId, mapOf("level" to level))
            }
            else -> {
                gatewayApi.updateDimmerLevel(basicCredentials, deviceId, mapOf("level" to level))
            }
        }
    }

    override fun updateSwitchState(deviceId: String, on: Boolean?, level: Int?, extraLevel: Int?): ApiSingle<ApiDevice> {
        // A null argument leaves that field unset in the model passed to the general device-values
        // endpoint.
        val model = DeviceMapper.instance.createDefaultMultilevelDevice(on, level, extraLevel)
        return when {
            isRemoteConnection() -> {
                api.updateDeviceValues(installationInfo.id, deviceId, model)
            }
            else -> {
                gatewayApi.updateDeviceValues(basicCredentials, deviceId, model)
            }
        }
    }
}
