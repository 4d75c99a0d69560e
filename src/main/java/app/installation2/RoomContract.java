/*
 * Extends ErrorHandler and RetryCallback. onRoomSelected receives a String named installationId,
 * and showRoom receives a single Room.
 */
package app.installation2;

import app.installation.RoomApi;

import com.selranex.walia.data.model.Room;

import ui.installation.RoomListView;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface RoomContract<V extends RoomListView, I extends RoomApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void onRoomsLoaded();

    void onRoomSelected(String installationId);

    void showRoom(Room room);
}
