/*
 * Declares session-bound installation calls, each as an RxJava Single. They fetch the elements or
 * one device, get a device's dashboard URL info, update a device and send rooms.
 */
package app.data.providers;

import io.reactivex.Single;
import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.model.RoomToSend;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl;

import java.util.ArrayList;
import java.util.HashMap;

import app.installation3.SessionStore;

public interface InstallationRepositoryContract extends SessionStore {
    Single<InstallationElements> getInstallationElements();

    Single<ApiDevice> getDevice(String id);

    /**
     * Needs a separate token in addition to the device id.
     */
    Single<ApiThingsBoardUrl> getDeviceDashboardUrlInfo(String thingsboardToken, String deviceId);

    /**
     * The conf map is keyed by string with Object values, so it can carry values of any type; the
     * call emits an ApiDevice.
     */
    Single<ApiDevice> updateDevice(String deviceId, HashMap<String, Object> conf);

    /**
     * Sends one RoomToSend and emits a list of Room in return.
     */
    Single<ArrayList<Room>> sendRooms(RoomToSend roomToSend);
}
