/*
 * Declares one call that takes a RoomToSend and emits the resulting list of Room objects as an
 * RxJava Single.
 */
package devices;

import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.model.RoomToSend;

import io.reactivex.Single;

import java.util.ArrayList;

import app.installation3.SessionStore;

public interface RoomSource extends SessionStore {
  Single<ArrayList<Room>> fetchRooms(RoomToSend roomToSend);
}
