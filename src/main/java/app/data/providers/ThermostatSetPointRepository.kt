/*
 * Sends new default thermostat set points for one device. It builds a NewDeviceModel from the
 * given configs and sends it as a device value update. The request goes through the SNS proxy
 * under the installation id when isRemoteConnection is true, otherwise through the gateway API
 * with basic credentials.
 */
package app.data.providers

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.NewDefaultThermostatDeviceModel
import com.selranex.walia.data.model.NewDefaultThermostatModeDeviceModel
import com.selranex.walia.data.model.NewDefaultThermostatModeSetpointDeviceModel
import com.selranex.walia.data.model.NewDeviceModel
import com.selranex.walia.data.model.NewThermostatDeviceModel
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper

class ThermostatSetPointRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxy: SnsProxyApi
) :
    SessionRepository(preferenceHelper),
    ThermostatSetPointRepositoryContract {

    /**
     * Emits the ApiDevice returned by the update call; nothing is read before the write.
     */
    override fun getDeviceWithConfigs(deviceId: String, setPoints: ArrayList<DeviceConfig>): Single<ApiDevice> {
        val obj = NewDeviceModel()
        obj.thermostat = NewThermostatDeviceModel()
        obj.thermostat?.default = NewDefaultThermostatDeviceModel()
        val defaultTemperatures = arrayListOf<NewDefaultThermostatModeDeviceModel>()

        // Adds one mode per config, in list order. The config id becomes the mode id and its level
        // becomes the set point as a Float, so a level of 21 becomes 21.0. A null level gives a
        // null set point value, and an empty list sends an empty modes list.
        for (config in setPoints) {
            val temperatureObject = NewDefaultThermostatModeDeviceModel()
            temperatureObject.id = config.id
            val setPointModel = NewDefaultThermostatModeSetpointDeviceModel(config.level?.toFloat())
            temperatureObject.setPoint = setPointModel
            defaultTemperatures.add(temperatureObject)
        }

        obj.thermostat?.default?.modes = defaultTemperatures

        return if (isRemoteConnection()) {
            snsProxy.updateDeviceValues(getInstallationInfo().id, deviceId, obj)
        } else {
            gatewayApi.updateDeviceValues(getBasicCredentials(), deviceId, obj)
        }
    }

}
