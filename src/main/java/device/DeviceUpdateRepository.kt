/*
 * Turns an on/off state for an existing DeviceModel into an update request and returns the updated
 * ApiDevice. Like the other device repositories here, it picks the remote api or the local
 * gatewayApi through the inherited session checks.
 */
package device

import app.dialog.DeviceMapper
import app.installation3.SessionRepository
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Single

class DeviceUpdateRepository(preferenceHelper: PreferenceHelper, private val api: SnsProxyApi) : SessionRepository(preferenceHelper), BinaryStateInteractor {
    override fun updateDevice(device: DeviceModel, state: Boolean): Single<ApiDevice> {

        // The mapper receives the whole device plus the requested state, and device.id is reused
        // below as the target id.
        val model = DeviceMapper.createNewDevice(device, state)

        return when {
            isRemoteConnection() -> {
                api.updateDeviceValues(getInstallationInfo().id, device.id, model)
            }
            else -> {
                gatewayApi.updateDeviceValues(getBasicCredentials(), device.id, model)
            }
        }
    }

}
