/*
 * Declares room calls: createRoom and updateRoom send a RoomToSend, with createRoom delivering a
 * list of Room and updateRoom one Room; getRooms2 and getDevices2 list rooms and devices, and
 * deleteRoom2 carries no data.
 */
package app.installation;

import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.model.RoomToSend;
import com.selranex.walia.data.network.vellania.ApiDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import kotlin.Unit;

import app.installation3.SessionStore;

public interface RoomApi extends SessionStore {
    Single<Unit> deleteRoom2(String id);

    Single<Room> updateRoom(String id, RoomToSend roomToCreate);

    Single<ArrayList<Room>> getRooms2();

    Single<List<ApiDevice>> getDevices2();

    Single<ArrayList<Room>> createRoom(RoomToSend roomToCreate);
}
