package app.installation

import io.reactivex.Single
import app.installation3.SessionRepository
import com.selranex.walia.data.model.Room
import com.selranex.walia.data.model.RoomToSend
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * Every call chooses its backend when it runs: the sns proxy, keyed by the installation id, when
 * the connection is remote, otherwise the gateway api with basic credentials.
 */
class RoomRemoteApi(preferenceHelper: PreferenceHelper,
                    private val snsProxy: SnsProxyApi  // Remote data source (sns api)
) : SessionRepository(preferenceHelper),
        RoomApi {
    /**
     * Performs a deleteRoom operation to delete a room.
     *
     * This function will use the sns proxy if [isRemoteConnection] is true,
     * otherwise the gateway api will be used.
     *
     * @param roomId The room identification.
     * @return Single that emits the response of the delete operation
     */
    override
    /**
     * The installation id is read on each call, so requests follow whichever installation is
     * current at that moment.
     */
    fun deleteRoom2(roomId: String): Single<Unit> {
        return if (isRemoteConnection())
            snsProxy.deleteRoom(
                getInstallationInfo().id,
                roomId
            ) else
            gatewayApi.deleteRoom(
                getBasicCredentials(),
                roomId
            )
    }

    /**
     * Performs a editRoom operation to edit and update a room.
     * This function will use the sns proxy if [isRemoteConnection] is true,
     * otherwise the gateway api will be used.
     *
     * @param roomId The room identification.
     * @param room Room with new data to edit the room; only its name is sent.
     * @return Single that emits a edited Room
     */
    override fun updateRoom(roomId: String, room: RoomToSend): Single<Room> {
        // A fresh RoomToSend is built, so any field of room other than the name is dropped before
        // either backend sees it.
        val roomToEdit = RoomToSend().apply {
            name = room.name
        }

        return if (isRemoteConnection())
            snsProxy.editRoom(
                getInstallationInfo().id,
                roomId,
                roomToEdit
            )
        else
            gatewayApi.editRoom(
                getBasicCredentials(),
                roomId,
                roomToEdit
            )
    }

    /**
     * Performs a getRooms operation to download the list of installation`s rooms.
     *
     * This function will use the sns proxy if [isRemoteConnection] is true, otherwise
     * the gateway api will be used.
     *
     * @return Single that emits a ArrayList of the downloaded rooms.
     */
    override
    fun getRooms2(): Single<ArrayList<Room>> {
        return if (isRemoteConnection())
            snsProxy.getRooms(
                getInstallationInfo().id
            )
        else
            gatewayApi.getRooms(
                getBasicCredentials()
            )
    }

    /**
     * Uses the same proxy-or-gateway choice as the room calls, and re-checks the connection on
     * every call.
     */
    override
    fun getDevices2(): Single<List<ApiDevice>> {
        return if (isRemoteConnection())
            snsProxy.getDevices(
                getInstallationInfo().id
            )
        else
            gatewayApi.getDevices(
                getBasicCredentials()
            )
    }

    /**
     * The same arrayListOf(room) value is passed as the rooms argument on both paths, so the two
     * backends receive identical payloads.
     */
    override fun createRoom(room: RoomToSend): Single<ArrayList<Room>> {
        return if (isRemoteConnection())
            snsProxy.addRooms(
                getInstallationInfo().id,
                arrayListOf(room)
            )
        else
            gatewayApi.addRooms(
                getBasicCredentials(),
                arrayListOf(room)
            )
    }
}
