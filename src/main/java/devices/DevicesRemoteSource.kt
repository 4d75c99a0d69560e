/*
 * Performs device and installation operations and picks a backend for each call. When
 * isRemoteConnection() holds, the injected proxy api is called with the current installation id.
 * Otherwise the inherited gatewayApi is called with getBasicCredentials(). The check runs when a
 * method is called, as the Rx stream is built, so a change of connection mode affects only later
 * calls. Installation status is the exception: it always goes through snsApi with the id the
 * caller passes.
 */
package devices

import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.InstallationStatus
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiCalibrationStatus
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDevicePing
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Completable
import io.reactivex.Single

class DevicesRemoteSource(
    preferenceHelper: PreferenceHelper,
    private val api: SnsProxyApi
) : SessionRepository(preferenceHelper), DeviceInstallationSource {

    /**
     * Both branches pass the device and sensor ids unchanged. Only the first argument differs,
     * either the installation id or the credentials.
     */
    override fun validateDevice(
        deviceId: String, sensorId: String
    ): Single<Boolean> {
        return if (isRemoteConnection()) api.setSensorAlarmAsSeen(
            getInstallationInfo().id,
            deviceId,
            sensorId
        )
        else gatewayApi.setSensorAlarmAsSeen(
            getBasicCredentials(),
            deviceId,
            sensorId
        )
    }

    override fun getCalibrationStatus(deviceId: String): Single<ApiCalibrationStatus> {
        return if (isRemoteConnection()) api.calibrationStatus(getInstallationInfo().id, deviceId)
        else gatewayApi.calibrationStatus(getBasicCredentials(), deviceId)
    }

    override fun getInstallationElements(): Single<InstallationElements> {
        return if (isRemoteConnection()) api.getElements(getInstallationInfo().id)
        else gatewayApi.getElements(getBasicCredentials())
    }

    override fun getDevice(deviceId: String): Single<ApiDevice> {
        return if (isRemoteConnection()) api.getDevice(getInstallationInfo().id, deviceId)
        else gatewayApi.getDevice(getBasicCredentials(), deviceId)
    }

    /**
     * This method does not consult isRemoteConnection(), and it uses the caller's id instead of
     * getInstallationInfo().
     */
    override fun checkInstallationStatus(id: String): Single<InstallationStatus> {
        return snsApi.checkInstallationStatus(id)
    }

    override fun deleteDevice(deviceId: String): Completable {
        return if (isRemoteConnection()) api.upgradeDevice(getInstallationInfo().id, deviceId)
        else gatewayApi.upgradeDevice(getBasicCredentials(), deviceId)
    }

    /**
     * The call targets the whole installation, so neither branch passes a device id.
     */
    override fun resetInstallation(): Completable {
        return if (isRemoteConnection()) api.upgradeAllDevices(getInstallationInfo().id)
        else gatewayApi.upgradeAllDevices(getBasicCredentials())
    }

    override fun getDevicePing(deviceId: String): Single<ApiDevicePing> {
        return if (isRemoteConnection()) api.devicePing(getInstallationInfo().id, deviceId)
        else gatewayApi.devicePing(getBasicCredentials(), deviceId)
    }

    override fun removeDevice(deviceId: String): Completable {
        return if (isRemoteConnection()) api.calibrateDevice(getInstallationInfo().id, deviceId)
        else gatewayApi.calibrateDevice(getBasicCredentials(), deviceId)
    }
}
