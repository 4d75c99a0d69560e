/*
 * ErrorView contract for a room list screen that receives rooms, exposes an Android Context and
 * gets an onRoomsRequested callback.
 */
package ui.installation;

import android.content.Context;

import com.selranex.walia.data.model.Room;
import com.selranex.walia.ui.base.view.ErrorView;

import java.util.ArrayList;

public interface RoomListView extends ErrorView{
    void showRooms(ArrayList<Room> roomList);

    Context getViewContext();

    void onRoomsRequested();
}
