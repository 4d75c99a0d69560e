package app.installation;

import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.model.RoomToSend;
import com.selranex.walia.data.network.vellania.ApiDevice;

import java.util.ArrayList;
import java.util.List;

import d9.i_2;

import ba.a0_2;

import app.installation3.SessionStore;

public interface RoomApi extends SessionStore {
    i_2<a0_2> deleteRoom2(String id);

    /**
     * updateRoom and createRoom both take a RoomToSend, but createRoom returns a list of rooms and
     * updateRoom a single one.
     */
    i_2<Room> updateRoom(String id, RoomToSend roomToCreate);

    i_2<ArrayList<Room>> getRooms2();

    i_2<List<ApiDevice>> getDevices2();

    i_2<ArrayList<Room>> createRoom(RoomToSend roomToCreate);
}
