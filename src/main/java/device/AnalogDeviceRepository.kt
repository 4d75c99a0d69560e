package device

import app.dialog.DeviceMapper
import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper
import reactive.ApiSingle

class AnalogDeviceRepository(preferenceHelper: PreferenceHelper, private val api: SnsProxyApi) : SessionRepository(preferenceHelper), AnalogDeviceUpdater {
    override fun setAnalogValue(id: String, name: String?, unit: String?, value: Float?): ApiSingle<ApiDevice> {
        // Analog values are built with the thermostat mapper; name, unit and value pass through
        // unchanged, including nulls.
        val model = DeviceMapper.instance.createThermostatDevice(name, unit, value)
        return when {
            isRemoteConnection() -> {
                api.updateDeviceValues(installationInfo.id, id, model)
            }
            else -> {
                gatewayApi.updateDeviceValues(basicCredentials, id, model)
            }
        }
    }

}
