/*
 * Builds blind and slat update payloads through DeviceMapper and sends them to the device-values
 * endpoint. The target is the remote api with the installation id or the gatewayApi with basic
 * credentials. setMultilevelValue chooses the payload shape from the subtype, and setBlindsMode
 * sends only a mode label.
 */
package device

import app.dialog.DeviceMapper
import app.installation3.SessionRepository
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.MultilevelDeviceModel
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Single

class MultilevelDeviceRepository(preferenceHelper: PreferenceHelper, private val api: SnsProxyApi) : SessionRepository(preferenceHelper), BlindsInteractor {

    override fun setMultilevelValue(deviceId: String, subtype: DeviceInfoModel.DeviceSubtype, name: String?, position: Int?, tilt: Int?): Single<ApiDevice> {
        // Because the branch depends on the subtype, position is dropped for SLATS and tilt is
        // dropped for every other subtype.
        val model = when(subtype) {
            DeviceInfoModel.DeviceSubtype.SLATS -> {
                // Only name and tilt are set. For example, with tilt 45 and position 80 on a SLATS
                // device, only 45 reaches the payload.
                DeviceMapper.createSlatsDevice(name, null, null, null, tilt, null)
            }
            else -> {
                // Only name and position are set, so a tilt value for a non-slat subtype is not
                // sent.
                DeviceMapper.createBlindsDevice(name, position, null, null)
            }
        }

        return when {
            isRemoteConnection() -> {
                api.updateDeviceValues(getInstallationInfo().id, deviceId, model)
            }
            else -> {
                gatewayApi.updateDeviceValues(getBasicCredentials(), deviceId, model)
            }
        }
    }

    override fun setBlindsMode(deviceId: String, newMode: MultilevelDeviceModel.BlindsMode): Single<ApiDevice> {
        // Every field is null except the last, which carries newMode.label, so the request changes
        // only the mode.
        val model = DeviceMapper.createSlatsDevice(null, null, null, null, null, newMode.label)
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
