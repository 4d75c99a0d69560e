/*
 * Forwards analog value changes, such as a thermostat value with its name and unit, to the
 * device-update endpoint. The target depends on the inherited isRemoteConnection() check: the
 * remote api keyed by the installation id, or the inherited gatewayApi with basic credentials.
 */
package device

import app.dialog.DeviceMapper
import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Single

class AnalogDeviceRepository(preferenceHelper: PreferenceHelper, private val api: SnsProxyApi) : SessionRepository(preferenceHelper), AnalogDeviceUpdater {
    override fun setAnalogValue(id: String, name: String?, unit: String?, value: Float?): Single<ApiDevice> {
        // The same mapped model goes to either route, so only the transport differs.
        val model = DeviceMapper.createThermostatDevice(name, unit, value)
        return when {
            isRemoteConnection() -> {
                api.updateDeviceValues(getInstallationInfo().id, id, model)
            }
            else -> {
                gatewayApi.updateDeviceValues(getBasicCredentials(), id, model)
            }
        }
    }

}
