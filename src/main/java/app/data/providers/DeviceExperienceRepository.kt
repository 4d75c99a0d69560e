/*
 * Updates a master device's associations and fetches experiences by id, routing each call to the
 * cloud proxy or the gateway according to the current connection mode.
 */
package app.data.providers

import io.reactivex.Single
import app.dialog.DeviceMapper
import app.installation3.SessionRepository
import com.selranex.walia.data.model.NewDeviceModel
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiExperience
import com.selranex.walia.data.preferences.PreferenceHelper

class DeviceExperienceRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi) : SessionRepository(preferenceHelper),
    DeviceExperienceRepositoryContract {

    /**
     * Despite the name, this writes: DeviceMapper.createMasterDevice builds a NewDeviceModel from
     * the association ids, sends it as an update of masterDeviceId, and returns the updated
     * ApiDevice.
     */
    override fun getDevices(masterDeviceId: String, associations: ArrayList<String>): Single<ApiDevice> {
        val deviceToSend: NewDeviceModel = DeviceMapper.createMasterDevice(associations)
        return if (isRemoteConnection())
            snsProxyApi.updateDeviceValues(getInstallationInfo().id, masterDeviceId, deviceToSend)
        else
            gatewayApi.updateDeviceValues(getBasicCredentials(), masterDeviceId, deviceToSend)
    }

    /**
     * The experience is addressed by an Int id, unlike the String device ids used in this class.
     */
    override fun getExperience(id: Int): Single<ApiExperience> {
        return if (isRemoteConnection())
            snsProxyApi.getExperience(getInstallationInfo().id, id)
        else
            gatewayApi.getExperience(getBasicCredentials(), id)
    }
}
