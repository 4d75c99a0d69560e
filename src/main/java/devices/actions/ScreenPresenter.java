/*
 * ErrorHandler and RetryCallback for an AddRoomView and a RoomSource, with one extra call to show
 * a message.
 */
package devices.actions;

import devices.RoomSource;
import app.connection.ErrorHandler;
import presenters.BasePresenter;
import app.selection.AddRoomView;

public interface ScreenPresenter<V extends AddRoomView, I extends RoomSource> extends ErrorHandler<V, I>, BasePresenter.RetryCallback {
	void showMessage(String message);
}
