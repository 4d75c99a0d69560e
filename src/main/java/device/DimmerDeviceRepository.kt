/*
 * Sends dimmer changes along one of two paths, either the dedicated dimmer-level endpoint or the
 * general device-values endpoint. Both methods choose between the remote api, keyed by
 * installation id, and the gatewayApi with basic credentials, depending on isRemoteConnection().
 */
package device

import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper
import app.dialog.DeviceMapper
import io.reactivex.Single

class DimmerDeviceRepository(preferenceHelper: PreferenceHelper, private val api: SnsProxyApi) : SessionRepository(preferenceHelper), DimmerDeviceUpdater {
    override fun setDimmerLevel(deviceId: String, level: Int?): Single<ApiDevice> {
        return when {
            isRemoteConnection() -> {
                // Only a single "level" entry is sent here, not a full mapped model, so no other
                // device field is touched.
                api.updateDimmerLevel(getInstallationInfo().id, deviceId, mapOf("level" to level))
            }
            else -> {
                gatewayApi.updateDimmerLevel(getBasicCredentials(), deviceId, mapOf("level" to level))
            }
        }
    }

    override fun updateSwitchState(deviceId: String, on: Boolean?, level: Int?, extraLevel: Int?): Single<ApiDevice> {
        // The on flag, level and extraLevel are all passed through unchanged, nulls included, for
        // the mapper to build a combined multilevel payload.
        val model = DeviceMapper.createDefaultMultilevelDevice(on, level, extraLevel)
        return when {
            isRemoteConnection() -> {
                api.updateDeviceValues(getInstallationInfo().id, deviceId, model)
            }
            else -> {
                gatewayApi.updateDeviceValues(getBasicCredentials(), deviceId, model)
            }
        }
    }
}
