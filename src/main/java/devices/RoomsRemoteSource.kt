/*
 * Sends one room to the backend chosen by isRemoteConnection() and returns the server's list of
 * rooms. The proxy api is called with the installation id, and gatewayApi is called with basic
 * credentials.
 */
package devices

import app.installation3.SessionRepository
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.model.RoomToSend
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper
import io.reactivex.Single

class RoomsRemoteSource(
    preferenceHelper: PreferenceHelper,
    private val api: SnsProxyApi
) : SessionRepository(preferenceHelper), RoomSource{
    override fun fetchRooms(room: RoomToSend): Single<ArrayList<Room>> {
        // The single room is wrapped in a one-element list, which is the shape both endpoints
        // accept.
        return if (isRemoteConnection()) api.addRooms(
            getInstallationInfo().id,
            arrayListOf(room)
        )
        else gatewayApi.addRooms(
            getBasicCredentials(),
            arrayListOf(room)
        )
    }
}
