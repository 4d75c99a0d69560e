/*
 * Reads installation elements and single devices, changes device properties and adds rooms, each
 * through the cloud proxy when the connection is remote and through the gateway otherwise. The
 * dashboard URL lookup is the one call that ignores the mode; it uses the installation id its
 * caller passes rather than the stored one.
 */
package app.data.providers

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.model.RoomToSend
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl
import com.selranex.walia.data.preferences.PreferenceHelper

class InstallationRepository(
    preferenceHelper: PreferenceHelper,
    private val snsProxyApi: SnsProxyApi) : SessionRepository(preferenceHelper),
    InstallationRepositoryContract {

    override fun getInstallationElements(): Single<InstallationElements> {
        return if (isRemoteConnection()) snsProxyApi.getElements(getInstallationInfo().id)
        else gatewayApi.getElements(getBasicCredentials())
    }

    override fun getDevice(id: String): Single<ApiDevice> {
        return if (isRemoteConnection()) snsProxyApi.getDevice(getInstallationInfo().id, id)
        else gatewayApi.getDevice(getBasicCredentials(), id)
    }

    /**
     * Always goes to the cloud API with the caller's installation id, whatever the connection
     * mode.
     */
    override fun getDeviceDashboardUrlInfo(
        installationId: String,
        deviceId: String): Single<ApiThingsBoardUrl> {
        return snsApi.getDeviceDashboardUrlInfo(installationId, deviceId)
    }

    /**
     * newProperties is passed as it is, so only the keys it holds are sent for change; the reply
     * is the device as it stands after the update.
     */
    override fun updateDevice(
        id: String,
        newProperties: HashMap<String, Any>): Single<ApiDevice> {
        return if (isRemoteConnection()) snsProxyApi.changeDeviceProperty(getInstallationInfo().id,
            id,
            newProperties)
        else gatewayApi.changeDeviceProperty(getBasicCredentials(), id, newProperties)
    }

    /**
     * The endpoint takes a list, so the single room is wrapped in a one-element list; the reply is
     * a list of Room.
     */
    override fun sendRooms(room: RoomToSend): Single<ArrayList<Room>> {
        return if (isRemoteConnection()) snsProxyApi.addRooms(getInstallationInfo().id,
            arrayListOf(room))
        else gatewayApi.addRooms(getBasicCredentials(), arrayListOf(room))
    }
}
