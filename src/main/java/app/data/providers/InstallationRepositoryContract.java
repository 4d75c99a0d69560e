package app.data.providers;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.model.RoomToSend;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl;

import java.util.ArrayList;
import java.util.HashMap;

import app.installation3.SessionStore;

public interface InstallationRepositoryContract extends SessionStore {
    d9.i_2<InstallationElements> getInstallationElements();

    d9.i_2<ApiDevice> getDevice(String id);

    /**
     * Takes a separate token as well as the device id, unlike getDevice.
     */
    d9.i_2<ApiThingsBoardUrl> getDeviceDashboardUrlInfo(String thingsboardToken, String deviceId);

    /**
     * conf holds Object values, so its keys and value types go unchecked at compile time.
     */
    d9.i_2<ApiDevice> updateDevice(String deviceId, HashMap<String, Object> conf);

    d9.i_2<ArrayList<Room>> sendRooms(RoomToSend roomToSend);
}
