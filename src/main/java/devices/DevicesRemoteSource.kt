package devices

import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.InstallationStatus
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiCalibrationStatus
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDevicePing
import com.selranex.walia.data.preferences.PreferenceHelper
import d9.b_2
import d9.i_2

/**
 * Every call except checkInstallationStatus goes through the proxy keyed by installation id when
 * the connection is remote, otherwise straight to the gateway with basic credentials.
 */
class DevicesRemoteSource(
    preferenceHelper: PreferenceHelper,
    private val api: SnsProxyApi
) : SessionRepository(preferenceHelper), DeviceInstallationSource {

    override fun validateDevice(
        deviceId: String, sensorId: String
    ): i_2<Boolean> {
        // Calls setSensorAlarmAsSeen; the Boolean is returned as the endpoint gives it.
        return if (isRemoteConnection()) api.setSensorAlarmAsSeen(
            getInstallationInfo().id,
            deviceId,
            sensorId
        )
        else getGatewayApi().setSensorAlarmAsSeen(
            getBasicCredentials(),
            deviceId,
            sensorId
        )
    }

    override fun getCalibrationStatus(deviceId: String): i_2<ApiCalibrationStatus> {
        return if (isRemoteConnection()) api.calibrationStatus(getInstallationInfo().id, deviceId)
        else getGatewayApi().calibrationStatus(getBasicCredentials(), deviceId)
    }

    override fun getInstallationElements(): i_2<InstallationElements> {
        return if (isRemoteConnection()) api.getElements(getInstallationInfo().id)
        else getGatewayApi().getElements(getBasicCredentials())
    }

    override fun getDevice4(deviceId: String): i_2<ApiDevice> {
        return if (isRemoteConnection()) api.getDevice(getInstallationInfo().id, deviceId)
        else getGatewayApi().getDevice(getBasicCredentials(), deviceId)
    }

    override fun checkInstallationStatus(id: String): i_2<InstallationStatus> {
        // Always uses snsApi with the given id, whatever the connection mode.
        return snsApi.checkInstallationStatus(id)
    }

    override fun deleteDevice(deviceId: String): b_2 {
        // Calls the upgradeDevice endpoint for this device.
        return if (isRemoteConnection()) api.upgradeDevice(getInstallationInfo().id, deviceId)
        else getGatewayApi().upgradeDevice(getBasicCredentials(), deviceId)
    }

    override fun resetInstallation(): b_2 {
        // Calls upgradeAllDevices for the whole installation.
        return if (isRemoteConnection()) api.upgradeAllDevices(getInstallationInfo().id)
        else getGatewayApi().upgradeAllDevices(getBasicCredentials())
    }

    override fun getDevicePing(deviceId: String): i_2<ApiDevicePing> {
        return if (isRemoteConnection()) api.devicePing(getInstallationInfo().id, deviceId)
        else getGatewayApi().devicePing(getBasicCredentials(), deviceId)
    }

    override fun removeDevice(deviceId: String): b_2 {
        // Calls the calibrateDevice endpoint for this device.
        return if (isRemoteConnection()) api.calibrateDevice(getInstallationInfo().id, deviceId)
        else getGatewayApi().calibrateDevice(getBasicCredentials(), deviceId)
    }
}
